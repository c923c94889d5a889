package com.ixsazo.qcsh.activity;

/**
 * Each constant is the integer id of a color resource, not a color value. Passing one straight to
 * a setter that expects ARGB, such as TextView.setTextColor(int), paints whatever colour those
 * bits encode. Resolve it first with Resources.getColor or ContextCompat.getColor. The fields are
 * static final int compile-time constants, so Java copies them into every class that reads them,
 * and they can serve as switch case labels. A changed value only takes effect in classes compiled
 * again against this one.
 */
public final class R$color {
    /**
     * Ids split as 0xPPTTEEEE: the package byte 0x7f, then the type byte 0x07 shared by every
     * entry in this class, then a 16-bit entry index. For 0x7f070080 the index is 0x0080, which is
     * 128. Each id must match the app's resource table exactly. Editing one sends lookups to a
     * different entry, or to none, which throws Resources.NotFoundException.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f070080;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f070081;
    public static final int abc_input_method_navigation_guard = 0x7f070003;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f070082;
    public static final int abc_primary_text_disable_only_material_light = 0x7f070083;
    public static final int abc_primary_text_material_dark = 0x7f070084;
    public static final int abc_primary_text_material_light = 0x7f070085;
    public static final int abc_search_url_text = 0x7f070086;
    /**
     * Fields are listed by name, but entry indices do not follow that order. This entry is index
     * 0, while pressed is 2 and selected is 1. Never reach a neighbouring resource by adding one
     * to an id.
     */
    public static final int abc_search_url_text_normal = 0x7f070000;
    public static final int abc_search_url_text_pressed = 0x7f070002;
    public static final int abc_search_url_text_selected = 0x7f070001;
    public static final int abc_secondary_text_material_dark = 0x7f070087;
    public static final int abc_secondary_text_material_light = 0x7f070088;
    public static final int accent_material_dark = 0x7f07000f;
    public static final int accent_material_light = 0x7f07000e;
    public static final int background_floating_material_dark = 0x7f070006;
    public static final int background_floating_material_light = 0x7f070007;
    public static final int background_material_dark = 0x7f070004;
    public static final int background_material_light = 0x7f070005;
    public static final int background_tab_pressed = 0x7f070054;
    /**
     * Worked example: black is 0x7f07005f, index 0x5f = 95, while black2 is 0x7f070057, index 87.
     * A numeric suffix in a name tells nothing about position or colour.
     */
    public static final int black = 0x7f07005f;
    public static final int black2 = 0x7f070057;
    public static final int blue = 0x7f070060;
    public static final int bottom_bg = 0x7f07007f;
    public static final int bright_foreground_disabled_material_dark = 0x7f070018;
    public static final int bright_foreground_disabled_material_light = 0x7f070019;
    public static final int bright_foreground_inverse_material_dark = 0x7f07001a;
    public static final int bright_foreground_inverse_material_light = 0x7f07001b;
    public static final int bright_foreground_material_dark = 0x7f070016;
    public static final int bright_foreground_material_light = 0x7f070017;
    public static final int button_material_dark = 0x7f070010;
    public static final int button_material_light = 0x7f070011;
    public static final int cart_item_num = 0x7f070068;
    public static final int cart_item_pay = 0x7f070069;
    public static final int common_bounds = 0x7f07004e;
    public static final int common_btn_bg = 0x7f07006a;
    public static final int common_btn_bg_p = 0x7f07006b;
    public static final int common_content_bg = 0x7f070059;
    public static final int common_dialog_bg = 0x7f07004f;
    public static final int common_dialog_btn = 0x7f070053;
    public static final int common_dialog_btn_selector = 0x7f070089;
    public static final int common_dialog_lin = 0x7f070050;
    public static final int common_dialog_line = 0x7f07004d;
    public static final int common_dialog_msg = 0x7f070052;
    public static final int common_dialog_title = 0x7f070051;
    public static final int common_divder_line = 0x7f07004c;
    public static final int common_gray = 0x7f070058;
    public static final int common_line = 0x7f07004b;
    public static final int darkgrey = 0x7f070062;
    public static final int default_circle_indicator_fill_color = 0x7f07003b;
    public static final int default_circle_indicator_page_color = 0x7f07003c;
    public static final int default_circle_indicator_stroke_color = 0x7f07003d;
    public static final int default_line_indicator_selected_color = 0x7f07003e;
    public static final int default_line_indicator_unselected_color = 0x7f07003f;
    public static final int default_title_indicator_footer_color = 0x7f070040;
    public static final int default_title_indicator_selected_color = 0x7f070041;
    public static final int default_title_indicator_text_color = 0x7f070042;
    public static final int default_underline_indicator_selected_color = 0x7f070043;
    public static final int dim_foreground_disabled_material_dark = 0x7f07001e;
    public static final int dim_foreground_disabled_material_light = 0x7f07001f;
    public static final int dim_foreground_material_dark = 0x7f07001c;
    public static final int dim_foreground_material_light = 0x7f07001d;
    public static final int epea_item_prompt = 0x7f07007c;
    public static final int epea_time_color = 0x7f07007a;
    public static final int explain_color = 0x7f070049;
    public static final int gray = 0x7f070044;
    public static final int grey = 0x7f070061;
    public static final int guide_btn_textcolor = 0x7f07008a;
    public static final int half_color = 0x7f070076;
    public static final int highlighted_text_material_dark = 0x7f070022;
    public static final int highlighted_text_material_light = 0x7f070023;
    public static final int hint_color = 0x7f07004a;
    public static final int hint_foreground_material_dark = 0x7f070020;
    public static final int hint_foreground_material_light = 0x7f070021;
    public static final int kyswitch_block_bg = 0x7f070071;
    public static final int kyswitch_block_bg_off = 0x7f070072;
    public static final int kyswitch_off_bg = 0x7f070070;
    public static final int kyswitch_on_bg = 0x7f07006f;
    public static final int lightgrey = 0x7f070064;
    public static final int lightransparent = 0x7f070066;
    public static final int link_text_material_dark = 0x7f070024;
    public static final int link_text_material_light = 0x7f070025;
    public static final int login_bottom_color = 0x7f070074;
    public static final int login_btn_bg = 0x7f070073;
    public static final int login_code_bounds = 0x7f070075;
    public static final int material_blue_grey_800 = 0x7f070030;
    public static final int material_blue_grey_900 = 0x7f070031;
    public static final int material_blue_grey_950 = 0x7f070032;
    public static final int material_deep_teal_200 = 0x7f07002e;
    public static final int material_deep_teal_500 = 0x7f07002f;
    public static final int mm_btn_text = 0x7f07008b;
    public static final int mm_style_one_btn_text = 0x7f07008c;
    public static final int mm_style_two_btn_text = 0x7f07008d;
    public static final int navpage = 0x7f07005d;
    public static final int near_refresh_textcolor = 0x7f07008e;
    public static final int no_network_textcolor = 0x7f07008f;
    public static final int order_main_tab_text_color = 0x7f070090;
    public static final int owner_wait = 0x7f07005a;
    public static final int photo_select_dir = 0x7f070055;
    public static final int price_color = 0x7f070048;
    public static final int primary_dark_material_dark = 0x7f07000a;
    public static final int primary_dark_material_light = 0x7f07000b;
    public static final int primary_material_dark = 0x7f070008;
    public static final int primary_material_light = 0x7f070009;
    public static final int primary_text_default_material_dark = 0x7f070028;
    public static final int primary_text_default_material_light = 0x7f070026;
    public static final int primary_text_disabled_material_dark = 0x7f07002c;
    public static final int primary_text_disabled_material_light = 0x7f07002a;
    public static final int red = 0x7f07005b;
    public static final int red2 = 0x7f07005c;
    public static final int register_vercode_textcolor = 0x7f07007b;
    public static final int ripple_material_dark = 0x7f07000c;
    public static final int ripple_material_light = 0x7f07000d;
    public static final int secondary_text_default_material_dark = 0x7f070029;
    public static final int secondary_text_default_material_light = 0x7f070027;
    public static final int secondary_text_disabled_material_dark = 0x7f07002d;
    public static final int secondary_text_disabled_material_light = 0x7f07002b;
    public static final int semitransparent = 0x7f070065;
    public static final int shop_detail_circle = 0x7f070078;
    public static final int shop_detail_mark = 0x7f070079;
    public static final int shop_detail_num = 0x7f070077;
    public static final int shop_owner_type_textcolor = 0x7f070091;
    public static final int switch_thumb_disabled_material_dark = 0x7f070014;
    public static final int switch_thumb_disabled_material_light = 0x7f070015;
    public static final int switch_thumb_material_dark = 0x7f070092;
    public static final int switch_thumb_material_light = 0x7f070093;
    public static final int switch_thumb_normal_material_dark = 0x7f070012;
    public static final int switch_thumb_normal_material_light = 0x7f070013;
    public static final int tab_bar_bg = 0x7f07006d;
    public static final int tab_press = 0x7f07006c;
    public static final int tab_text = 0x7f07006e;
    public static final int tab_textcolor = 0x7f070094;
    public static final int text_content = 0x7f070047;
    public static final int text_title = 0x7f070046;
    public static final int toasterro = 0x7f070063;
    public static final int translucence = 0x7f070056;
    public static final int transparent = 0x7f070067;
    public static final int vpi__background_holo_dark = 0x7f070033;
    public static final int vpi__background_holo_light = 0x7f070034;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f070037;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f070038;
    public static final int vpi__bright_foreground_holo_dark = 0x7f070035;
    public static final int vpi__bright_foreground_holo_light = 0x7f070036;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f070039;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f07003a;
    /**
     * The highest index in this class is 0x96 (150), so every color id lies in
     * 0x7f070000..0x7f070096. Because the type byte differs, none of them can equal an id from
     * R$dimen.
     */
    public static final int vpi__dark_theme = 0x7f070095;
    public static final int vpi__light_theme = 0x7f070096;
    public static final int wait_grab_stransparent = 0x7f07007d;
    public static final int wait_lins = 0x7f07007e;
    public static final int white = 0x7f07005e;
    public static final int yellow = 0x7f070045;
}
