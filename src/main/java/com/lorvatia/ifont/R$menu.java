/*
 * Holds ids of menu resources, consecutive from 0x7f0f0000 to 0x7f0f000b in name order; a screen
 * passes one to a menu inflater to fill its menu. menu_help here is 0x7f0f0004 and differs from
 * the item id menu_help, 0x7f0b0012.
 */
package com.lorvatia.ifont;

public final class R$menu {
    public static final int directory_chooser = 0x7f0f0000;
    public static final int menu_applist    = 0x7f0f0001;
    public static final int menu_appsetting = 0x7f0f0002;
    public static final int menu_fontlist   = 0x7f0f0003;
    public static final int menu_help       = 0x7f0f0004;
    public static final int menu_local      = 0x7f0f0005;
    public static final int menu_local_view = 0x7f0f0006;
    public static final int menu_online     = 0x7f0f0007;
    public static final int menu_online_list = 0x7f0f0008;
    public static final int menu_online_view = 0x7f0f0009;
    public static final int menu_share      = 0x7f0f000a;
    public static final int menu_tab        = 0x7f0f000b;
}
