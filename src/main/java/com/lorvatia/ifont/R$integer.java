/*
 * Gives each integer resource a constant handle in the 0x7f0c range. Passing a handle to the
 * resource lookup returns the configured number, so a count such as config_down_count must be read
 * through that lookup, not used as the value itself.
 */
package com.lorvatia.ifont;

public final class R$integer {
    public static final int abc_max_action_buttons = 0x7f0c0000;
    /**
     * These run consecutively from 0x7f0c0000 to 0x7f0c0011, in the same order as the names.
     * Unlike the view identifiers, sorting this class by name and by value gives the same
     * sequence.
     */
    public static final int config_ad_min_down_count = 0x7f0c0001;
    public static final int config_donate_count = 0x7f0c0002;
    public static final int config_down_count = 0x7f0c0003;
    public static final int config_evaluate_count = 0x7f0c0004;
    public static final int config_market_down_count = 0x7f0c0005;
    public static final int config_min_free = 0x7f0c0006;
    public static final int default_circle_indicator_orientation = 0x7f0c0007;
    public static final int default_title_indicator_footer_indicator_style = 0x7f0c0008;
    public static final int default_title_indicator_line_position = 0x7f0c0009;
    public static final int default_underline_indicator_fade_delay = 0x7f0c000a;
    public static final int default_underline_indicator_fade_length = 0x7f0c000b;
    public static final int filter_spinner_weight = 0x7f0c000c;
    public static final int font_textStyle_material_item = 0x7f0c000d;
    public static final int font_textStyle_medium = 0x7f0c000e;
    public static final int google_play_services_version = 0x7f0c000f;
    public static final int num_cols        = 0x7f0c0010;
    public static final int preference_fragment_scrollbarStyle = 0x7f0c0011;
}
