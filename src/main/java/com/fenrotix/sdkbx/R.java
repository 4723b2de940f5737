package com.fenrotix.sdkbx;

public final class R {
    private R() {}

    public static final class attr {
        /** 背景颜色 */
        public static final int badgeBackgroundColor = 0x7f010000;
        /** 边颜色 */
        public static final int badgeBorderColor = 0x7f010001;
        /** 边宽度 */
        public static final int badgeBorderWidth = 0x7f010002;
        /** 相对于父容器-底部的距离：dp */
        public static final int badgeBottom = 0x7f010003;
        /** 相对于父容器-左边的距离：dp */
        public static final int badgeLeft = 0x7f010004;
        /** 角标的数字 */
        public static final int badgeNum = 0x7f010005;
        /** 字颜色 */
        public static final int badgeNumColor = 0x7f010006;
        /** 前缀 */
        public static final int badgeNumPre = 0x7f010007;
        /** 字大小 */
        public static final int badgeNumSize = 0x7f010008;
        /** 红点大小 */
        public static final int badgeRedSize = 0x7f010009;
        /** 图标高度 */
        public static final int iconHeight = 0x7f01000a;
        /** 图标 正方形 */
        public static final int iconSize = 0x7f01000b;
        /** 图标路径 */
        public static final int iconSrc = 0x7f01000c;
        /** 图标宽度 */
        public static final int iconWidth = 0x7f01000d;
        /** 是否显示数字 */
        public static final int showNum = 0x7f01000e;
        /** 文字内容 */
        public static final int text = 0x7f01000f;
        /** 文字颜色 */
        public static final int textColor = 0x7f010010;
        /** 文字大小 */
        public static final int textSize = 0x7f010011;

        private attr() {}
    }
    /** 颜色定义
    */
    public static final class color {
        public static final int edit_text_color = 0x7f020003;
        public static final int edit_text_hint_color = 0x7f020004;
        public static final int zw_black = 0x7f020005;
        public static final int zw_main_color = 0x7f020006;
        public static final int zw_red = 0x7f020007;
        public static final int zw_transparent_bg = 0x7f020008;
        public static final int zw_white = 0x7f020009;

        private color() {}
    }

    public static final class drawable {
        public static final int floatview_closs = 0x7f040000;
        public static final int floatview_closs2 = 0x7f040001;
        public static final int floatview_icon_red = 0x7f040002;
        public static final int floatview_message = 0x7f040003;
        public static final int floatview_service = 0x7f040004;
        public static final int floatview_wechat = 0x7f040005;
        public static final int floatvivew_close3 = 0x7f040006;
        public static final int floatvivew_enter = 0x7f040007;
        public static final int game_arrow_down = 0x7f040008;
        public static final int game_unlock = 0x7f040009;
        public static final int icon_edittext = 0x7f04000a;
        public static final int icon_float_guidance = 0x7f04000b;
        public static final int icon_userinfo_bindphone = 0x7f04000c;
        public static final int icon_userinfo_change_pwd = 0x7f04000d;
        public static final int icon_userinfo_realname = 0x7f04000e;
        public static final int logo = 0x7f04000f;
        public static final int logo_accountlogin = 0x7f040010;
        public static final int logo_floaticon = 0x7f040011;
        public static final int logo_phonelogin = 0x7f040012;
        public static final int logo_register = 0x7f040013;
        public static final int pay_charge_alipay = 0x7f040014;
        public static final int pay_charge_selece = 0x7f040015;
        public static final int pay_charge_wallet = 0x7f040016;
        public static final int pay_charge_weixin = 0x7f040017;
        public static final int pay_charge_youbi = 0x7f040018;
        public static final int shape_corner_white = 0x7f040019;
        public static final int shape_half_bottom_corner = 0x7f04001a;
        public static final int shape_half_right_corner = 0x7f04001b;
        public static final int shape_half_top_corner = 0x7f04001c;
        public static final int shape_half_top_corner_title = 0x7f04001d;
        public static final int shape_progress_bar_bg = 0x7f04001e;
        public static final int shape_toast_shape_corner_20 = 0x7f04001f;
        public static final int style_btn_normal = 0x7f040020;
        public static final int style_edittext_normal = 0x7f040021;
        public static final int zw_float_view_account = 0x7f040022;

