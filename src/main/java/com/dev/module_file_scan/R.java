package com.dev.module_file_scan;

public final class R {
  private R() {
  }

  public static final class color {
    public static int co_sel_flash_tint = 2131034176;

    private color() {
    }
  }

  public static final class drawable {
    public static int baseline_radio_button_unchecked_24 = 2131165328;

    public static int icon_bianji = 2131165397;

    public static int icon_fh = 2131165402;

    public static int icon_fx = 2131165403;

    public static int icon_guanbi_tc = 2131165404;

    public static int icon_lsjl = 2131165405;

    public static int mdscan_loading_bg = 2131165646;

    public static int mdscan_shape_pb_bg = 2131165647;

    public static int mdscan_shape_pb_progress = 2131165648;

    public static int mdscan_shape_share_dialog_bg = 2131165649;

    public static int mdscan_shape_stuff_reco_result_bg = 2131165650;

    public static int module_file_scan_bg_sl_px = 2131165651;

    public static int module_file_scan_icon_bcdxc = 2131165652;

    public static int module_file_scan_icon_gb_px = 2131165653;

    public static int module_file_scan_icon_gd = 2131165654;

    public static int module_file_scan_icon_pdffx = 2131165655;

    public static int module_file_scan_icon_qq = 2131165656;

    public static int module_file_scan_icon_tpfx = 2131165657;

    public static int module_file_scan_icon_wx = 2131165658;

    public static int module_file_scan_icon_xz_zdqb_nor = 2131165659;

    public static int module_file_scan_icon_xz_zdqb_sel = 2131165660;

    public static int round_check_circle_24 = 2131165821;

    public static int shape_text_reco_mdscan = 2131165846;

    private drawable() {
    }
  }

  public static final class id {
    public static int cameraPreview = 2131230896;

    public static int cdview = 2131230905;

    public static int clBottom = 2131230918;

    public static int constraintLayout2 = 2131230934;

    public static int constraintLayout3 = 2131230935;

    public static int etTextRecoResult = 2131231023;

    public static int flContent = 2131231050;

    public static int flLoading = 2131231051;

    public static int flow = 2131231054;

    public static int ivBack = 2131231128;

    public static int ivFlash = 2131231145;

    public static int ivFormatIcon = 2131231146;

    public static int ivPic = 2131231154;

    public static int ivPickPhoto = 2131231156;

    public static int ivPicture = 2131231157;

    public static int ivSelect = 2131231164;

    public static int ivShareExcel = 2131231168;

    public static int ivShutter = 2131231169;

    public static int llRecoResult = 2131231831;

    public static int nsRecoResult = 2131231966;

    public static int pb = 2131232011;

    public static int rvFormat = 2131232124;

    public static int rvSimilar = 2131232126;

    public static int textView4 = 2131232273;

    public static int tv1 = 2131232345;

    public static int tv2 = 2131232346;

    public static int tv3 = 2131232347;

    public static int tvCopy = 2131232361;

    public static int tvSave = 2131232381;

    public static int tvSave2Local = 2131232382;

    public static int tvShare = 2131232384;

    public static int tvShareMore = 2131232385;

    public static int tvShareQQ = 2131232386;

    public static int tvShareWechat = 2131232387;

    public static int tvSimilar = 2131232388;

    public static int tvStartReco = 2131232391;

    public static int tvStuffName = 2131232394;

    public static int tvTitle = 2131232402;

    public static int tvWaitingText = 2131232408;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_new_camerapage = 2131427369;

    public static int activity_take_photo = 2131427376;

    public static int activity_text_recognize_mdscan = 2131427377;

    public static int custom_action_bar_layout = 2131427398;

    public static int dialog_share_reco_result = 2131427422;

    public static int fragment_pic_table_reco_result_mdscan = 2131427433;

    public static int fragment_stuff_reco_result_mdscan = 2131427438;

    public static int fragment_text_reco_result_mdscan = 2131427441;

    public static int item_stuff_similar = 2131427462;

    public static int item_text_reco_result_share_format = 2131427463;

    private layout() {
    }
  }

  public static final class mipmap {
    public static int icon_excel = 2131624072;

    public static int icon_pdf = 2131624074;

    public static int icon_ppt = 2131624076;

    public static int icon_tp = 2131624078;

