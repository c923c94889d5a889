package com.ixsazo.qcsh.activity;

/**
 * Each constant names a dimension resource, not a size. Read it through Resources: getDimension
 * returns pixels as a float, getDimensionPixelOffset truncates to an int, and
 * getDimensionPixelSize rounds and returns at least 1 for any non-zero size. Example: a 15dp entry
 * at density 1.5 is 22.5 px, so the three calls give 22.5, 22 and 23. The lookup picks the
 * best-matching configuration, so the same id can yield different sizes on different devices or
 * orientations. Like the colors, these static final ints are copied into the classes that use
 * them. Renaming or removing a field breaks callers at compile time, and a changed value reaches
 * only classes compiled again.
 */
public final class R$dimen {
    /**
     * The type byte here is 0x08, so every id in this class lies in 0x7f08xxxx and can never equal
     * a 0x7f07xxxx color id. Passing a dimen id to a color lookup throws
     * Resources.NotFoundException instead of returning a colour. Worked example: 0x7f080087 splits
     * into package 0x7f, type 0x08 and index 0x87 = 135.
     */
    public static final int BasicTextSize = 0x7f080087;
    public static final int ChattingContentMinHeight = 0x7f08008d;
    public static final int ChattingTextSize = 0x7f08008c;
    public static final int ConversationItemHeight = 0x7f08008f;
    public static final int LargeAvatarSize = 0x7f080090;
    public static final int LargeTextSize = 0x7f080086;
    public static final int LargestTextSize = 0x7f08008b;
    public static final int PreferenceItemHeight = 0x7f08008e;
    public static final int SmallTextSize = 0x7f080089;
    public static final int SmallerTextSize = 0x7f08008a;
    public static final int TitleTextSize = 0x7f080088;
    public static final int abc_action_bar_content_inset_material = 0x7f080028;
    public static final int abc_action_bar_default_height_material = 0x7f080026;
    public static final int abc_action_bar_default_padding_material = 0x7f080027;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08002b;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f080029;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f08002a;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f08002f;
    public static final int abc_action_bar_progress_bar_size = 0x7f080005;
    public static final int abc_action_bar_stacked_max_height = 0x7f080004;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f080003;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08002d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08002c;
    public static final int abc_action_button_min_height_material = 0x7f080032;
    public static final int abc_action_button_min_width_material = 0x7f080031;
    public static final int abc_action_button_min_width_overflow_material = 0x7f080030;
    public static final int abc_alert_dialog_button_bar_height = 0x7f08001d;
    public static final int abc_button_inset_horizontal_material = 0x7f080011;
    public static final int abc_button_inset_vertical_material = 0x7f080010;
    public static final int abc_button_padding_horizontal_material = 0x7f080013;
    public static final int abc_button_padding_vertical_material = 0x7f080012;
    public static final int abc_config_prefDialogWidth = 0x7f080002;
    public static final int abc_control_corner_material = 0x7f080016;
    public static final int abc_control_inset_material = 0x7f080014;
    public static final int abc_control_padding_material = 0x7f080015;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f08001e;
    public static final int abc_dialog_min_width_major = 0x7f08001f;
    public static final int abc_dialog_min_width_minor = 0x7f080020;
    public static final int abc_dialog_padding_material = 0x7f08001b;
    public static final int abc_dialog_padding_top_material = 0x7f08001c;
    public static final int abc_disabled_alpha_material_dark = 0x7f080044;
    public static final int abc_disabled_alpha_material_light = 0x7f080043;
    public static final int abc_dropdownitem_icon_width = 0x7f08000b;
    public static final int abc_dropdownitem_text_padding_left = 0x7f080009;
    public static final int abc_dropdownitem_text_padding_right = 0x7f08000a;
    public static final int abc_edit_text_inset_bottom_material = 0x7f080019;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f080017;
    public static final int abc_edit_text_inset_top_material = 0x7f080018;
    public static final int abc_floating_window_z = 0x7f080042;
    public static final int abc_list_item_padding_horizontal_material = 0x7f08002e;
    public static final int abc_panel_menu_list_width = 0x7f080006;
    public static final int abc_search_view_preferred_width = 0x7f080008;
    public static final int abc_search_view_text_min_width = 0x7f080007;
    public static final int abc_switch_padding = 0x7f08001a;
    public static final int abc_text_size_body_1_material = 0x7f08003c;
    public static final int abc_text_size_body_2_material = 0x7f08003b;
    public static final int abc_text_size_button_material = 0x7f08003e;
    public static final int abc_text_size_caption_material = 0x7f08003d;
    public static final int abc_text_size_display_1_material = 0x7f080036;
    public static final int abc_text_size_display_2_material = 0x7f080035;
    public static final int abc_text_size_display_3_material = 0x7f080034;
    public static final int abc_text_size_display_4_material = 0x7f080033;
    public static final int abc_text_size_headline_material = 0x7f080037;
    public static final int abc_text_size_large_material = 0x7f08003f;
    public static final int abc_text_size_medium_material = 0x7f080040;
    public static final int abc_text_size_menu_material = 0x7f08003a;
    public static final int abc_text_size_small_material = 0x7f080041;
    public static final int abc_text_size_subhead_material = 0x7f080039;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080025;
    public static final int abc_text_size_title_material = 0x7f080038;
    public static final int abc_text_size_title_material_toolbar = 0x7f080024;
    public static final int about_text_bottom = 0x7f080094;
    public static final int about_text_img = 0x7f080093;
    public static final int activity_horizontal_margin = 0x7f080052;
    public static final int activity_vertical_margin = 0x7f080053;
    public static final int adv_h = 0x7f0800e4;
    public static final int balance_money_size = 0x7f080068;
    public static final int bottom_textSs = 0x7f080083;
    /**
     * Numbers at the end of names like cart_blorder_10 or cart_text_12 are part of the name only.
     * The actual size comes from the resource entry, which may hold any value and differ per
     * configuration, so compute nothing from the suffix.
     */
    public static final int cart_blorder_10 = 0x7f0800a6;
    public static final int cart_blorder_14 = 0x7f0800a7;
    /**
     * Indices do not follow name order. cart_blorder_14 is index 0xa7 (167), cart_blorder_5 is
     * 0xa9 (169) and cart_blorder_16 is 0xaa (170). Do not derive one id from another by
     * arithmetic.
     */
    public static final int cart_blorder_16 = 0x7f0800aa;
    public static final int cart_blorder_5 = 0x7f0800a9;
    public static final int cart_blorder_9 = 0x7f0800a8;
    public static final int cart_bottom_btnh_33 = 0x7f0800f2;
    public static final int cart_bottom_h_53 = 0x7f0800a4;
    public static final int cart_height_100 = 0x7f0800a3;
    public static final int cart_height_26 = 0x7f0800a5;
    public static final int cart_margin_40 = 0x7f0800a2;
    public static final int cart_text_12 = 0x7f0800ad;
    public static final int cart_text_14 = 0x7f0800ac;
    public static final int cart_text_16 = 0x7f0800ab;
    public static final int cart_w_height_20 = 0x7f0800a1;
    public static final int cart_w_height_90 = 0x7f08009f;
    public static final int cart_width_30 = 0x7f0800a0;
    public static final int com_item_img_h = 0x7f080074;
    public static final int com_item_img_w = 0x7f080073;
    public static final int com_tab_circle_margin = 0x7f080077;
    public static final int com_tab_circle_wh = 0x7f080076;
    public static final int com_tab_size = 0x7f080075;
    public static final int comm_det_img = 0x7f0800e3;
    public static final int commodity_card_h = 0x7f0800e2;
    public static final int commodity_card_w = 0x7f0800e1;
    public static final int commodity_dit_bottom = 0x7f0800de;
    public static final int commodity_dit_ico1 = 0x7f0800dc;
    public static final int commodity_dit_lay = 0x7f0800db;
    public static final int commodity_dit_title = 0x7f0800dd;
    public static final int commodity_item_img = 0x7f0800d9;
    public static final int commodity_list_mr = 0x7f0800e0;
    public static final int commodity_list_muney = 0x7f0800d7;
    public static final int commodity_listitem_img = 0x7f0800da;
    public static final int commodity_search_m = 0x7f0800d4;
    public static final int commodity_title_text = 0x7f0800d5;
    public static final int commodity_type_list = 0x7f0800df;
    public static final int commodity_type_text = 0x7f0800d6;
    public static final int commodity_type_w = 0x7f0800d8;
    public static final int common = 0x7f080057;
    public static final int common_dialog_btn_size = 0x7f08006c;
    public static final int common_dialog_tv_size = 0x7f08006d;
    public static final int common_divider = 0x7f08006b;
    public static final int common_large = 0x7f080058;
    public static final int common_line = 0x7f0800c6;
    public static final int common_msmall = 0x7f080056;
    public static final int common_radius = 0x7f08005e;
    public static final int common_radius_large = 0x7f08005f;
    public static final int common_radius_msmall = 0x7f08005d;
    public static final int common_radius_slarge = 0x7f080060;
    public static final int common_radius_small = 0x7f08005c;
    public static final int common_radius_ssmall = 0x7f08005b;
    public static final int common_size = 0x7f080065;
    public static final int common_size_large = 0x7f080066;
    public static final int common_size_msmall = 0x7f080064;
    public static final int common_size_slarge = 0x7f080067;
    public static final int common_size_small = 0x7f080063;
    public static final int common_size_ssmall = 0x7f080062;
    public static final int common_size_susmall = 0x7f080061;
    public static final int common_small = 0x7f080055;
    public static final int common_ssmall = 0x7f080054;
    public static final int common_ssuper = 0x7f08005a;
    public static final int common_super = 0x7f080059;
    public static final int copus_price_wh = 0x7f0800c3;
    public static final int default_circle_indicator_radius = 0x7f080045;
    public static final int default_circle_indicator_stroke_width = 0x7f080046;
    public static final int default_line_indicator_gap_width = 0x7f080048;
    public static final int default_line_indicator_line_width = 0x7f080047;
    public static final int default_line_indicator_stroke_width = 0x7f080049;
    public static final int default_title_indicator_clip_padding = 0x7f08004a;
    public static final int default_title_indicator_footer_indicator_height = 0x7f08004c;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f08004d;
    public static final int default_title_indicator_footer_line_height = 0x7f08004b;
    public static final int default_title_indicator_footer_padding = 0x7f08004e;
    public static final int default_title_indicator_text_size = 0x7f08004f;
    public static final int default_title_indicator_title_padding = 0x7f080050;
    public static final int default_title_indicator_top_padding = 0x7f080051;
    public static final int dialog_fixed_height_major = 0x7f08000e;
    public static final int dialog_fixed_height_minor = 0x7f08000f;
    public static final int dialog_fixed_width_major = 0x7f08000c;
    public static final int dialog_fixed_width_minor = 0x7f08000d;
    public static final int disabled_alpha_material_dark = 0x7f080001;
    public static final int disabled_alpha_material_light = 0x7f080000;
    public static final int drawn_left_width = 0x7f08007c;
    public static final int drawn_right_width = 0x7f08007d;
    public static final int epea_item_divider = 0x7f0800c4;
    public static final int favor_it_h = 0x7f08007f;
    public static final int favor_tst = 0x7f080095;
    public static final int feed_edittext_h = 0x7f080081;
    public static final int gallery_item_padding = 0x7f0800b8;
    public static final int gallery_item_size = 0x7f0800b9;
    public static final int gallery_item_wh = 0x7f0800b7;
    public static final int handle_offset = 0x7f0800c2;
    public static final int handle_wh = 0x7f0800c1;
    public static final int loading_size = 0x7f08006e;
    public static final int login_btn_margin_t = 0x7f080072;
    public static final int login_margin_t = 0x7f080071;
    public static final int login_pwd_show_h = 0x7f0800c9;
    public static final int login_pwd_show_w = 0x7f0800ca;
    public static final int logo_size = 0x7f080092;
    public static final int mid_left_text = 0x7f0800f4;
    public static final int mid_mig_h = 0x7f0800ef;
    public static final int mid_mig_hhtc = 0x7f0800f1;
    public static final int mid_mig_w = 0x7f0800ee;
    public static final int mid_mig_whtc = 0x7f0800f0;
    public static final int mid_text_bootem = 0x7f0800f3;
    public static final int msg_content_margin = 0x7f0800e7;
    public static final int msg_content_size = 0x7f0800f5;
    public static final int msg_item_img_wh = 0x7f0800e6;
    public static final int notification_large_icon_height = 0x7f080022;
    public static final int notification_large_icon_width = 0x7f080021;
    public static final int notification_subtext_size = 0x7f080023;
    public static final int order_addr_h = 0x7f0800ae;
    public static final int order_img_all = 0x7f0800bb;
    public static final int order_img_wh = 0x7f0800ba;
    public static final int order_recycler_margin = 0x7f0800bc;
    public static final int order_shophead_dp = 0x7f0800b0;
    public static final int order_shopinfo_h = 0x7f0800af;
    public static final int order_vercode_size = 0x7f0800f6;
    public static final int owner_edit_r_margin = 0x7f080096;
    public static final int owner_edit_t_margin = 0x7f080097;
    public static final int owner_func_interval = 0x7f08009d;
    public static final int owner_head_b_margin = 0x7f08009c;
    public static final int owner_header_wh = 0x7f080099;
    public static final int owner_img_t_margin = 0x7f080098;
    public static final int owner_item_tb_margin = 0x7f08009e;
    public static final int owner_kyswitch_h = 0x7f0800be;
    public static final int owner_kyswitch_w = 0x7f0800bd;
    public static final int owner_nick_b_margin = 0x7f08009b;
    public static final int owner_nick_t_margin = 0x7f08009a;
    public static final int owner_profile_min_w = 0x7f0800e5;
    public static final int photo_preview_pager_margin = 0x7f080078;
    public static final int photo_select_dir_num_size = 0x7f08007b;
    public static final int photo_select_dir_size = 0x7f08007a;
    public static final int photo_select_lv_item_img_wh = 0x7f080079;
    public static final int pop_lr_padding = 0x7f080082;
    public static final int receive_code_w = 0x7f0800ec;
    public static final int rob_content_w = 0x7f0800c7;
    public static final int rob_img_wh = 0x7f0800c8;
    public static final int rob_item_price_w = 0x7f0800d0;
    public static final int setting_kyswitch_h = 0x7f0800c0;
    public static final int setting_kyswitch_w = 0x7f0800bf;
    public static final int shop_detail_img_b = 0x7f0800b2;
    public static final int shop_detail_img_t = 0x7f0800b1;
    public static final int shop_detail_img_wh = 0x7f0800b3;
    public static final int shop_detail_num_t = 0x7f0800b4;
    public static final int shop_detail_pl_t = 0x7f0800b5;
    public static final int shop_head_img_h = 0x7f0800c5;
    public static final int shop_owner_rb_size = 0x7f0800e9;
    public static final int shop_switch_min_w = 0x7f0800e8;
    public static final int shop_text_13 = 0x7f0800b6;
    /**
     * The highest dimension index is 0xf7 (247), here, so all ids in this class fall within
     * 0x7f080000..0x7f0800f7.
     */
    public static final int start_copyright_size = 0x7f0800f7;
    public static final int start_page_t_margin = 0x7f08006f;
    public static final int start_tv_margin = 0x7f0800eb;
    public static final int switch_author_margin = 0x7f0800ea;
    public static final int tab_b_pading = 0x7f08006a;
    public static final int tab_bar_height = 0x7f080070;
    public static final int tab_t_pading = 0x7f080069;
    public static final int vc_margen = 0x7f080085;
    public static final int vcbutton_h = 0x7f080091;
    public static final int vcedit_h = 0x7f080084;
    public static final int vcedit_pt = 0x7f08007e;
    public static final int wait_d_30 = 0x7f0800d3;
    public static final int wait_dialog_button = 0x7f0800d2;
    public static final int wait_dialog_size = 0x7f0800d1;
    public static final int wait_grab_150 = 0x7f0800cf;
    public static final int wait_grab_90 = 0x7f0800ce;
    public static final int wait_grab_prompt = 0x7f0800cb;
    public static final int wait_grab_timer = 0x7f0800cc;
    public static final int wait_grab_tprompt = 0x7f0800cd;
    public static final int wait_rob_img_wh = 0x7f0800ed;
    /**
     * This is an ordinary id, 0x7f080080 (index 128), and it is non-zero whatever size it names.
     * The value 0 itself is never a valid resource id; Android treats it as "no resource", so
     * never use 0 as a placeholder for this field.
     */
    public static final int zero = 0x7f080080;
}
