package com.fenrotix.sdkbx;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_bottom_in = 0x7f010000;
        public static final int anim_bottom_out = 0x7f010001;
        public static final int anim_left_in = 0x7f010002;
        public static final int anim_left_out = 0x7f010003;
        public static final int anim_right_in = 0x7f010004;
        public static final int anim_right_out = 0x7f010005;
        public static final int anim_top_in = 0x7f010006;
        public static final int anim_top_out = 0x7f010007;

        private anim() {
        }
    }

    public static final class attr {
        public static final int badgeBackgroundColor = 0x7f020000;
        public static final int badgeBorderColor = 0x7f020001;
        public static final int badgeBorderWidth = 0x7f020002;
        public static final int badgeBottom = 0x7f020003;
        public static final int badgeLeft = 0x7f020004;
        public static final int badgeNum = 0x7f020005;
        public static final int badgeNumColor = 0x7f020006;
        public static final int badgeNumPre = 0x7f020007;
        public static final int badgeNumSize = 0x7f020008;
        public static final int badgeRedSize = 0x7f020009;
        public static final int iconHeight = 0x7f02000a;
        public static final int iconSize = 0x7f02000b;
        public static final int iconSrc = 0x7f02000c;
        public static final int iconWidth = 0x7f02000d;
        public static final int showNum = 0x7f02000e;
        public static final int text = 0x7f02000f;
        public static final int textColor = 0x7f020010;
        public static final int textSize = 0x7f020011;

        private attr() {
        }
    }

    public static final class color {
        public static final int edit_text_color = 0x7f030003;
        public static final int edit_text_hint_color = 0x7f030004;
        public static final int yy_cq_color_line = 0x7f030005;
        public static final int yy_ticket_text_color = 0x7f030006;
        public static final int zw_black = 0x7f030007;
        public static final int zw_btn_authpress = 0x7f030008;
        public static final int zw_green = 0x7f030009;
        public static final int zw_main_color = 0x7f03000a;
        public static final int zw_red = 0x7f03000b;
        public static final int zw_title = 0x7f03000c;
        public static final int zw_transparent_bg = 0x7f03000d;
        public static final int zw_white = 0x7f03000e;
        public static final int zw_yellow = 0x7f03000f;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f040000;
        public static final int activity_vertical_margin = 0x7f040001;
        public static final int back_btn_size = 0x7f040002;
        public static final int btn_height = 0x7f040003;
        public static final int btn_width = 0x7f040004;
        public static final int checkbox_size = 0x7f040005;
        public static final int edit_text_height = 0x7f040006;
        public static final int edit_text_size = 0x7f040007;
        public static final int float_bg_size = 0x7f040008;
        public static final int float_home_icon_marrige = 0x7f040009;
        public static final int tab_width = 0x7f04000a;
        public static final int text_size_10 = 0x7f04000b;
        public static final int text_size_11 = 0x7f04000c;
        public static final int text_size_13 = 0x7f04000d;
        public static final int ticket_text_size = 0x7f04000e;
        public static final int title_size = 0x7f04000f;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int blues_btn_style = 0x7f050000;
        public static final int bx_youbi_pay_btn_style = 0x7f050001;
        public static final int float_sq = 0x7f050002;
        public static final int floatview_bindphone = 0x7f050003;
        public static final int floatview_closs = 0x7f050004;
        public static final int floatview_closs2 = 0x7f050005;
        public static final int floatview_closs3 = 0x7f050006;
        public static final int floatview_coupon = 0x7f050007;
        public static final int floatview_dialog_icon_gift = 0x7f050008;
        public static final int floatview_dialog_icon_gongzhonghao = 0x7f050009;
        public static final int floatview_game = 0x7f05000a;
        public static final int floatview_icon_logo_1 = 0x7f05000b;
        public static final int floatview_icon_logo_2 = 0x7f05000c;
        public static final int floatview_icon_logo_red_1 = 0x7f05000d;
        public static final int floatview_icon_logo_red_2 = 0x7f05000e;
        public static final int floatview_icon_red = 0x7f05000f;
        public static final int floatview_icon_redbag = 0x7f050010;
        public static final int floatview_message = 0x7f050011;
        public static final int floatview_realname = 0x7f050012;
        public static final int floatview_service = 0x7f050013;
        public static final int floatview_wallet = 0x7f050014;
        public static final int floatview_wechat = 0x7f050015;
        public static final int floatview_wechat2 = 0x7f050016;
        public static final int floatview_welfare = 0x7f050017;
        public static final int floatvivew_close3 = 0x7f050018;
        public static final int floatvivew_enter = 0x7f050019;
        public static final int game_arrow_down = 0x7f05001a;
        public static final int game_back_web = 0x7f05001b;
        public static final int game_btn_back = 0x7f05001c;
        public static final int game_close_little = 0x7f05001d;
        public static final int game_close_web = 0x7f05001e;
        public static final int game_float_logo = 0x7f05001f;
        public static final int game_float_logo_red = 0x7f050020;
        public static final int game_loading_spinner = 0x7f050021;
        public static final int game_logo = 0x7f050022;
        public static final int game_unlock = 0x7f050023;
        public static final int grey_shape_corner = 0x7f050024;
        public static final int logo_phone = 0x7f050025;
        public static final int logo_user = 0x7f050026;
        public static final int pay_charge_alipay = 0x7f050027;
        public static final int pay_charge_selece = 0x7f050028;
        public static final int pay_charge_wallet = 0x7f050029;
        public static final int pay_charge_weixin = 0x7f05002a;
        public static final int pay_charge_youbi = 0x7f05002b;
        public static final int shape_conor_title = 0x7f05002c;
        public static final int shape_corner = 0x7f05002d;
        public static final int shape_corner_20 = 0x7f05002e;
        public static final int shape_corner_orange = 0x7f05002f;
        public static final int shape_corner_pink = 0x7f050030;
        public static final int shape_corner_white = 0x7f050031;
        public static final int shape_half_bottom_corner = 0x7f050032;
        public static final int shape_half_corner = 0x7f050033;
        public static final int shape_half_corner_orange = 0x7f050034;
        public static final int shape_half_right_corner = 0x7f050035;
        public static final int shape_orange_half_left = 0x7f050036;
        public static final int shape_orange_half_left_biankuang = 0x7f050037;
        public static final int shape_orange_half_right = 0x7f050038;
        public static final int shape_orange_half_right_biankuang = 0x7f050039;
        public static final int shape_pay_confirm_title_bg = 0x7f05003a;
        public static final int yj_floatview_dialog_icon_service = 0x7f05003c;
        public static final int yj_floatview_dialog_icon_userinfo = 0x7f05003d;
        public static final int yj_pay_selected = 0x7f05003e;
        public static final int yy_bg = 0x7f05003f;
        public static final int yy_bg2 = 0x7f050040;
        public static final int yy_bg_item_ticket = 0x7f050041;
        public static final int yy_bg_item_ticket2 = 0x7f050042;
        public static final int yy_bg_item_ticket_left = 0x7f050043;
        public static final int yy_bg_item_ticket_right = 0x7f050044;
        public static final int yy_bg_port = 0x7f050045;
        public static final int yy_btn_charge = 0x7f050046;
        public static final int yy_btn_confirm = 0x7f050047;
        public static final int yy_btn_copy = 0x7f050048;
        public static final int yy_btn_goto = 0x7f050049;
        public static final int yy_btn_gzh_go = 0x7f05004a;
        public static final int yy_btn_switch = 0x7f05004b;
        public static final int yy_btn_ticket_klq = 0x7f05004c;
        public static final int yy_btn_ticket_wmztj = 0x7f05004d;
        public static final int yy_btn_ticket_ylq = 0x7f05004e;
        public static final int yy_btn_ticket_ysy = 0x7f05004f;
        public static final int yy_edit_bg = 0x7f050050;
        public static final int yy_edit_bg_short = 0x7f050051;
        public static final int yy_icon_account = 0x7f050052;
        public static final int yy_icon_key = 0x7f050053;
        public static final int yy_icon_lock = 0x7f050054;
        public static final int yy_icon_phone = 0x7f050055;
        public static final int yy_login_account_login = 0x7f050056;
        public static final int yy_login_account_login_grey = 0x7f050057;
        public static final int yy_login_account_login_reg = 0x7f050058;
        public static final int yy_login_btn_code = 0x7f050059;
        public static final int yy_login_btn_code_grey = 0x7f05005a;
        public static final int yy_login_btn_login = 0x7f05005b;
        public static final int yy_login_btn_reg = 0x7f05005c;
        public static final int yy_login_phone = 0x7f05005d;
        public static final int yy_login_phone_grey = 0x7f05005e;
        public static final int yy_login_quickreg_grey = 0x7f05005f;
        public static final int yy_notice = 0x7f050060;
        public static final int yy_phonelogin_level_list = 0x7f050061;
        public static final int yy_reg_level_list = 0x7f050062;
        public static final int yy_submit = 0x7f050063;
        public static final int yy_ticket_level_list = 0x7f050064;
        public static final int zw_arrows_right = 0x7f050065;
        public static final int zw_bg_change_pwd = 0x7f050066;
        public static final int zw_bg_fcm = 0x7f050067;
        public static final int zw_checkbox_normal = 0x7f050068;
        public static final int zw_checkbox_selected = 0x7f050069;
        public static final int zw_enable_btncode = 0x7f05006a;
        public static final int zw_float_guidance = 0x7f05006b;
        public static final int zw_float_icon = 0x7f05006c;
        public static final int zw_float_icon2 = 0x7f05006d;
        public static final int zw_float_icon2_red = 0x7f05006e;
        public static final int zw_float_icon_red = 0x7f05006f;
        public static final int zw_float_view_account = 0x7f050070;
        public static final int zw_floatview_vip = 0x7f050071;
        public static final int zw_game_close_little = 0x7f050072;
        public static final int zw_icon_vip_kefu = 0x7f050073;
        public static final int zw_logo = 0x7f050074;
        public static final int zw_logo_flash = 0x7f050075;
        public static final int zw_progress_bar_bg = 0x7f050076;
        public static final int zw_selector_checkbox = 0x7f050077;
        public static final int zw_selector_color_btn = 0x7f050078;
        public static final int zw_selector_white_btn = 0x7f050079;
        public static final int zw_shape_bg = 0x7f05007a;
        public static final int zw_toast_shape_corner_20 = 0x7f05007b;
        public static final int zw_uc_level_list_float_button = 0x7f05007c;
        public static final int zw_userinfo_bindphone = 0x7f05007d;
        public static final int zw_userinfo_change_pwd = 0x7f05007e;
        public static final int zw_userinfo_realname = 0x7f05007f;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_confirm = 0x7f060000;
        public static final int btn_download = 0x7f060001;
        public static final int btn_get_code = 0x7f060002;
        public static final int btn_get_gift = 0x7f060003;
        public static final int btn_pay = 0x7f060004;
        public static final int btn_pay_comfirm = 0x7f060005;
        public static final int bx_floatview_icon_red = 0x7f06000e;
        public static final int cancel = 0x7f06000f;
        public static final int comfirm = 0x7f060010;
        public static final int count_down_remain_time = 0x7f060011;
        public static final int date_picker = 0x7f060012;
        public static final int dialog_checkbox = 0x7f060013;
        public static final int dialog_download_message = 0x7f060014;
        public static final int dialog_layout_forget_pass = 0x7f060015;
        public static final int dialog_layout_forget_pass_txt = 0x7f060016;
        public static final int dialog_layout_login_acount = 0x7f060017;
        public static final int dialog_layout_login_acount_editacount = 0x7f060018;
        public static final int dialog_layout_login_acount_logo = 0x7f060019;
        public static final int dialog_layout_login_acount_phone = 0x7f06001a;
        public static final int dialog_layout_login_acount_psd = 0x7f06001b;
        public static final int dialog_layout_login_acount_submit = 0x7f06001c;
        public static final int dialog_layout_relative = 0x7f06001d;
        public static final int dialog_pay_comfirm_tips = 0x7f06001e;
        public static final int edit_account = 0x7f06001f;
        public static final int edit_code = 0x7f060020;
        public static final int edit_idcard = 0x7f060021;
        public static final int edit_new_password = 0x7f060022;
        public static final int edit_new_password_confirm = 0x7f060023;
        public static final int edit_old_password = 0x7f060024;
        public static final int edit_pad = 0x7f060025;
        public static final int edit_phone = 0x7f060026;
        public static final int edit_psd = 0x7f060027;
        public static final int edit_psd_confirm = 0x7f060028;
        public static final int edit_trueName = 0x7f060029;
        public static final int et_account = 0x7f06002a;
        public static final int et_code = 0x7f06002e;
        public static final int et_phone = 0x7f06002f;
        public static final int et_pwd = 0x7f060030;
        public static final int et_pwd_2 = 0x7f060031;
        public static final int et_qq = 0x7f060032;
        public static final int fl_login_content = 0x7f060033;
        public static final int float_btn_exit = 0x7f060034;
        public static final int float_close = 0x7f060035;
        public static final int float_icon_account = 0x7f060036;
        public static final int float_icon_account_red = 0x7f060037;
        public static final int float_icon_gongzhonghao = 0x7f060038;
        public static final int float_icon_gongzhonghao_red = 0x7f060039;
        public static final int float_icon_kefu = 0x7f06003a;
        public static final int float_icon_kefu3 = 0x7f06003b;
        public static final int float_icon_kefu4 = 0x7f06003c;
        public static final int float_icon_message = 0x7f06003d;
        public static final int float_icon_message_red = 0x7f06003e;
        public static final int float_icon_userinfo_red = 0x7f06003f;
        public static final int float_icon_vip = 0x7f060040;
        public static final int float_icon_wallet = 0x7f060041;
        public static final int float_icon_wallet_red = 0x7f060042;
        public static final int float_tv_gzh = 0x7f060043;
        public static final int float_vip_red = 0x7f060044;
        public static final int floatview_switchAcount = 0x7f060045;
        public static final int floatview_title_account = 0x7f060046;
        public static final int floatview_title_uid = 0x7f060047;
        public static final int gongzhonghao_click_copy = 0x7f060048;
        public static final int gongzhonghao_click_goto = 0x7f060049;
        public static final int gzh_tips = 0x7f06004a;
        public static final int gzh_tips2 = 0x7f06004b;
        public static final int gzh_title = 0x7f06004c;
        public static final int icon_notice = 0x7f06004d;
        public static final int imageView = 0x7f06004e;
        public static final int install = 0x7f06004f;
        public static final int iv_acount_login = 0x7f060050;
        public static final int iv_close = 0x7f060051;
        public static final int iv_icon = 0x7f060052;
        public static final int iv_logo = 0x7f060053;
        public static final int iv_pay_icon = 0x7f060054;
        public static final int iv_pay_selecet = 0x7f060055;
        public static final int iv_phone_login = 0x7f060056;
        public static final int iv_qrcode = 0x7f060057;
        public static final int iv_red = 0x7f060058;
        public static final int iv_ticket_state = 0x7f060059;
        public static final int layout_account = 0x7f06005a;
        public static final int layout_acount = 0x7f06005b;
        public static final int layout_acount_txt = 0x7f06005c;
        public static final int layout_passworld = 0x7f06005d;
        public static final int layout_phone = 0x7f06005e;
        public static final int layout_psd = 0x7f06005f;
        public static final int layout_psd_text = 0x7f060060;
        public static final int layout_quicklogin = 0x7f060061;
        public static final int ll_content = 0x7f060062;
        public static final int ll_forget_psd = 0x7f060063;
        public static final int ll_gzh_name = 0x7f060064;
        public static final int ll_gzhbtn = 0x7f060065;
        public static final int ll_gzhname = 0x7f060066;
        public static final int ll_logo = 0x7f060067;
        public static final int ll_menu = 0x7f060068;
        public static final int ll_menu_1 = 0x7f060069;
        public static final int ll_menu_2 = 0x7f06006a;
        public static final int ll_tab = 0x7f06006b;
        public static final int ll_ticket = 0x7f06006c;
        public static final int ll_ticket1 = 0x7f06006d;
        public static final int ll_ticket2 = 0x7f06006e;
        public static final int ll_web = 0x7f06006f;
        public static final int ll_xieyi = 0x7f060070;
        public static final int ll_youbi = 0x7f060071;
        public static final int loadinglogin_username = 0x7f060072;
        public static final int login_textview_phone = 0x7f060073;
        public static final int login_textview_privacy = 0x7f060074;
        public static final int login_textview_reg = 0x7f060075;
        public static final int login_textview_user_xieyi = 0x7f060076;
        public static final int login_textview_xieyi = 0x7f060077;
        public static final int lv_paylist = 0x7f060078;
        public static final int lv_ticket = 0x7f060079;
        public static final int marqueeView = 0x7f06007a;
        public static final int pay_charge_layout_youbi = 0x7f06007b;
        public static final int pay_charge_price = 0x7f06007c;
        public static final int pay_charge_productname = 0x7f06007d;
        public static final int pay_submit = 0x7f06007e;
        public static final int rl_edit = 0x7f06007f;
        public static final int rl_edt_account = 0x7f060080;
        public static final int rl_edt_code = 0x7f060081;
        public static final int rl_edt_psd = 0x7f060082;
        public static final int rl_edt_psd2 = 0x7f060083;
        public static final int rl_float_window = 0x7f060084;
        public static final int rl_menu_account = 0x7f060085;
        public static final int rl_menu_gzh = 0x7f060086;
        public static final int rl_menu_message = 0x7f060087;
        public static final int rl_menu_service = 0x7f060088;
        public static final int rl_menu_vip_register = 0x7f060089;
        public static final int rl_menu_wallet = 0x7f06008a;
        public static final int rl_ticket_bg = 0x7f06008b;
        public static final int rl_ticket_bg_right = 0x7f06008c;
        public static final int rv_code_box = 0x7f06008d;
        public static final int rv_gift = 0x7f06008e;
        public static final int split_line = 0x7f060090;
        public static final int split_line1 = 0x7f060091;
        public static final int submit = 0x7f060092;
        public static final int submit_code = 0x7f060093;
        public static final int ticket_goto = 0x7f060096;
        public static final int ticket_name = 0x7f060097;
        public static final int title = 0x7f060098;
        public static final int toast_msg = 0x7f060099;
        public static final int tv_agree = 0x7f06009a;
        public static final int tv_birthday = 0x7f06009b;
        public static final int tv_buy_youbi = 0x7f06009c;
        public static final int tv_click_copy = 0x7f06009d;
        public static final int tv_codebox = 0x7f06009e;
        public static final int tv_contact = 0x7f06009f;
        public static final int tv_contact_qq = 0x7f0600a0;
        public static final int tv_desc = 0x7f0600a1;
        public static final int tv_disagree = 0x7f0600a2;
        public static final int tv_download_msg = 0x7f0600a3;
        public static final int tv_exchange_method = 0x7f0600a4;
        public static final int tv_gift = 0x7f0600a5;
        public static final int tv_gift_code = 0x7f0600a6;
        public static final int tv_gift_content = 0x7f0600a7;
        public static final int tv_gift_date = 0x7f0600a8;
        public static final int tv_gift_name = 0x7f0600a9;
        public static final int tv_gzh_name = 0x7f0600aa;
        public static final int tv_head_title = 0x7f0600ab;
        public static final int tv_menu_name = 0x7f0600ac;
        public static final int tv_message_no = 0x7f0600ad;
        public static final int tv_num = 0x7f0600ae;
        public static final int tv_pay_balance = 0x7f0600af;
        public static final int tv_pay_name = 0x7f0600b0;
        public static final int tv_qq = 0x7f0600b1;
        public static final int tv_realname_text = 0x7f0600b2;
        public static final int tv_recomend = 0x7f0600b3;
        public static final int tv_switch_account = 0x7f0600b4;
        public static final int tv_ticket = 0x7f0600b5;
        public static final int tv_ticket_check = 0x7f0600b6;
        public static final int tv_ticket_ysy = 0x7f0600b7;
        public static final int tv_tips = 0x7f0600b8;
        public static final int tv_tips1 = 0x7f0600b9;
        public static final int tv_to_bindphone = 0x7f0600ba;
        public static final int tv_to_realname = 0x7f0600bb;
        public static final int tv_totalprice = 0x7f0600bc;
        public static final int tv_user_agreement = 0x7f0600bd;
        public static final int tv_user_privacy = 0x7f0600be;
        public static final int tv_youbi_balance = 0x7f0600bf;
        public static final int tv_youbi_price = 0x7f0600c0;
        public static final int tv_youbi_tips = 0x7f0600c1;
        public static final int txt_agreement = 0x7f0600c2;
        public static final int txt_forgetpsd = 0x7f0600c3;
        public static final int txt_login = 0x7f0600c4;
        public static final int txt_privacy = 0x7f0600c5;
        public static final int txt_reg = 0x7f0600c6;
        public static final int txt_ticket_dec = 0x7f0600c7;
        public static final int txt_ticket_price = 0x7f0600c8;
        public static final int txt_ticket_time = 0x7f0600c9;
        public static final int txt_ticket_title = 0x7f0600ca;
        public static final int userinfo_bind_phone = 0x7f0600cb;
        public static final int userinfo_bind_phone_tips = 0x7f0600cc;
        public static final int userinfo_change_password = 0x7f0600cd;
        public static final int userinfo_id_verify = 0x7f0600ce;
        public static final int userinfo_id_verify_code = 0x7f0600cf;
        public static final int userinfo_id_verify_name = 0x7f0600d0;
        public static final int userinfo_id_verify_tips = 0x7f0600d1;
        public static final int userinfo_name_clear = 0x7f0600d2;
        public static final int userinfo_new_password = 0x7f0600d3;
        public static final int userinfo_new_password_comfirm = 0x7f0600d4;
        public static final int userinfo_old_password = 0x7f0600d5;
        public static final int userinfo_psd_clear = 0x7f0600d6;
        public static final int wallet_tips = 0x7f0600d7;
        public static final int webiew = 0x7f0600d8;
        public static final int webview_getcode = 0x7f0600d9;
        public static final int yy_logo = 0x7f0600da;
        public static final int yyback = 0x7f0600db;
        public static final int zw_btn_binding = 0x7f0600dc;
        public static final int zw_btn_enter_game = 0x7f0600dd;
        public static final int zw_btn_get_code = 0x7f0600de;
        public static final int zw_cancel = 0x7f0600df;
        public static final int zw_confirm = 0x7f0600e0;
        public static final int zw_et_phone_code = 0x7f0600e1;
        public static final int zw_et_phone_number = 0x7f0600e2;
        public static final int zw_exit_continue = 0x7f0600e3;
        public static final int zw_exit_copy_gzh = 0x7f0600e4;
        public static final int zw_exit_exit = 0x7f0600e5;
        public static final int zw_imgBtn_float_window = 0x7f0600e6;
        public static final int zw_iv_guidance = 0x7f0600e7;
        public static final int zw_iv_login_account_clear = 0x7f0600e8;
        public static final int zw_iv_login_more_account = 0x7f0600e9;
        public static final int zw_iv_login_pwd_clear = 0x7f0600ea;
        public static final int zw_lv_message = 0x7f0600eb;
        public static final int zw_message_date = 0x7f0600ec;
        public static final int zw_message_title = 0x7f0600ed;
        public static final int zw_rl_account = 0x7f0600ee;
        public static final int zw_rl_pwd = 0x7f0600ef;
        public static final int zw_tv_message_content = 0x7f0600f0;
        public static final int zw_tv_message_date = 0x7f0600f1;
        public static final int zw_tv_message_title = 0x7f0600f2;
        public static final int zw_web_view_protocol = 0x7f0600f3;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_float_bind_phone = 0x7f070001;
        public static final int dialog_float_bind_phone_land = 0x7f070002;
        public static final int dialog_float_change_password = 0x7f070003;
        public static final int dialog_float_change_password_by_phone = 0x7f070004;
        public static final int dialog_float_change_password_by_phone_land = 0x7f070005;
        public static final int dialog_float_change_password_land = 0x7f070006;
        public static final int dialog_float_charge = 0x7f070007;
        public static final int dialog_float_charge_land = 0x7f070008;
        public static final int dialog_float_find_pwd_by_phone = 0x7f070009;
        public static final int dialog_float_find_pwd_by_phone_land = 0x7f07000a;
        public static final int dialog_float_get_gift = 0x7f07000b;
        public static final int dialog_float_get_gift_land = 0x7f07000c;
        public static final int dialog_float_gongzhonghao = 0x7f07000d;
        public static final int dialog_float_gongzhonghao_land = 0x7f07000e;
        public static final int dialog_float_gongzhonghao_land2 = 0x7f07000f;
        public static final int dialog_float_home = 0x7f070010;
        public static final int dialog_float_home_land = 0x7f070011;
        public static final int dialog_float_idverify = 0x7f070012;
        public static final int dialog_float_idverify_land = 0x7f070013;
        public static final int dialog_float_message = 0x7f070014;
        public static final int dialog_float_message_content = 0x7f070015;
        public static final int dialog_float_message_content_land = 0x7f070016;
        public static final int dialog_float_message_land = 0x7f070017;
        public static final int dialog_float_ticket = 0x7f070018;
        public static final int dialog_float_ticket_land = 0x7f070019;
        public static final int dialog_float_userinfo = 0x7f07001a;
        public static final int dialog_float_userinfo_land = 0x7f07001b;
        public static final int dialog_idverify_force = 0x7f07001c;
        public static final int dialog_idverify_force_land = 0x7f07001d;
        public static final int dialog_layout_login = 0x7f07001e;
        public static final int dialog_layout_login_acount = 0x7f07001f;
        public static final int dialog_layout_login_phone = 0x7f070020;
        public static final int dialog_layout_reg_acount = 0x7f070021;
        public static final int dialog_layout_screenshot = 0x7f070022;
        public static final int dialog_loadinglogin = 0x7f070023;
        public static final int dialog_pay_comfirm = 0x7f070024;
        public static final int dialog_vip = 0x7f070025;
        public static final int dialog_webview = 0x7f070026;
        public static final int dialog_youbi_pay_comfirm = 0x7f070027;
        public static final int dialog_youbi_pay_tips = 0x7f070028;
        public static final int updata_tips_dialog = 0x7f07002a;
        public static final int yy_activity_login = 0x7f07002b;
        public static final int yy_activity_login_land = 0x7f07002c;
        public static final int yy_fragment_account_login = 0x7f07002d;
        public static final int yy_fragment_account_quickreg = 0x7f07002e;
        public static final int yy_fragment_account_reg = 0x7f07002f;
        public static final int yy_fragment_phone_login = 0x7f070030;
        public static final int yy_item_ticket = 0x7f070031;
        public static final int yy_item_ticket_header = 0x7f070032;
        public static final int yy_item_ticket_header2 = 0x7f070033;
        public static final int yy_item_ticket_pay = 0x7f070034;
        public static final int zw_activity_empty = 0x7f070035;
        public static final int zw_activity_protocol = 0x7f070036;
        public static final int zw_date_picker = 0x7f070037;
        public static final int zw_dialog_check_timeout_tips = 0x7f070038;
        public static final int zw_dialog_exit = 0x7f070039;
        public static final int zw_dialog_exit200188 = 0x7f07003a;
        public static final int zw_dialog_fcm_tips = 0x7f07003b;
        public static final int zw_dialog_float_gift = 0x7f07003c;
        public static final int zw_dialog_float_gift_land = 0x7f07003d;
        public static final int zw_dialog_float_vip_register = 0x7f07003e;
        public static final int zw_dialog_float_vip_register_land = 0x7f07003f;
        public static final int zw_dialog_float_vip_register_rule = 0x7f070040;
        public static final int zw_dialog_layout_privacy_tips1 = 0x7f070041;
        public static final int zw_dialog_switch_confirm = 0x7f070042;
        public static final int zw_dialog_tips = 0x7f070043;
        public static final int zw_dialog_tips_land = 0x7f070044;
        public static final int zw_dialog_update = 0x7f070045;
        public static final int zw_dialog_vip_service = 0x7f070046;
        public static final int zw_dialog_vip_service_land = 0x7f070047;
        public static final int zw_item_gift = 0x7f070048;
        public static final int zw_item_gift_code = 0x7f070049;
        public static final int zw_item_menu = 0x7f07004a;
        public static final int zw_item_message = 0x7f07004b;
        public static final int zw_item_pay = 0x7f07004c;
        public static final int zw_layout_progress_dialog = 0x7f07004d;
        public static final int zw_toast_layout = 0x7f07004e;
        public static final int zw_uc_server_float_window = 0x7f07004f;
        public static final int zw_windows_float_guidance = 0x7f070050;

        private layout() {
        }
    }

    public static final class string {
        public static final int KEFU_URL = 0x7f090000;
        public static final int WALLET_URL = 0x7f090001;
        public static final int gzh = 0x7f090003;
        public static final int id_verify_tips = 0x7f090004;
        public static final int vip_string = 0x7f090005;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0000;
        public static final int AppTheme = 0x7f0a0001;
        public static final int dialogFullScreen = 0x7f0a0002;
        public static final int zw_dialogFullScreen = 0x7f0a0003;
        public static final int zw_simple_dialog = 0x7f0a0004;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] BadgeView = {0x7f020000, 0x7f020001, 0x7f020002, 0x7f020003, 0x7f020004, 0x7f020005, 0x7f020006, 0x7f020007, 0x7f020008, 0x7f020009, 0x7f02000a, 0x7f02000b, 0x7f02000c, 0x7f02000d, 0x7f02000e, 0x7f02000f, 0x7f020010, 0x7f020011};
        public static final int BadgeView_badgeBackgroundColor = 0x00000000;
        public static final int BadgeView_badgeBorderColor = 0x00000001;
        public static final int BadgeView_badgeBorderWidth = 0x00000002;
        public static final int BadgeView_badgeBottom = 0x00000003;
        public static final int BadgeView_badgeLeft = 0x00000004;
        public static final int BadgeView_badgeNum = 0x00000005;
        public static final int BadgeView_badgeNumColor = 0x00000006;
        public static final int BadgeView_badgeNumPre = 0x00000007;
        public static final int BadgeView_badgeNumSize = 0x00000008;
        public static final int BadgeView_badgeRedSize = 0x00000009;
        public static final int BadgeView_iconHeight = 0x0000000a;
        public static final int BadgeView_iconSize = 0x0000000b;
        public static final int BadgeView_iconSrc = 0x0000000c;
        public static final int BadgeView_iconWidth = 0x0000000d;
        public static final int BadgeView_showNum = 0x0000000e;
        public static final int BadgeView_text = 0x0000000f;
        public static final int BadgeView_textColor = 0x00000010;
        public static final int BadgeView_textSize = 0x00000011;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 0x7f0c0001;

        private xml() {
        }
    }
}
