/*
 * Handles for XML resources, 0x7f050000 to 0x7f050003. changelog here is not the raw changelog
 * file, whose handle is 0x7f060000.
 */
package com.lorvatia.ifont;

public final class R$xml {
    public static final int changelog       = 0x7f050000;
    public static final int mimetypes       = 0x7f050001;
    public static final int preferences     = 0x7f050002;
    public static final int searchable      = 0x7f050003;
}