        private drawable() {}
    }
    /** 控件id定义
    */
    public static final class id {
        public static final int btn_confirm = 0x7f050000;
        public static final int btn_download = 0x7f050001;
        public static final int btn_get_code = 0x7f050002;
        public static final int bx_floatview_icon_red = 0x7f050003;
        public static final int cancel = 0x7f050004;
        public static final int count_down_remain_time = 0x7f050005;
        public static final int dialog_checkbox = 0x7f050006;
        public static final int dialog_download_message = 0x7f050007;
        public static final int dialog_layout_forget_pass = 0x7f050008;
        public static final int dialog_layout_forget_pass_txt = 0x7f050009;
        public static final int dialog_layout_login_acount = 0x7f05000a;
        public static final int dialog_layout_login_acount_editacount = 0x7f05000b;
        public static final int dialog_layout_login_acount_logo = 0x7f05000c;
        public static final int dialog_layout_login_acount_phone = 0x7f05000d;
        public static final int dialog_layout_login_acount_psd = 0x7f05000e;
        public static final int dialog_layout_login_acount_submit = 0x7f05000f;
        public static final int dialog_layout_relative = 0x7f050010;
        public static final int edit_idcard = 0x7f050011;
        public static final int edit_new_password = 0x7f050012;
        public static final int edit_new_password_confirm = 0x7f050013;
        public static final int edit_old_password = 0x7f050014;
        public static final int edit_trueName = 0x7f050015;
        public static final int et_code = 0x7f050016;
        public static final int et_phone = 0x7f050017;
        public static final int et_pwd = 0x7f050018;
        public static final int et_pwd_2 = 0x7f050019;
        public static final int float_btn_exit = 0x7f05001a;
        public static final int float_close = 0x7f05001b;
        public static final int float_icon_account = 0x7f05001c;
        public static final int float_icon_account_red = 0x7f05001d;
        public static final int float_icon_gongzhonghao = 0x7f05001e;
        public static final int float_icon_gongzhonghao_red = 0x7f05001f;
        public static final int float_icon_kefu = 0x7f050020;
        public static final int float_icon_message = 0x7f050021;
        public static final int float_icon_message_red = 0x7f050022;
        public static final int float_icon_userinfo_red = 0x7f050023;
        public static final int float_tv_gzh = 0x7f050024;
        public static final int floatview_switchAcount = 0x7f050025;
        public static final int floatview_title_account = 0x7f050026;
        public static final int floatview_title_uid = 0x7f050027;
        public static final int gongzhonghao_click_copy = 0x7f050028;
        public static final int gv_menu = 0x7f050029;
        public static final int imageView = 0x7f05002a;
        public static final int install = 0x7f05002b;
        public static final int iv_close = 0x7f05002c;
        public static final int iv_icon = 0x7f05002d;
        public static final int iv_logo = 0x7f05002e;
        public static final int iv_pay_icon = 0x7f05002f;
        public static final int iv_pay_selecet = 0x7f050030;
        public static final int iv_qrcode = 0x7f050031;
        public static final int iv_red = 0x7f050032;
        public static final int layout_account = 0x7f050033;
        public static final int layout_acount = 0x7f050034;
        public static final int layout_acount_txt = 0x7f050035;
        public static final int layout_passworld = 0x7f050036;
        public static final int layout_phone = 0x7f050037;
        public static final int layout_psd = 0x7f050038;
        public static final int layout_psd_text = 0x7f050039;
        public static final int layout_quicklogin = 0x7f05003a;
        public static final int ll_gzh_name = 0x7f05003b;
        public static final int ll_logo = 0x7f05003c;
        public static final int ll_menu_1 = 0x7f05003d;
        public static final int ll_menu_2 = 0x7f05003e;
        public static final int ll_xieyi = 0x7f05003f;
        public static final int ll_youbi = 0x7f050040;
        public static final int login_textview_phone = 0x7f050041;
        public static final int login_textview_privacy = 0x7f050042;
        public static final int login_textview_reg = 0x7f050043;
        public static final int login_textview_xieyi = 0x7f050044;
        public static final int lv_paylist = 0x7f050045;
        public static final int pay_charge_layout_youbi = 0x7f050046;
        public static final int pay_charge_price = 0x7f050047;
        public static final int pay_charge_productname = 0x7f050048;
        public static final int pay_submit = 0x7f050049;
        public static final int rl_float_window = 0x7f05004a;
        public static final int rl_menu_account = 0x7f05004b;
        public static final int rl_menu_gzh = 0x7f05004c;
        public static final int rl_menu_message = 0x7f05004d;
        public static final int rl_menu_service = 0x7f05004e;
        public static final int split_line = 0x7f05004f;
        public static final int split_line1 = 0x7f050050;
        public static final int submit = 0x7f050051;
        public static final int submit_code = 0x7f050052;
        public static final int title = 0x7f050053;
        public static final int toast_msg = 0x7f050054;
        public static final int tv_agree = 0x7f050055;
        public static final int tv_buy_youbi = 0x7f050056;
        public static final int tv_download_msg = 0x7f050057;
        public static final int tv_gzh_name = 0x7f050058;
        public static final int tv_menu_name = 0x7f050059;
        public static final int tv_message_no = 0x7f05005a;
        public static final int tv_pay_balance = 0x7f05005b;
        public static final int tv_pay_name = 0x7f05005c;
        public static final int tv_realname_text = 0x7f05005d;
        public static final int tv_recomend = 0x7f05005e;
        public static final int tv_switch_account = 0x7f05005f;
        public static final int tv_tips = 0x7f050060;
        public static final int tv_to_bindphone = 0x7f050061;
        public static final int tv_to_realname = 0x7f050062;
        public static final int tv_vip = 0x7f050063;
        public static final int tv_youbi_balance = 0x7f050064;
        public static final int userinfo_bind_phone = 0x7f050065;
        public static final int userinfo_bind_phone_tips = 0x7f050066;
        public static final int userinfo_change_password = 0x7f050067;
        public static final int userinfo_id_verify = 0x7f050068;
        public static final int userinfo_id_verify_code = 0x7f050069;
        public static final int userinfo_id_verify_name = 0x7f05006a;
        public static final int userinfo_id_verify_tips = 0x7f05006b;
        public static final int userinfo_new_password = 0x7f05006c;
        public static final int userinfo_new_password_comfirm = 0x7f05006d;
        public static final int userinfo_old_password = 0x7f05006e;
        public static final int wallet_tips = 0x7f05006f;
        public static final int zw_btn_binding = 0x7f050070;
        public static final int zw_btn_get_code = 0x7f050071;
        public static final int zw_cancel = 0x7f050072;
        public static final int zw_confirm = 0x7f050073;
        public static final int zw_et_phone_code = 0x7f050074;
        public static final int zw_et_phone_number = 0x7f050075;
        public static final int zw_exit_continue = 0x7f050076;
        public static final int zw_exit_copy_gzh = 0x7f050077;
        public static final int zw_exit_exit = 0x7f050078;
        public static final int zw_imgBtn_float_window = 0x7f050079;
        public static final int zw_iv_guidance = 0x7f05007a;
        public static final int zw_iv_login_account_clear = 0x7f05007b;
        public static final int zw_iv_login_more_account = 0x7f05007c;
        public static final int zw_iv_login_pwd_clear = 0x7f05007d;
        public static final int zw_lv_message = 0x7f05007e;
        public static final int zw_message_date = 0x7f05007f;
        public static final int zw_message_title = 0x7f050080;
        public static final int zw_rl_account = 0x7f050081;
        public static final int zw_rl_pwd = 0x7f050082;
        public static final int zw_tv_message_content = 0x7f050083;
        public static final int zw_tv_message_date = 0x7f050084;
        public static final int zw_tv_message_title = 0x7f050085;

