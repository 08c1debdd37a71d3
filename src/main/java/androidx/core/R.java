package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968622;
        public static final int font = 2130968870;
        public static final int fontProviderAuthority = 2130968872;
        public static final int fontProviderCerts = 2130968873;
        public static final int fontProviderFetchStrategy = 2130968874;
        public static final int fontProviderFetchTimeout = 2130968875;
        public static final int fontProviderPackage = 2130968876;
        public static final int fontProviderQuery = 2130968877;
        public static final int fontStyle = 2130968878;
        public static final int fontVariationSettings = 2130968879;
        public static final int fontWeight = 2130968880;
        public static final int ttcIndex = 2130969369;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100158;
        public static final int notification_icon_bg_color = 2131100159;
        public static final int ripple_material_light = 2131100214;
        public static final int secondary_text_default_material_light = 2131100222;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165301;
        public static final int compat_button_inset_vertical_material = 2131165302;
        public static final int compat_button_padding_horizontal_material = 2131165303;
        public static final int compat_button_padding_vertical_material = 2131165304;
        public static final int compat_control_corner_material = 2131165305;
        public static final int compat_notification_large_icon_max_height = 2131165306;
        public static final int compat_notification_large_icon_max_width = 2131165307;
        public static final int notification_action_icon_size = 2131166012;
        public static final int notification_action_text_size = 2131166013;
        public static final int notification_big_circle_margin = 2131166014;
        public static final int notification_content_margin_start = 2131166015;
        public static final int notification_large_icon_height = 2131166016;
        public static final int notification_large_icon_width = 2131166017;
        public static final int notification_main_column_padding_top = 2131166018;
        public static final int notification_media_narrow_margin = 2131166019;
        public static final int notification_right_icon_size = 2131166020;
        public static final int notification_right_side_padding_top = 2131166021;
        public static final int notification_small_icon_background_padding = 2131166022;
        public static final int notification_small_icon_size_as_large = 2131166023;
        public static final int notification_subtext_size = 2131166024;
        public static final int notification_top_pad = 2131166025;
        public static final int notification_top_pad_large_text = 2131166026;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231800;
        public static final int notification_bg = 2131231801;
        public static final int notification_bg_low = 2131231802;
        public static final int notification_bg_low_normal = 2131231803;
        public static final int notification_bg_low_pressed = 2131231804;
        public static final int notification_bg_normal = 2131231805;
        public static final int notification_bg_normal_pressed = 2131231806;
        public static final int notification_icon_background = 2131231807;
        public static final int notification_template_icon_bg = 2131231808;
        public static final int notification_template_icon_low_bg = 2131231809;
        public static final int notification_tile_bg = 2131231810;
        public static final int notify_panel_notification_icon_bg = 2131231811;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296286;
        public static final int action_divider = 2131296288;
        public static final int action_image = 2131296289;
        public static final int action_text = 2131296297;
        public static final int actions = 2131296303;
        public static final int async = 2131296327;
        public static final int blocking = 2131296400;
        public static final int chronometer = 2131296521;
        public static final int forever = 2131296759;
        public static final int icon = 2131296794;
        public static final int icon_group = 2131296796;
        public static final int info = 2131296848;
        public static final int italic = 2131296861;
        public static final int line1 = 2131297019;
        public static final int line3 = 2131297020;
        public static final int normal = 2131297330;
        public static final int notification_background = 2131297332;
        public static final int notification_main_column = 2131297333;
        public static final int notification_main_column_container = 2131297334;
        public static final int right_icon = 2131297473;
        public static final int right_side = 2131297476;
        public static final int tag_transition_group = 2131297665;
        public static final int tag_unhandled_key_event_manager = 2131297666;
        public static final int tag_unhandled_key_listeners = 2131297667;
        public static final int text = 2131297708;
        public static final int text2 = 2131297710;
        public static final int time = 2131297731;
        public static final int title = 2131297742;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361810;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493412;
        public static final int notification_action_tombstone = 2131493413;
        public static final int notification_template_custom_big = 2131493420;
        public static final int notification_template_icon_group = 2131493421;
        public static final int notification_template_part_chronometer = 2131493425;
        public static final int notification_template_part_time = 2131493426;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131821676;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886410;
        public static final int TextAppearance_Compat_Notification_Info = 2131886411;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886413;
        public static final int TextAppearance_Compat_Notification_Time = 2131886416;
        public static final int TextAppearance_Compat_Notification_Title = 2131886418;
        public static final int Widget_Compat_NotificationActionContainer = 2131886599;
        public static final int Widget_Compat_NotificationActionText = 2131886600;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130968622};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = {2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968870, 2130968878, 2130968879, 2130968880, 2130969369};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;

        private styleable() {
        }
    }
}
