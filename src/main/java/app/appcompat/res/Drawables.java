package app.appcompat.res;

/** Drawable 资源 ID */
public final class Drawables {
    // aapt resource value: 0x7f070007
    public static final int abc_ab_share_pack_mtrl_alpha;

    // aapt resource value: 0x7f070008
    public static final int abc_action_bar_item_background_material = 0x7f070008;

    // aapt resource value: 0x7f070009
    public static final int abc_btn_borderless_material;

    // aapt resource value: 0x7f07000a
    public static final int abc_btn_check_material;

    // aapt resource value: 0x7f07000b
    public static final int abc_btn_check_material_anim;

    // aapt resource value: 0x7f07000c
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000c;

    // aapt resource value: 0x7f07000d
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000d;

    // aapt resource value: 0x7f07000e
    public static final int abc_btn_colored_material;

    // aapt resource value: 0x7f07000f
    public static final int abc_btn_default_mtrl_shape;

    // aapt resource value: 0x7f070010
    public static final int abc_btn_radio_material;

    // aapt resource value: 0x7f070011
    public static final int abc_btn_radio_material_anim;

    // aapt resource value: 0x7f070012
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070012;

    // aapt resource value: 0x7f070013
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070013;

    // aapt resource value: 0x7f070014
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070014;

    // aapt resource value: 0x7f070015
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070015;

    // aapt resource value: 0x7f070016
    public static final int abc_cab_background_internal_bg;

    // aapt resource value: 0x7f070017
    public static final int abc_cab_background_top_material;

    // aapt resource value: 0x7f070018
    public static final int abc_cab_background_top_mtrl_alpha;

    // aapt resource value: 0x7f070019
    public static final int abc_control_background_material = 0x7f070019;

    // aapt resource value: 0x7f07001a
    public static final int abc_dialog_material_background;

    // aapt resource value: 0x7f07001b
    public static final int abc_edit_text_material;

    // aapt resource value: 0x7f07001c
    public static final int abc_ic_ab_back_material = 0x7f07001c;

    // aapt resource value: 0x7f07001d
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001d;

    // aapt resource value: 0x7f07001e
    public static final int abc_ic_clear_material = 0x7f07001e;

    // aapt resource value: 0x7f07001f
    public static final int abc_ic_commit_search_api_mtrl_alpha;

    // aapt resource value: 0x7f070020
    public static final int abc_ic_go_search_api_material = 0x7f070020;

    // aapt resource value: 0x7f070021
    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    // aapt resource value: 0x7f070022
    public static final int abc_ic_menu_cut_mtrl_alpha;

    // aapt resource value: 0x7f070023
    public static final int abc_ic_menu_overflow_material = 0x7f070023;

    // aapt resource value: 0x7f070024
    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    // aapt resource value: 0x7f070025
    public static final int abc_ic_menu_selectall_mtrl_alpha;

    // aapt resource value: 0x7f070026
    public static final int abc_ic_menu_share_mtrl_alpha;

    // aapt resource value: 0x7f070027
    public static final int abc_ic_search_api_material = 0x7f070027;

    // aapt resource value: 0x7f070028
    public static final int abc_ic_star_black_16dp = 0x7f070028;

    // aapt resource value: 0x7f070029
    public static final int abc_ic_star_black_36dp = 0x7f070029;

    // aapt resource value: 0x7f07002a
    public static final int abc_ic_star_black_48dp = 0x7f07002a;

    // aapt resource value: 0x7f07002b
    public static final int abc_ic_star_half_black_16dp = 0x7f07002b;

    // aapt resource value: 0x7f07002c
    public static final int abc_ic_star_half_black_36dp = 0x7f07002c;

    // aapt resource value: 0x7f07002d
    public static final int abc_ic_star_half_black_48dp = 0x7f07002d;

    // aapt resource value: 0x7f07002e
    public static final int abc_ic_voice_search_api_material = 0x7f07002e;

    // aapt resource value: 0x7f07002f
    public static final int abc_item_background_holo_dark = 0x7f07002f;

    // aapt resource value: 0x7f070030
    public static final int abc_item_background_holo_light = 0x7f070030;

    // aapt resource value: 0x7f070031
    public static final int abc_list_divider_material = 0x7f070031;

    // aapt resource value: 0x7f070032
    public static final int abc_list_divider_mtrl_alpha;

    // aapt resource value: 0x7f070033
    public static final int abc_list_focused_holo = 0x7f070033;

    // aapt resource value: 0x7f070034
    public static final int abc_list_longpressed_holo = 0x7f070034;

    // aapt resource value: 0x7f070035
    public static final int abc_list_pressed_holo_dark = 0x7f070035;

    // aapt resource value: 0x7f070036
    public static final int abc_list_pressed_holo_light = 0x7f070036;

    // aapt resource value: 0x7f070037
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070037;

    // aapt resource value: 0x7f070038
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070038;

    // aapt resource value: 0x7f070039
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070039;