    public static int icon_word = 2131624079;

    public static int icon_zhuanhuan_z = 2131624080;

    public static int mdscan_icon_fz_wzsb = 2131624094;

    public static int mdscan_icon_ts_djwz = 2131624095;

    public static int mdscan_icon_txtfx = 2131624096;

    public static int mdscan_icon_wordfx = 2131624097;

    public static int mdscan_icon_xz_gs_fx_sel = 2131624098;

    public static int module_file_scan_banner_home = 2131624099;

    public static int module_file_scan_bg_top_home = 2131624100;

    public static int module_file_scan_btn_bg_wc_wjsm = 2131624101;

    public static int module_file_scan_btn_mjcs = 2131624102;

    public static int module_file_scan_btn_photograph = 2131624103;

    public static int module_file_scan_btn_pzfy = 2131624104;

    public static int module_file_scan_btn_smjs = 2131624105;

    public static int module_file_scan_btn_tpzpdf = 2131624106;

    public static int module_file_scan_icon_cqcc = 2131624107;

    public static int module_file_scan_icon_hb_lj = 2131624108;

    public static int module_file_scan_icon_hd_lj = 2131624109;

    public static int module_file_scan_icon_lj_wjsm = 2131624110;

    public static int module_file_scan_icon_mine_tab_nor = 2131624111;

    public static int module_file_scan_icon_mine_tab_sel = 2131624112;

    public static int module_file_scan_icon_px_wjsm = 2131624113;

    public static int module_file_scan_icon_qbfw_cjfw = 2131624114;

    public static int module_file_scan_icon_qqbrh_lj = 2131624115;

    public static int module_file_scan_icon_sc_wjsm = 2131624116;

    public static int module_file_scan_icon_sgd = 2131624117;

    public static int module_file_scan_icon_sy_tab_nor = 2131624118;

    public static int module_file_scan_icon_sy_tab_sel = 2131624119;

    public static int module_file_scan_icon_syz_wjsm_nor = 2131624120;

    public static int module_file_scan_icon_syz_wjsm_sel = 2131624121;

    public static int module_file_scan_icon_tjwj = 2131624122;

    public static int module_file_scan_icon_wd_tab_nor = 2131624123;

    public static int module_file_scan_icon_wd_tab_sel = 2131624124;

    public static int module_file_scan_icon_xc = 2131624125;

    public static int module_file_scan_icon_xyb_zzb = 2131624126;

    public static int module_file_scan_icon_xyz_wjsm_nor = 2131624127;

    public static int module_file_scan_icon_xyz_wjsm_sel = 2131624128;

    public static int module_file_scan_icon_xz_wjsm = 2131624129;

    public static int module_file_scan_icon_yt_lj = 2131624132;

    public static int module_file_scan_icon_zdkx_cjfw = 2131624133;

    public static int module_file_scan_icon_zl_lj = 2131624134;

    public static int module_file_scan_jqjb_1 = 2131624135;

    public static int module_file_scan_jqjb_2 = 2131624136;

    public static int module_file_scan_jqjb_3 = 2131624137;

    public static int module_file_scan_jqjb_4 = 2131624138;

    public static int module_file_scan_lb_nor = 2131624139;

    public static int module_file_scan_lb_sel = 2131624140;

    public static int module_file_scan_new_banner_home_1 = 2131624141;

    public static int module_file_scan_new_banner_home_2 = 2131624142;

    public static int module_file_scan_new_banner_home_3 = 2131624143;

    public static int module_file_scan_new_bg_top_home = 2131624144;

    public static int module_file_scan_new_biaoqian_hot = 2131624145;

    public static int module_file_scan_new_biaoqian_new = 2131624146;

    public static int module_file_scan_new_btn_bgsb = 2131624147;

    public static int module_file_scan_new_btn_cjhy = 2131624148;

    public static int module_file_scan_new_btn_excelzpdf = 2131624149;

    public static int module_file_scan_new_btn_pdfzexcel = 2131624150;

    public static int module_file_scan_new_btn_pdfzppt = 2131624151;

    public static int module_file_scan_new_btn_pdfztp = 2131624152;

    public static int module_file_scan_new_btn_pdfzword = 2131624153;

    public static int module_file_scan_new_btn_psjc = 2131624154;

