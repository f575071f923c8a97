/*
 * Mutable holder for a key string and its value string.
 */
package com.lorvatia.download.provider;

final class StringPair {
    public String key;
    public String value;

    StringPair() {
    }
}
