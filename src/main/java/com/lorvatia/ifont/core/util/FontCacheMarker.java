/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lorvatia.ifont.core.util;

class FontCacheMarker {
}
