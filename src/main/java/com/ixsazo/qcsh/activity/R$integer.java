package com.ixsazo.qcsh.activity;

/**
 * These are resource IDs of type 0x09, not the integer values themselves; read a value with
 * Resources.getInteger. Indices 0 to 9 are each used once but not in declaration order; for
 * example, abc_config_activityShortDur is entry 0.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur=0x7f090001;
    public static final int abc_config_activityShortDur=0x7f090000;
    public static final int abc_max_action_buttons=0x7f090004;
    public static final int cancel_button_image_alpha=0x7f090003;
    public static final int default_circle_indicator_orientation=0x7f090005;
    public static final int default_title_indicator_footer_indicator_style=0x7f090006;
    public static final int default_title_indicator_line_position=0x7f090007;
    public static final int default_underline_indicator_fade_delay=0x7f090008;
    public static final int default_underline_indicator_fade_length=0x7f090009;
    public static final int status_bar_notification_info_maxnum=0x7f090002;
}
