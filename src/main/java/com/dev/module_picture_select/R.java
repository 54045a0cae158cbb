package com.dev.module_picture_select;

public final class R {

    public static final class color {
        public static int dialog_bg_color = 2131034242;
        public static int dialog_cancel_color = 2131034243;
        public static int dialog_title_color = 2131034244;
        public static int main_bg_color = 2131034756;

        private color() {
        }
    }

    public static final class drawable {
        public static int aa_icon_16_9 = 2131165224;
        public static int aa_icon_1_1 = 2131165225;
        public static int aa_icon_3_4 = 2131165226;
        public static int aa_icon_4_3 = 2131165227;
        public static int aa_icon_9_16 = 2131165228;
        public static int aa_icon_check_box_01 = 2131165229;
        public static int aa_icon_material_download = 2131165230;
        public static int aa_icon_material_download_02 = 2131165231;
        public static int aa_spjj_jz = 2131165233;
        public static int auto_side_scrap_selector = 2131165318;
        public static int check_box_selector = 2131165345;
        public static int custom_progress_circle_pbar = 2131165347;
        public static int dialog_bg = 2131165358;
        public static int dialog_bg_dark = 2131165359;
        public static int horizontal_progress_bar_bg = 2131165369;
        public static int ic_photo_album_video = 2131165392;
        public static int ic_play_circle_outline_white_48dp = 2131165393;
        public static int icon_calendar = 2131165398;
        public static int icon_camera = 2131165399;
        public static int icon_checkbox_selection_01 = 2131165400;
        public static int icon_checkbox_selection_02 = 2131165401;
        public static int icon_microphone = 2131165406;
        public static int icon_orientation = 2131165407;
        public static int icon_photoalbum = 2131165408;
        public static int icon_red_circle_progress = 2131165409;
        public static int icon_sensor = 2131165410;
        public static int icon_shutdown_01 = 2131165411;
        public static int icon_store = 2131165412;
        public static int icon_telephone = 2131165413;
        public static int pic_loading_anim = 2131165731;
        public static int picture_select_btn_selector = 2131165736;
        public static int picture_select_tab_selector = 2131165737;
        public static int shape_bottom_select_photo_bg = 2131165830;
        public static int shape_btn_cancel_bg = 2131165831;
        public static int shape_btn_determine_bg = 2131165832;
        public static int shape_cancel_btn_bg = 2131165833;
        public static int shape_category_bg = 2131165834;
        public static int shape_category_bg_sel = 2131165835;
        public static int shape_check_box_bg = 2131165836;
        public static int shape_confirm_btn_bg = 2131165837;
        public static int shape_corn_select_ratio_select_bg = 2131165838;
        public static int shape_handler_video_dialog_bg = 2131165840;
        public static int shape_icon_bg = 2131165841;
        public static int shape_select_item_bg = 2131165845;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomContainer = 2131230846;
        public static int bottomRecyclerView = 2131230848;
        public static int btnAutoSideScrap = 2131230870;
        public static int checkbox = 2131230914;
        public static int cvLine = 2131230956;
        public static int dialogRoot = 2131230976;
        public static int itemContainer = 2131231123;
        public static int ivCategory = 2131231132;
        public static int ivCheck11 = 2131231133;
        public static int ivCheck169 = 2131231134;
        public static int ivCheck34 = 2131231135;
        public static int ivCheck43 = 2131231136;
        public static int ivCheck916 = 2131231137;
        public static int ivClose = 2131231138;
        public static int ivClosePreview = 2131231139;
        public static int ivCover = 2131231140;
        public static int ivDelete = 2131231141;
        public static int ivDownloading = 2131231142;
        public static int ivIcon = 2131231147;
        public static int ivPause = 2131231153;
        public static int ivPlay = 2131231158;
        public static int ivPreviewBtn = 2131231160;
        public static int ivPreviewImg = 2131231161;
        public static int ivStartDownload = 2131231170;
        public static int iv_thumbnail = 2131231189;
        public static int localTabView = 2131231846;
        public static int localViewPager = 2131231847;
        public static int materialPreviewContainer = 2131231858;
        public static int media_thumbnail = 2131231881;
        public static int normalBar = 2131231952;
        public static int pbCopyProgress = 2131232012;
        public static int pbLoadView = 2131232013;
        public static int photoView = 2131232031;
        public static int ratio_16v9_icon = 2131232076;
        public static int ratio_16v9_ll = 2131232077;
        public static int ratio_16v9_tv = 2131232078;
        public static int ratio_1v1_icon = 2131232079;
        public static int ratio_1v1_ll = 2131232080;
        public static int ratio_1v1_tv = 2131232081;
        public static int ratio_3v4_icon = 2131232082;
        public static int ratio_3v4_ll = 2131232083;
        public static int ratio_3v4_tv = 2131232084;
        public static int ratio_4v3_icon = 2131232085;
        public static int ratio_4v3_ll = 2131232086;
        public static int ratio_4v3_tv = 2131232087;
        public static int ratio_9v16_icon = 2131232088;
        public static int ratio_9v16_ll = 2131232089;
        public static int ratio_9v16_tv = 2131232090;
        public static int recyclerView = 2131232094;
        public static int rlContent = 2131232111;
        public static int rvAlbumView = 2131232122;
        public static int rvCategoryView = 2131232123;
        public static int selectBgView = 2131232162;
        public static int selectContainer = 2131232163;
        public static int stockVideoTabView = 2131232232;
        public static int stockVideoViewPager = 2131232233;
        public static int tabBarContainer = 2131232242;
        public static int tvAlbumName = 2131232351;
        public static int tvCanSelectCount = 2131232353;
        public static int tvCancel = 2131232354;
        public static int tvConfirm = 2131232359;
        public static int tvContent = 2131232360;
        public static int tvCount = 2131232362;
        public static int tvCountTips = 2131232363;
        public static int tvCurrentProgress = 2131232364;
        public static int tvDetermine = 2131232366;
        public static int tvDuration = 2131232367;
        public static int tvGoNext = 2131232369;
        public static int tvNoDataTips = 2131232375;
        public static int tvPosition = 2131232378;
        public static int tvProgressTips = 2131232380;
        public static int tvSelectNum = 2131232383;
        public static int tvSingleSelectName = 2131232389;
        public static int tvStockVideo = 2131232393;
        public static int tvTitle = 2131232402;
        public static int tvTop = 2131232405;
        public static int tvVideoDuration = 2131232407;
        public static int videoCoverView = 2131232479;
        public static int videoView = 2131232480;
        public static int video_duration = 2131232482;
        public static int viewPager = 2131232491;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_material_preview = 2131427366;
        public static int activity_picture_select = 2131427372;
        public static int activity_play_video = 2131427373;
        public static int dialog_fragment_select_ratio = 2131427419;
        public static int dialog_permission_preview = 2131427421;
        public static int fragment_local_media_container = 2131427430;
        public static int fragment_select_net_pic = 2131427435;
        public static int fragment_select_video = 2131427436;
        public static int fragment_stock_video_container = 2131427437;
        public static int handler_video_dialog_layout = 2131427447;
        public static int item_album_info_layout = 2131427453;
        public static int item_material_lib_layout = 2131427458;
        public static int item_net_pic_info_layout = 2131427460;
        public static int material_tab_item_layout = 2131427654;
        public static int picture_bottom_preview_item_layout = 2131427734;
        public static int picture_select_item_layout = 2131427736;
        public static int preview_material_item_layout = 2131427737;
        public static int progress_dialog_layout = 2131427738;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int aa_icon_photo_more_expend_01 = 2131624064;
        public static int aa_spjj_db_sc = 2131624065;
        public static int aa_spjj_gb = 2131624066;
        public static int icon_photo_preview = 2131624075;
        public static int jianji_load = 2131624086;
        public static int lib_icon_back_white = 2131624087;
        public static int lib_icon_black_back = 2131624088;
        public static int lib_video_pause = 2131624089;
        public static int lib_video_play = 2131624090;
        public static int module_file_scan_icon_xz_zdqb_nor = 2131624130;
        public static int module_file_scan_icon_xz_zdqb_sel = 2131624131;
        public static int pic_loading = 2131624254;

