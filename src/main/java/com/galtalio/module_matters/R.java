package com.galtalio.module_matters;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int preview = 2130904308;

        private attr() {
        }
    }

    public static final class drawable {
        public static int aa_icon_xiala = 2131165232;
        public static int bg_shixiang = 2131165331;
        public static int btn_beiwang_shanchu = 2131165334;
        public static int ic_add = 2131165373;
        public static int ic_fanhui = 2131165383;
        public static int ic_shixiang_done = 2131165395;
        public static int ic_shixiang_nor = 2131165396;
        public static int shape_add_matters_bg = 2131165824;
        public static int shape_add_matters_edit_bg = 2131165825;
        public static int shape_add_matters_edit_bg2 = 2131165826;
        public static int shape_matters_btn_bg = 2131165842;

        private drawable() {
        }
    }

    public static final class id {
        public static int cancel = 2131230898;
        public static int day = 2131230961;
        public static int et_desc = 2131231025;
        public static int et_name = 2131231026;
        public static int hour = 2131231086;
        public static int iv_add = 2131231177;
        public static int iv_check = 2131231179;
        public static int iv_delete = 2131231180;
        public static int iv_fanhui = 2131231182;
        public static int min = 2131231894;
        public static int month = 2131231898;
        public static int noPreview = 2131231947;
        public static int openLeft = 2131231973;
        public static int openRight = 2131231974;
        public static int recyclerview = 2131232096;
        public static int second = 2131232160;
        public static int tabLayout = 2131232243;
        public static int timepicker = 2131232293;
        public static int tv_cancel = 2131232418;
        public static int tv_complete = 2131232421;
        public static int tv_confirm = 2131232422;
        public static int tv_end_time = 2131232430;
        public static int tv_start_time = 2131232443;
        public static int tv_time = 2131232444;
        public static int tv_title = 2131232445;
        public static int viewpager = 2131232502;
        public static int year = 2131232525;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_matters = 2131427367;
        public static int dialog_fragment_add_matters = 2131427417;
        public static int fragment_matters_item = 2131427431;
        public static int item_matters = 2131427459;
        public static int pickerview_custom_lunar = 2131427731;

        private layout() {
        }
    }

    public static final class styleable {
        public static int[] SwipeItemLayout = new int[]{2130904308};
        public static int SwipeItemLayout_preview;

        private styleable() {
        }
    }
}
