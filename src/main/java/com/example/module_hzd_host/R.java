package com.example.module_hzd_host;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int hp_gj_dialog_enter_anim = 2130772050;

    public static int hp_gj_dialog_exit_anim = 2130772051;
  }

  public static final class drawable {
    private drawable() {}

    public static int hp_gj_bottom_dialog_background = 2131165370;

    public static int hp_gj_button_bg = 2131165371;

    public static int hp_gj_color_selected_back = 2131165372;

    public static int update_bg = 2131166023;

    public static int wallpaper_tab_yuanjiao1 = 2131166025;

    public static int wallpaper_tab_yuanjiao2 = 2131166026;
  }

  public static final class id {
    private id() {}

    public static int appbar_layout = 2131230820;

    public static int bt_back_color = 2131230867;

    public static int bt_submit = 2131230868;

    public static int bt_text_color = 2131230869;

    public static int dateTimePicker = 2131230959;

    public static int detail_pager = 2131230975;

    public static int edit_text = 2131231008;

    public static int etAddress = 2131231020;

    public static int etContent = 2131231021;

    public static int etContent2 = 2131231022;

    public static int etTitle = 2131231024;

    public static int flContainer = 2131231049;

    public static int flowTag = 2131231055;

    public static int full_back = 2131231065;

    public static int img_close_dialog = 2131231105;

    public static int informationFlowContainer = 2131231116;

    public static int ivAdd = 2131231127;

    public static int ivBack = 2131231128;

    public static int ivBanner = 2131231129;

    public static int ivBg = 2131231130;

    public static int ivDelete = 2131231141;

    public static int ivEdit = 2131231143;

    public static int ivModify = 2131231150;

    public static int ivNothing = 2131231151;

    public static int ivNoting = 2131231152;

    public static int ivPic = 2131231154;

    public static int ivPic2 = 2131231155;

    public static int ivPoster = 2131231159;

    public static int ivSave = 2131231162;

    public static int ivScan = 2131231163;

    public static int ivSeletPic = 2131231165;

    public static int ivSeletPic2 = 2131231166;

    public static int ivSetting = 2131231167;

    public static int ivState = 2131231171;

    public static int ivTicket = 2131231172;

    public static int ivTitle = 2131231173;

    public static int ivTopBg = 2131231174;

    public static int ivXian = 2131231175;

    public static int ivZhiDing = 2131231176;

    public static int lLayout_bg = 2131231806;

    public static int layout_root = 2131231811;

    public static int linearLayout2 = 2131231824;

    public static int llSeletTime = 2131231832;

    public static int llSetting = 2131231833;

    public static int main = 2131231853;

    public static int picture_js_download = 2131232033;

    public static int radio_group = 2131232072;

    public static int radio_normal = 2131232073;

    public static int radio_rainbow = 2131232074;

    public static int rootLayout = 2131232114;

    public static int rvList = 2131232125;

    public static int seek_bar = 2131232161;

    public static int setScreen = 2131232172;

    public static int setWallpaper = 2131232173;

    public static int tablayout = 2131232249;

    public static int text_color_set = 2131232275;

    public static int text_normal = 2131232280;

    public static int text_rainbow = 2131232281;

    public static int tvAddress = 2131232349;

    public static int tvAddressIcon = 2131232350;

    public static int tvCanel = 2131232355;

    public static int tvCity = 2131232358;

    public static int tvContent = 2131232360;

    public static int tvEndTime = 2131232368;

    public static int tvJieJiCancel = 2131232370;

    public static int tvJieJiFinish = 2131232371;

    public static int tvJieJiYanWu = 2131232372;

    public static int tvMore = 2131232374;

    public static int tvNum = 2131232377;

    public static int tvStart = 2131232390;

    public static int tvStartTime = 2131232392;

    public static int tvSure = 2131232395;

    public static int tvTab1 = 2131232396;

    public static int tvTab2 = 2131232397;

    public static int tvTab3 = 2131232398;

    public static int tvTab4 = 2131232399;

    public static int tvTime = 2131232400;

    public static int tvTitle = 2131232402;

    public static int tvZm = 2131232410;

    public static int tv_font_size = 2131232432;

    public static int tv_title = 2131232445;

    public static int viewBg = 2131232488;

    public static int viewpager = 2131232502;

    public static int xbanner = 2131232523;
  }

  public static final class layout {
    private layout() {}

    public static int activity_dangmu = 2131427356;

    public static int activity_dangmu_container = 2131427357;

    public static int activity_fanfan_record = 2131427358;

    public static int activity_fanfan_record_add = 2131427359;

    public static int activity_gojieji = 2131427360;

    public static int activity_hp_gong_ju_full_text = 2131427363;

    public static int activity_jieji_add = 2131427364;

    public static int activity_jieji_update = 2131427365;

    public static int activity_more_ticketpage = 2131427368;

    public static int activity_picture_details = 2131427371;

    public static int activity_ticket_update = 2131427378;

    public static int activity_tickets_add_page = 2131427379;

    public static int dialog_jieji_state = 2131427420;

    public static int fragment_dangmu = 2131427428;

    public static int fragment_tab = 2131427439;

    public static int fragment_tickets_homepage = 2131427442;

    public static int fragment_tickets_scanpage = 2131427443;

    public static int fragment_tickets_starpage = 2131427444;

    public static int fragment_wallpaper_subpage = 2131427445;

    public static int fragment_zuiji_schedule = 2131427446;

    public static int item_bz = 2131427454;

    public static int item_jieji_style1 = 2131427457;

    public static int item_panpai_style_1 = 2131427461;

    public static int item_ticket_style1 = 2131427464;

    public static int layout_empty = 2131427739;

    public static int layout_setting_dialog = 2131427639;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int a_aquanpingzimu_ban_1 = 2131623936;

    public static int a_aquanpingzimu_ban_3 = 2131623937;

    public static int a_fangpai2_ban_1 = 2131623938;

    public static int a_fangpai2_ban_4 = 2131623939;

    public static int a_fangpai_ban_1 = 2131623940;

    public static int a_fangpai_ban_3 = 2131623941;

    public static int a_img_bz_1 = 2131623947;

    public static int a_img_bz_10 = 2131623948;

    public static int a_img_bz_11 = 2131623949;

    public static int a_img_bz_12 = 2131623950;

    public static int a_img_bz_13 = 2131623951;

    public static int a_img_bz_14 = 2131623952;

    public static int a_img_bz_15 = 2131623953;

    public static int a_img_bz_16 = 2131623954;

    public static int a_img_bz_17 = 2131623955;

    public static int a_img_bz_18 = 2131623956;

    public static int a_img_bz_19 = 2131623957;

    public static int a_img_bz_2 = 2131623958;

    public static int a_img_bz_20 = 2131623959;

    public static int a_img_bz_21 = 2131623960;

    public static int a_img_bz_22 = 2131623961;

    public static int a_img_bz_23 = 2131623962;

    public static int a_img_bz_24 = 2131623963;

    public static int a_img_bz_25 = 2131623964;

    public static int a_img_bz_26 = 2131623965;

    public static int a_img_bz_27 = 2131623966;

    public static int a_img_bz_28 = 2131623967;

    public static int a_img_bz_29 = 2131623968;

    public static int a_img_bz_3 = 2131623969;

    public static int a_img_bz_30 = 2131623970;

    public static int a_img_bz_31 = 2131623971;

    public static int a_img_bz_32 = 2131623972;

    public static int a_img_bz_33 = 2131623973;

    public static int a_img_bz_34 = 2131623974;

    public static int a_img_bz_35 = 2131623975;

    public static int a_img_bz_36 = 2131623976;

    public static int a_img_bz_37 = 2131623977;

    public static int a_img_bz_38 = 2131623978;

    public static int a_img_bz_39 = 2131623979;

    public static int a_img_bz_4 = 2131623980;

    public static int a_img_bz_40 = 2131623981;

    public static int a_img_bz_41 = 2131623982;

    public static int a_img_bz_42 = 2131623983;

    public static int a_img_bz_43 = 2131623984;

    public static int a_img_bz_44 = 2131623985;

    public static int a_img_bz_45 = 2131623986;

    public static int a_img_bz_46 = 2131623987;

    public static int a_img_bz_47 = 2131623988;

    public static int a_img_bz_48 = 2131623989;

    public static int a_img_bz_49 = 2131623990;

    public static int a_img_bz_5 = 2131623991;

    public static int a_img_bz_50 = 2131623992;

    public static int a_img_bz_51 = 2131623993;

    public static int a_img_bz_52 = 2131623994;

    public static int a_img_bz_53 = 2131623995;

    public static int a_img_bz_6 = 2131623996;

    public static int a_img_bz_7 = 2131623997;

    public static int a_img_bz_8 = 2131623998;

    public static int a_img_bz_9 = 2131623999;

    public static int a_jieji_ban_3 = 2131624000;

    public static int a_jieji_ban_5 = 2131624001;

    public static int a_jiejijilu_ban_2 = 2131624002;

    public static int a_jiejijilu_ban_3 = 2131624003;

    public static int a_jiejijilu_ban_4 = 2131624004;

    public static int a_jiejijilu_ban_5 = 2131624005;

    public static int a_jiejijilu_ban_6 = 2131624006;

    public static int a_jiejijilu_ban_7 = 2131624007;

    public static int a_jiejirichen_ban_2 = 2131624008;

    public static int a_jiejiwancheng_ban_1 = 2131624009;

    public static int a_jiejiwancheng_ban_2 = 2131624010;

    public static int a_lbtu_ban_1 = 2131624015;

    public static int a_lbtu_ban_2 = 2131624016;

    public static int a_lbtu_ban_3 = 2131624017;

    public static int a_lbtu_ban_4 = 2131624018;

    public static int a_pwsm_ban_1 = 2131624019;

    public static int a_pwsm_ban_2 = 2131624020;

    public static int a_pwtj_ban_5 = 2131624021;

    public static int a_shouye_ban_1 = 2131624022;

    public static int a_shouye_ban_10 = 2131624023;

    public static int a_shouye_ban_11 = 2131624024;

    public static int a_shouye_ban_2 = 2131624025;

    public static int a_shouye_ban_3 = 2131624026;

    public static int a_shouye_ban_4 = 2131624027;

    public static int a_shouye_ban_5 = 2131624028;

    public static int a_shouye_ban_6 = 2131624029;

    public static int a_shouye_ban_9 = 2131624030;

    public static int a_shouye_noting = 2131624031;

    public static int a_sjkt_ban_1 = 2131624032;

    public static int a_sjkt_ban_2 = 2131624033;

    public static int a_sjkt_ban_3 = 2131624034;

    public static int a_tianjiajilu_ban_4 = 2131624035;

    public static int a_tianjiajilu_ban_5 = 2131624036;

    public static int a_ticket_1 = 2131624037;

    public static int a_ticket_2 = 2131624038;

    public static int a_ticket_3 = 2131624039;

    public static int a_ticket_4 = 2131624040;

    public static int a_ticket_5 = 2131624041;

    public static int a_ticket_6 = 2131624042;

    public static int a_xcqvxiao_ban_1 = 2131624052;

    public static int a_xcqvxiao_ban_2 = 2131624053;

    public static int a_xcyanwu_ban_1 = 2131624054;

    public static int a_xcyanwu_ban_2 = 2131624055;

    public static int a_xingjianmixin_ban_1 = 2131624056;

    public static int a_zxjlu_ban_1 = 2131624058;

    public static int a_zxjlu_ban_2 = 2131624059;

    public static int a_zxjlu_ban_3 = 2131624060;

    public static int a_zxjlu_ban_4 = 2131624061;

    public static int a_zxjlu_ban_5 = 2131624062;

    public static int a_zxjlu_ban_7 = 2131624063;

    public static int module_hp_gong_ju_img1 = 2131624171;

    public static int module_hp_gong_ju_img2 = 2131624172;

    public static int module_wallpaper_img10 = 2131624252;
  }

  public static final class style {
    private style() {}

    public static int AlertDialogStyle = 2131886084;

    public static int DialogWindowAnim = 2131886396;
  }
}
