/*
 * Empty package-private class with no members; nothing in it runs.
 */
package com.lorvatia.ifont.ui;

class MyTabFragmentAccess{
}
