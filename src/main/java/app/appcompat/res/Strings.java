package app.appcompat.res;

/** String 资源 ID */
public final class Strings {
    // aapt resource value: 0x7f100004
    public static final int abc_action_bar_home_description = 0x7f100004;

    // aapt resource value: 0x7f100005
    public static final int abc_action_bar_up_description;

    // aapt resource value: 0x7f100006
    public static final int abc_action_menu_overflow_description = 0x7f100006;

    // aapt resource value: 0x7f100007
    public static final int abc_action_mode_done = 0x7f100007;

    // aapt resource value: 0x7f100008
    public static final int abc_activity_chooser_view_see_all = 0x7f100008;

    // aapt resource value: 0x7f100009
    public static final int abc_activitychooserview_choose_application = 0x7f100009;

    // aapt resource value: 0x7f10000a
    public static final int abc_capital_off = 0x7f10000a;

    // aapt resource value: 0x7f10000b
    public static final int abc_capital_on = 0x7f10000b;

    // aapt resource value: 0x7f10000c
    public static final int abc_menu_alt_shortcut_label;

    // aapt resource value: 0x7f10000d
    public static final int abc_menu_ctrl_shortcut_label;

    // aapt resource value: 0x7f10000e
    public static final int abc_menu_delete_shortcut_label;

    // aapt resource value: 0x7f10000f
    public static final int abc_menu_enter_shortcut_label;

    // aapt resource value: 0x7f100010
    public static final int abc_menu_function_shortcut_label;

    // aapt resource value: 0x7f100011
    public static final int abc_menu_meta_shortcut_label;

    // aapt resource value: 0x7f100012
    public static final int abc_menu_shift_shortcut_label;

    // aapt resource value: 0x7f100013
    public static final int abc_menu_space_shortcut_label;

    // aapt resource value: 0x7f100014
    public static final int abc_menu_sym_shortcut_label;

    // aapt resource value: 0x7f100015
    public static final int abc_prepend_shortcut_label;

    // aapt resource value: 0x7f100016
    public static final int abc_search_hint = 0x7f100016;

    // aapt resource value: 0x7f100017
    public static final int abc_searchview_description_clear = 0x7f100017;

    // aapt resource value: 0x7f100018
    public static final int abc_searchview_description_query = 0x7f100018;

    // aapt resource value: 0x7f100019
    public static final int abc_searchview_description_search;

    // aapt resource value: 0x7f10001a
    public static final int abc_searchview_description_submit = 0x7f10001a;

    // aapt resource value: 0x7f10001b
    public static final int abc_searchview_description_voice = 0x7f10001b;

    // aapt resource value: 0x7f10001c
    public static final int abc_shareactionprovider_share_with = 0x7f10001c;

    // aapt resource value: 0x7f10001d
    public static final int abc_shareactionprovider_share_with_application = 0x7f10001d;

    // aapt resource value: 0x7f10001e
    public static final int abc_toolbar_collapse_description = 0x7f10001e;

    // aapt resource value: 0x7f100069
    public static final int search_menu_title = 0x7f100069;

    // aapt resource value: 0x7f10006a
    public static final int status_bar_notification_info_overflow = 0x7f10006a;

    // 以下字段在静态块中赋值，不作为编译期常量内联
    static {
        // Each field left without an initializer above is assigned exactly once here, with the
        // value from its aapt comment; the type byte is 0x10 for strings. Because these are not
        // constants, a changed ID reaches callers without recompiling them.
        abc_action_bar_up_description = 0x7f100005;
        // The ten shortcut label IDs from 0x7f10000c to 0x7f100015 are consecutive. A missing or
        // repeated value would still compile but would point a label at the wrong string.
        abc_menu_alt_shortcut_label = 0x7f10000c;
        abc_menu_ctrl_shortcut_label = 0x7f10000d;
        abc_menu_delete_shortcut_label = 0x7f10000e;
        abc_menu_enter_shortcut_label = 0x7f10000f;
        abc_menu_function_shortcut_label = 0x7f100010;
        abc_menu_meta_shortcut_label = 0x7f100011;
        abc_menu_shift_shortcut_label = 0x7f100012;
        abc_menu_space_shortcut_label = 0x7f100013;
        abc_menu_sym_shortcut_label = 0x7f100014;
        abc_prepend_shortcut_label = 0x7f100015;
        // This value fills the only gap between 0x7f100018 and 0x7f10001a left by the fields that
        // are initialized on their declarations.
        abc_searchview_description_search = 0x7f100019;
    }
}
