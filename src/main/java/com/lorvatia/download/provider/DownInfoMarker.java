/*
 * Empty package-private class with no members or behaviour.
 */
package com.lorvatia.download.provider;

class DownInfoMarker {
}
