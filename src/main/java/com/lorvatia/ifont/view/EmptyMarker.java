/*
 * Declares a package-private class with no members and no behavior.
 */
package com.lorvatia.ifont.view;

class EmptyMarker {
}