    public static int module_file_scan_new_btn_pzcg = 2131624155;

    public static int module_file_scan_new_btn_pzcmj = 2131624156;

    public static int module_file_scan_new_btn_pzfy = 2131624157;

    public static int module_file_scan_new_btn_pzsb = 2131624158;

    public static int module_file_scan_new_btn_qpmw = 2131624159;

    public static int module_file_scan_new_btn_sxcc = 2131624160;

    public static int module_file_scan_new_btn_syqc = 2131624161;

    public static int module_file_scan_new_btn_tpzpdf = 2131624162;

    public static int module_file_scan_new_btn_tpzword = 2131624163;

    public static int module_file_scan_new_btn_wbfy = 2131624164;

    public static int module_file_scan_new_btn_wjsb = 2131624165;

    public static int module_file_scan_new_btn_wjsm = 2131624166;

    public static int module_file_scan_new_btn_wordzpdf = 2131624167;

    public static int module_file_scan_new_btn_wordztp = 2131624168;

    public static int module_file_scan_new_btn_yyfy = 2131624169;

    public static int module_file_scan_new_title_home = 2131624170;

    public static int module_img_process_img_clh_qpmw = 2131624173;

    public static int module_img_process_img_clh_sxwzcc = 2131624174;

    public static int module_img_process_img_clh_syqc = 2131624175;

    public static int module_img_process_img_clq_qpmw = 2131624176;

    public static int module_img_process_img_clq_sxwzcc = 2131624177;

    public static int module_img_process_img_clq_syqc = 2131624178;

    public static int module_img_process_img_sbjg_psjc = 2131624179;

    public static int module_img_process_img_yt_psjc = 2131624180;

    public static int module_record_ic1 = 2131624181;

    public static int module_scan_home_img1 = 2131624188;

    public static int module_scan_home_img2 = 2131624189;

    public static int module_scan_ic1 = 2131624190;

    public static int module_scan_ic2 = 2131624191;

    public static int module_scan_ic3 = 2131624192;

    public static int module_scan_ic4 = 2131624193;

    public static int module_scan_ic5 = 2131624194;

    public static int module_scan_ic6 = 2131624195;

    public static int module_scan_ic7 = 2131624196;

    public static int module_scan_ic8 = 2131624197;

    public static int module_scan_ocr_ic1 = 2131624201;

    public static int module_scan_ocr_ic10 = 2131624202;

    public static int module_scan_ocr_ic11 = 2131624203;

    public static int module_scan_ocr_ic12 = 2131624204;

    public static int module_scan_ocr_ic13 = 2131624205;

    public static int module_scan_ocr_ic14 = 2131624206;

    public static int module_scan_ocr_ic15 = 2131624207;

    public static int module_scan_ocr_ic16 = 2131624208;

    public static int module_scan_ocr_ic17 = 2131624209;

    public static int module_scan_ocr_ic2 = 2131624210;

    public static int module_scan_ocr_ic3 = 2131624211;

    public static int module_scan_ocr_ic4 = 2131624212;

    public static int module_scan_ocr_ic5 = 2131624213;

    public static int module_scan_ocr_ic6 = 2131624214;

    public static int module_scan_ocr_ic7 = 2131624215;

    public static int module_scan_ocr_ic8 = 2131624216;

    public static int module_scan_ocr_ic9 = 2131624217;

    public static int module_scan_record_ic1 = 2131624218;

    public static int module_scan_tool_ic1 = 2131624220;

    public static int module_tool_wdzh_1 = 2131624244;

    public static int module_tool_wdzh_2 = 2131624245;

    public static int module_tool_wdzh_3 = 2131624246;

    public static int module_tool_wdzh_4 = 2131624247;

    public static int module_scan_icon_date = 2131624248;

    private mipmap() {
    }
  }

  public static final class string {
    public static int NoRecord1 = 2131820544;

    public static int NoRecord2 = 2131820545;

    public static int DeleteAllCan = 2131820546;

    private string() {
    }
  }

  public static final class style {
    public static int BottomSheetStyleWrapper = 2131886388;

    public static int MyBottomSheetDialog = 2131886435;

    private style() {
    }
  }

  public static final class xml {
    public static int provider_paths = 2132017156;

    private xml() {
    }
  }
}