        private id() {}
    }
    /** 布局xml id定义
    */
    public static final class layout {
        public static final int dialog_float_bind_phone = 0x7f060000;
        public static final int dialog_float_bind_phone_land = 0x7f060001;
        public static final int dialog_float_change_password = 0x7f060002;
        public static final int dialog_float_change_password_by_phone = 0x7f060003;
        public static final int dialog_float_change_password_by_phone_land = 0x7f060004;
        public static final int dialog_float_change_password_land = 0x7f060005;
        public static final int dialog_float_charge = 0x7f060006;
        public static final int dialog_float_charge_land = 0x7f060007;
        public static final int dialog_float_gongzhonghao = 0x7f060008;
        public static final int dialog_float_gongzhonghao_land = 0x7f060009;
        public static final int dialog_float_home = 0x7f06000a;
        public static final int dialog_float_home_land = 0x7f06000b;
        public static final int dialog_float_idverify = 0x7f06000c;
        public static final int dialog_float_idverify_land = 0x7f06000d;
        public static final int dialog_float_message = 0x7f06000e;
        public static final int dialog_float_message_content = 0x7f06000f;
        public static final int dialog_float_message_content_land = 0x7f060010;
        public static final int dialog_float_message_land = 0x7f060011;
        public static final int dialog_float_userinfo = 0x7f060012;
        public static final int dialog_float_userinfo_land = 0x7f060013;
        public static final int dialog_idverify_force = 0x7f060014;
        public static final int dialog_layout_login = 0x7f060015;
        public static final int dialog_layout_login_acount = 0x7f060016;
        public static final int dialog_layout_login_phone = 0x7f060017;
        public static final int dialog_layout_reg_acount = 0x7f060018;
        public static final int dialog_layout_screenshot = 0x7f060019;
        public static final int updata_tips_dialog = 0x7f06001a;
        public static final int zw_activity_empty = 0x7f06001b;
        public static final int zw_dialog_check_timeout_tips = 0x7f06001c;
        public static final int zw_dialog_exit = 0x7f06001d;
        public static final int zw_dialog_fcm_tips = 0x7f06001e;
        public static final int zw_dialog_switch_confirm = 0x7f06001f;
        public static final int zw_dialog_tips = 0x7f060020;
        public static final int zw_dialog_tips_land = 0x7f060021;
        public static final int zw_dialog_update = 0x7f060022;
        public static final int zw_item_menu = 0x7f060023;
        public static final int zw_item_message = 0x7f060024;
        public static final int zw_item_pay = 0x7f060025;
        public static final int zw_layout_progress_dialog = 0x7f060026;
        public static final int zw_toast_layout = 0x7f060027;
        public static final int zw_uc_server_float_window = 0x7f060028;
        public static final int zw_windows_float_guidance = 0x7f060029;