    // aapt resource value: 0x7f07003a
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003a;

    // aapt resource value: 0x7f07003b
    public static final int abc_list_selector_holo_dark = 0x7f07003b;

    // aapt resource value: 0x7f07003c
    public static final int abc_list_selector_holo_light = 0x7f07003c;

    // aapt resource value: 0x7f07003d
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    // aapt resource value: 0x7f07003e
    public static final int abc_popup_background_mtrl_mult;

    // aapt resource value: 0x7f07003f
    public static final int abc_ratingbar_indicator_material;

    // aapt resource value: 0x7f070040
    public static final int abc_ratingbar_material;

    // aapt resource value: 0x7f070041
    public static final int abc_ratingbar_small_material;

    // aapt resource value: 0x7f070042
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070042;

    // aapt resource value: 0x7f070043
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070043;

    // aapt resource value: 0x7f070044
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070044;

    // aapt resource value: 0x7f070045
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070045;

    // aapt resource value: 0x7f070046
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070046;

    // aapt resource value: 0x7f070047
    public static final int abc_seekbar_thumb_material;

    // aapt resource value: 0x7f070048
    public static final int abc_seekbar_tick_mark_material;

    // aapt resource value: 0x7f070049
    public static final int abc_seekbar_track_material;

    // aapt resource value: 0x7f07004a
    public static final int abc_spinner_mtrl_am_alpha;

    // aapt resource value: 0x7f07004b
    public static final int abc_spinner_textfield_background_material;

    // aapt resource value: 0x7f07004c
    public static final int abc_switch_thumb_material;

    // aapt resource value: 0x7f07004d
    public static final int abc_switch_track_mtrl_alpha;

    // aapt resource value: 0x7f07004e
    public static final int abc_tab_indicator_material;

    // aapt resource value: 0x7f07004f
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004f;

    // aapt resource value: 0x7f070050
    public static final int abc_text_cursor_material;

    // aapt resource value: 0x7f070051
    public static final int abc_text_select_handle_left_mtrl_dark;

    // aapt resource value: 0x7f070052
    public static final int abc_text_select_handle_left_mtrl_light;

    // aapt resource value: 0x7f070053
    public static final int abc_text_select_handle_middle_mtrl_dark;

    // aapt resource value: 0x7f070054
    public static final int abc_text_select_handle_middle_mtrl_light;

    // aapt resource value: 0x7f070055
    public static final int abc_text_select_handle_right_mtrl_dark;

    // aapt resource value: 0x7f070056
    public static final int abc_text_select_handle_right_mtrl_light;

    // aapt resource value: 0x7f070057
    public static final int abc_textfield_activated_mtrl_alpha;

    // aapt resource value: 0x7f070058
    public static final int abc_textfield_default_mtrl_alpha;

    // aapt resource value: 0x7f070059
    public static final int abc_textfield_search_activated_mtrl_alpha;

    // aapt resource value: 0x7f07005a
    public static final int abc_textfield_search_default_mtrl_alpha;

    // aapt resource value: 0x7f07005b
    public static final int abc_textfield_search_material;

    // aapt resource value: 0x7f07005c
    public static final int abc_vector_test = 0x7f07005c;

    // aapt resource value: 0x7f070062
    public static final int btn_checkbox_checked_mtrl = 0x7f070062;

    // aapt resource value: 0x7f070063
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070063;

    // aapt resource value: 0x7f070064
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070064;

    // aapt resource value: 0x7f070065
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070065;

    // aapt resource value: 0x7f070066
    public static final int btn_radio_off_mtrl = 0x7f070066;

    // aapt resource value: 0x7f070067
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070067;

    // aapt resource value: 0x7f070068
    public static final int btn_radio_on_mtrl = 0x7f070068;

    // aapt resource value: 0x7f070069
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070069;

    // aapt resource value: 0x7f07009b
    public static final int notification_action_background = 0x7f07009b;

    // aapt resource value: 0x7f07009c
    public static final int notification_bg = 0x7f07009c;

    // aapt resource value: 0x7f07009d
    public static final int notification_bg_low = 0x7f07009d;

    // aapt resource value: 0x7f07009e
    public static final int notification_bg_low_normal = 0x7f07009e;

    // aapt resource value: 0x7f07009f
    public static final int notification_bg_low_pressed = 0x7f07009f;

    // aapt resource value: 0x7f0700a0
    public static final int notification_bg_normal = 0x7f0700a0;

    // aapt resource value: 0x7f0700a1
    public static final int notification_bg_normal_pressed = 0x7f0700a1;

    // aapt resource value: 0x7f0700a2
    public static final int notification_icon_background = 0x7f0700a2;

    // aapt resource value: 0x7f0700a3
    public static final int notification_template_icon_bg = 0x7f0700a3;

    // aapt resource value: 0x7f0700a4
    public static final int notification_template_icon_low_bg = 0x7f0700a4;

    // aapt resource value: 0x7f0700a5
    public static final int notification_tile_bg = 0x7f0700a5;

