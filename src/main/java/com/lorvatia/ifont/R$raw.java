/*
 * Handles for raw resource files, 0x7f060000 to 0x7f060004. Code opens a file's bytes by passing
 * one of these handles to the resource lookup.
 */
package com.lorvatia.ifont;

public final class R$raw {
    public static final int changelog       = 0x7f060000;
    public static final int custom          = 0x7f060001;
    public static final int gtm_analytics   = 0x7f060002;
    public static final int help            = 0x7f060003;
    public static final int market          = 0x7f060004;
}