        private layout() {}
    }
    /** 字符串值 定义
    */
    public static final class string {
        public static final int KEFU_URL = 0x7f080000;
        public static final int WALLET_URL = 0x7f080001;
        public static final int gzh = 0x7f080003;
        public static final int id_verify_tips = 0x7f080004;

        private string() {}
    }
    /** ui样式
    */
    public static final class style {
        public static final int zw_dialogFullScreen = 0x7f090000;
        public static final int zw_simple_dialog = 0x7f090001;

        private style() {}
    }
    /** 自定义控件属性定义
    */
    public static final class styleable {
        /**  角标属性 
         */
        public static final int[] BadgeView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011 };
        /**
           @attr name badgeBackgroundColor
        */
        public static final int BadgeView_badgeBackgroundColor = 0;
        /**
           @attr name badgeBorderColor
        */
        public static final int BadgeView_badgeBorderColor = 1;
        /**
           @attr name badgeBorderWidth
        */
        public static final int BadgeView_badgeBorderWidth = 2;
        /**
           @attr name badgeBottom
        */
        public static final int BadgeView_badgeBottom = 3;
        /**
           @attr name badgeLeft
        */
        public static final int BadgeView_badgeLeft = 4;
        /**
           @attr name badgeNum
        */
        public static final int BadgeView_badgeNum = 5;
        /**
           @attr name badgeNumColor
        */
        public static final int BadgeView_badgeNumColor = 6;
        /**
           @attr name badgeNumPre
        */
        public static final int BadgeView_badgeNumPre = 7;
        /**
           @attr name badgeNumSize
        */
        public static final int BadgeView_badgeNumSize = 8;
        /**
           @attr name badgeRedSize
        */
        public static final int BadgeView_badgeRedSize = 9;
        /**
           @attr name iconHeight
        */
        public static final int BadgeView_iconHeight = 10;
        /**
           @attr name iconSize
        */
        public static final int BadgeView_iconSize = 11;
        /**
           @attr name iconSrc
        */
        public static final int BadgeView_iconSrc = 12;
        /**
           @attr name iconWidth
        */
        public static final int BadgeView_iconWidth = 13;
        /**
           @attr name showNum
        */
        public static final int BadgeView_showNum = 14;
        /**
           @attr name text
        */
        public static final int BadgeView_text = 15;
        /**
           @attr name textColor
        */
        public static final int BadgeView_textColor = 16;
        /**
           @attr name textSize
        */
        public static final int BadgeView_textSize = 17;

        private styleable() {}
    }
    /** 布局资源（xml）定义
    */
    public static final class xml {
        public static final int provider_paths = 0x7f0b0001;

        private xml() {}
    }
}
