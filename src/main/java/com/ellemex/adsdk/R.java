package com.ellemex.adsdk;

public final class R {
    public static final class anim {
        public static final int adsdk_push_left_in=0x7f040000;
        public static final int adsdk_push_left_out=0x7f040001;
        public static final int adsdk_push_right_in=0x7f040002;
        public static final int adsdk_push_right_out=0x7f040003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int adsdk_close=0x7f020000;
        public static final int adsdk_default_icon=0x7f020001;
        public static final int adsdk_fanhui=0x7f020002;
        public static final int adsdk_header=0x7f020003;
        public static final int adsdk_title=0x7f020004;
        public static final int ic_launcher=0x7f020024;
    }
    public static final class id {
        public static final int action_settings=0x7f0a008a;
        public static final int ad_close=0x7f0a0002;
        public static final int ad_image=0x7f0a0001;
        public static final int alert_btn_left=0x7f0a001b;
        public static final int alert_btn_right=0x7f0a001c;
        public static final int alert_message=0x7f0a0019;
        public static final int alert_quit_button=0x7f0a001a;
        public static final int alert_title=0x7f0a0018;
        public static final int app_listview=0x7f0a0013;
        public static final int app_scroll_header=0x7f0a0012;
        public static final int btn_back=0x7f0a0010;
        public static final int btn_download=0x7f0a0004;
        public static final int btn_flipper_download=0x7f0a000d;
        public static final int fileName=0x7f0a0015;
        public static final int frag_app_list=0x7f0a0000;
        public static final int imageView=0x7f0a0014;
        public static final int img_app_icon=0x7f0a0003;
        public static final int img_flipper_1=0x7f0a0009;
        public static final int img_flipper_2=0x7f0a000a;
        public static final int img_flipper_3=0x7f0a000b;
        public static final int main_header=0x7f0a000e;
        public static final int my_return_button=0x7f0a000f;
        public static final int my_title=0x7f0a0011;
        public static final int progress=0x7f0a0017;
        public static final int rate=0x7f0a0016;
        public static final int tv_app_info=0x7f0a0006;
        public static final int tv_app_introduce=0x7f0a0007;
        public static final int tv_app_name=0x7f0a0005;
        public static final int tv_flipper_name=0x7f0a000c;
        public static final int view_flipper=0x7f0a0008;
    }
    public static final class layout {
        public static final int adsdk_activity_main=0x7f030000;
        public static final int adsdk_ad_dialog=0x7f030001;
        public static final int adsdk_app_adapter=0x7f030002;
        public static final int adsdk_app_flipper=0x7f030003;
        public static final int adsdk_app_header=0x7f030004;
        public static final int adsdk_applist_fragment=0x7f030005;
        public static final int adsdk_notification=0x7f030006;
        public static final int adsdk_one_btn_alert_layout=0x7f030007;
        public static final int adsdk_two_btn_alert_layout=0x7f030008;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f060000;
        public static final int app_name=0x7f060001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
