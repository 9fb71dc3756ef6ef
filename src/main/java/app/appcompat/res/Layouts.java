package app.appcompat.res;

/** Layout 资源 ID */
public final class Layouts {
    // aapt resource value: 0x7f0c0000
    public static final int abc_action_bar_title_item;

    // aapt resource value: 0x7f0c0001
    public static final int abc_action_bar_up_container = 0x7f0c0001;

    // aapt resource value: 0x7f0c0002
    public static final int abc_action_menu_item_layout;

    // aapt resource value: 0x7f0c0003
    public static final int abc_action_menu_layout;

    // aapt resource value: 0x7f0c0004
    public static final int abc_action_mode_bar = 0x7f0c0004;

    // aapt resource value: 0x7f0c0005
    public static final int abc_action_mode_close_item_material;

    // aapt resource value: 0x7f0c0006
    public static final int abc_activity_chooser_view = 0x7f0c0006;

    // aapt resource value: 0x7f0c0007
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0007;

    // aapt resource value: 0x7f0c0008
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;

    // aapt resource value: 0x7f0c0009
    public static final int abc_alert_dialog_material = 0x7f0c0009;

    // aapt resource value: 0x7f0c000a
    public static final int abc_alert_dialog_title_material = 0x7f0c000a;

    // aapt resource value: 0x7f0c000b
    public static final int abc_cascading_menu_item_layout;

    // aapt resource value: 0x7f0c000c
    public static final int abc_dialog_title_material;

    // aapt resource value: 0x7f0c000d
    public static final int abc_expanded_menu_layout;

    // aapt resource value: 0x7f0c000e
    public static final int abc_list_menu_item_checkbox;

    // aapt resource value: 0x7f0c000f
    public static final int abc_list_menu_item_icon;

    // aapt resource value: 0x7f0c0010
    public static final int abc_list_menu_item_layout;

    // aapt resource value: 0x7f0c0011
    public static final int abc_list_menu_item_radio;

    // aapt resource value: 0x7f0c0012
    public static final int abc_popup_menu_header_item_layout;

    // aapt resource value: 0x7f0c0013
    public static final int abc_popup_menu_item_layout;

    // aapt resource value: 0x7f0c0014
    public static final int abc_screen_content_include = 0x7f0c0014;

    // aapt resource value: 0x7f0c0015
    public static final int abc_screen_simple;

    // aapt resource value: 0x7f0c0016
    public static final int abc_screen_simple_overlay_action_mode;

    // aapt resource value: 0x7f0c0017
    public static final int abc_screen_toolbar;

    // aapt resource value: 0x7f0c0018
    public static final int abc_search_dropdown_item_icons_2line;

    // aapt resource value: 0x7f0c0019
    public static final int abc_search_view;

    // aapt resource value: 0x7f0c001a
    public static final int abc_select_dialog_material = 0x7f0c001a;

    // aapt resource value: 0x7f0c001b
    public static final int abc_tooltip;

    // aapt resource value: 0x7f0c0022
    public static final int custom_dialog = 0x7f0c0022;

    // aapt resource value: 0x7f0c0053
    public static final int notification_action = 0x7f0c0053;

    // aapt resource value: 0x7f0c0054
    public static final int notification_action_tombstone = 0x7f0c0054;

    // aapt resource value: 0x7f0c0055
    public static final int notification_template_custom_big = 0x7f0c0055;

    // aapt resource value: 0x7f0c0056
    public static final int notification_template_icon_group = 0x7f0c0056;

    // aapt resource value: 0x7f0c0057
    public static final int notification_template_part_chronometer = 0x7f0c0057;

    // aapt resource value: 0x7f0c0058
    public static final int notification_template_part_time = 0x7f0c0058;

    // aapt resource value: 0x7f0c0059
    public static final int select_dialog_item_material = 0x7f0c0059;

    // aapt resource value: 0x7f0c005a
    public static final int select_dialog_multichoice_material = 0x7f0c005a;

    // aapt resource value: 0x7f0c005b
    public static final int select_dialog_singlechoice_material = 0x7f0c005b;

    // aapt resource value: 0x7f0c0060
    public static final int support_simple_spinner_dropdown_item;

    // 以下字段在静态块中赋值，不作为编译期常量内联
    static {
        // As in the other resource classes, each blank final here needs exactly one assignment,
        // with the value from its aapt comment. The type byte is 0x0c for layouts, so 0x7f0c0000
        // is entry 0x0000 of that type. Reading any of these fields runs this block first.
        abc_action_bar_title_item = 0x7f0c0000;
        abc_action_menu_item_layout = 0x7f0c0002;
        abc_action_menu_layout = 0x7f0c0003;
        abc_action_mode_close_item_material = 0x7f0c0005;
        // The statements do not depend on each other and can be reordered. Ascending ID order is
        // kept so that gaps and repeats stay visible.
        abc_cascading_menu_item_layout = 0x7f0c000b;
        abc_dialog_title_material = 0x7f0c000c;
        abc_expanded_menu_layout = 0x7f0c000d;
        abc_list_menu_item_checkbox = 0x7f0c000e;
        abc_list_menu_item_icon = 0x7f0c000f;
        abc_list_menu_item_layout = 0x7f0c0010;
        abc_list_menu_item_radio = 0x7f0c0011;
        abc_popup_menu_header_item_layout = 0x7f0c0012;
        abc_popup_menu_item_layout = 0x7f0c0013;
        // 0x7f0c0014 is skipped because abc_screen_content_include is initialized on its
        // declaration and is therefore inlined into callers.
        abc_screen_simple = 0x7f0c0015;
        abc_screen_simple_overlay_action_mode = 0x7f0c0016;
        abc_screen_toolbar = 0x7f0c0017;
        abc_search_dropdown_item_icons_2line = 0x7f0c0018;
        abc_search_view = 0x7f0c0019;
        abc_tooltip = 0x7f0c001b;
        // The last entry jumps from 0x7f0c001b to 0x7f0c0060. IDs need not be contiguous, only
        // equal to what aapt assigned. Since this field is not a constant expression, code that
        // needs a layout ID as a switch label or annotation value cannot use it.
        support_simple_spinner_dropdown_item = 0x7f0c0060;
    }
}