        private mipmap() {
        }
    }

    public static final class string {
        public static int btn_make_video_dialog_tips = 2131820587;
        public static int go_start_make = 2131820639;
        public static int material_download_error = 2131820760;
        public static int material_download_file = 2131820761;
        public static int material_download_success = 2131820762;
        public static int material_nodata_tips_btn_name = 2131820773;
        public static int material_ratio_cancel = 2131820774;
        public static int material_ratio_determine = 2131820775;
        public static int material_select_error = 2131820776;
        public static int material_stock_video_name = 2131820780;
        public static int max_count_tips = 2131820788;
        public static int picsel_allow_album_perm = 2131820878;
        public static int picsel_allow_storage_perm = 2131820879;
        public static int select_can_count_photo_tips = 2131820967;
        public static int select_count_photo_tips = 2131820968;
        public static int select_count_small_mincount = 2131820969;
        public static int select_ratio_landscape = 2131820970;
        public static int select_ratio_portrait = 2131820971;
        public static int select_ratio_title = 2131820972;
        public static int select_tab_all = 2131820973;
        public static int select_tab_photo = 2131820974;
        public static int select_tab_video = 2131820975;
        public static int share_tips = 2131820977;
        public static int video_export_progress = 2131821173;
        public static int video_make_progress = 2131821174;

        private string() {
        }
    }

    public static final class style {
        public static int BasePictureAppTheme = 2131886386;
        public static int CustomCheckBoxTheme = 2131886393;
        public static int StyleBaseDialog = 2131886543;

        private style() {
        }
    }

    public static final class xml {
        public static int picture_module_file_paths = 2132017155;

        private xml() {
        }
    }

    private R() {
    }
}