    // aapt resource value: 0x7f0700a6
    public static final int notify_panel_notification_icon_bg = 0x7f0700a6;

    // aapt resource value: 0x7f0700b5
    public static final int tooltip_frame_dark = 0x7f0700b5;

    // aapt resource value: 0x7f0700b6
    public static final int tooltip_frame_light = 0x7f0700b6;

    // 以下字段在静态块中赋值，不作为编译期常量内联
    static {
        // Every blank final declared above without an initializer gets its one assignment in this
        // block, and Java rejects the class if any is left unassigned or assigned twice. Because
        // the value is set here, the field is not a constant expression. Callers read it at run
        // time and see a new ID without being recompiled, but it cannot be a switch case label or
        // an annotation argument. Reading one of these fields first runs this initializer; reading
        // an initialized constant such as abc_action_bar_item_background_material does not.
        abc_ab_share_pack_mtrl_alpha = 0x7f070007;
        // Each value must equal the aapt comment on its declaration. For 0x7f070007 the top byte
        // 0x7f is the package, the next byte 0x07 is the drawable type, and the low 16 bits 0x0007
        // are the entry, so every ID in this block starts with 0x7f07.
        abc_btn_borderless_material = 0x7f070009;
        abc_btn_check_material = 0x7f07000a;
        abc_btn_check_material_anim = 0x7f07000b;
        abc_btn_colored_material = 0x7f07000e;
        abc_btn_default_mtrl_shape = 0x7f07000f;
        abc_btn_radio_material = 0x7f070010;
        abc_btn_radio_material_anim = 0x7f070011;
        // The sequence jumps from 0x7f070011 to 0x7f070016 because entries 0x7f07000c through
        // 0x7f070015 carry their values on their declarations. A missing number here is expected
        // wherever the declaration is already initialized.
        abc_cab_background_internal_bg = 0x7f070016;
        abc_cab_background_top_material = 0x7f070017;
        abc_cab_background_top_mtrl_alpha = 0x7f070018;
        abc_dialog_material_background = 0x7f07001a;
        abc_edit_text_material = 0x7f07001b;
        // No assignment reads another field, so these statements can be reordered freely. Keeping
        // them in ascending ID order makes a missed or doubled entry easy to spot.
        abc_ic_commit_search_api_mtrl_alpha = 0x7f07001f;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f070021;
        abc_ic_menu_cut_mtrl_alpha = 0x7f070022;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f070024;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f070025;
        abc_ic_menu_share_mtrl_alpha = 0x7f070026;
        abc_list_divider_mtrl_alpha = 0x7f070032;
        // A duplicate value would still compile, and two names would then resolve to the same
        // drawable. Uniqueness has to be checked against the aapt comments, because the compiler
        // will not catch it.
        abc_menu_hardkey_panel_mtrl_mult = 0x7f07003d;
        abc_popup_background_mtrl_mult = 0x7f07003e;
        abc_ratingbar_indicator_material = 0x7f07003f;
        abc_ratingbar_material = 0x7f070040;
        abc_ratingbar_small_material = 0x7f070041;
        // Moving a field out of this block into an initializer on its declaration turns it into a
        // constant that is copied into every class compiled against it. Those classes keep the old
        // value until they are rebuilt.
        abc_seekbar_thumb_material = 0x7f070047;
        abc_seekbar_tick_mark_material = 0x7f070048;
        abc_seekbar_track_material = 0x7f070049;
        abc_spinner_mtrl_am_alpha = 0x7f07004a;
        abc_spinner_textfield_background_material = 0x7f07004b;
        abc_switch_thumb_material = 0x7f07004c;
        abc_switch_track_mtrl_alpha = 0x7f07004d;
        abc_tab_indicator_material = 0x7f07004e;
        abc_text_cursor_material = 0x7f070050;
        // The six text select handle IDs run consecutively from 0x7f070051 to 0x7f070056: left,
        // middle and right, each as dark then light, in the same order as the declarations.
        abc_text_select_handle_left_mtrl_dark = 0x7f070051;
        abc_text_select_handle_left_mtrl_light = 0x7f070052;
        abc_text_select_handle_middle_mtrl_dark = 0x7f070053;
        abc_text_select_handle_middle_mtrl_light = 0x7f070054;
        abc_text_select_handle_right_mtrl_dark = 0x7f070055;
        abc_text_select_handle_right_mtrl_light = 0x7f070056;
        abc_textfield_activated_mtrl_alpha = 0x7f070057;
        abc_textfield_default_mtrl_alpha = 0x7f070058;
        abc_textfield_search_activated_mtrl_alpha = 0x7f070059;
        abc_textfield_search_default_mtrl_alpha = 0x7f07005a;
        // Assignments here end at 0x7f07005b. Every drawable from 0x7f07005c onward carries its
        // value on its declaration and is inlined into callers.
        abc_textfield_search_material = 0x7f07005b;
    }
}
