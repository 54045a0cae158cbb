package com.dev.module_image_processing;

public final class R {

    public static final class drawable {
        public static int module_img_process_icon_fh = 2131165663;
        public static int module_img_process_icon_sliding = 2131165664;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int module_img_process_img_clh_qpmw = 2131624173;
        public static int module_img_process_img_clh_sxwzcc = 2131624174;
        public static int module_img_process_img_clh_syqc = 2131624175;
        public static int module_img_process_img_clq_qpmw = 2131624176;
        public static int module_img_process_img_clq_sxwzcc = 2131624177;
        public static int module_img_process_img_clq_syqc = 2131624178;
        public static int module_img_process_img_sbjg_psjc = 2131624179;
        public static int module_img_process_img_yt_psjc = 2131624180;

        private mipmap() {
        }
    }

    public static final class string {
        public static int back = 2131820576;
        public static int handwritten_erase = 2131820640;
        public static int home = 2131820643;
        public static int manipulation_detection = 2131820757;
        public static int moire_remove = 2131820789;
        public static int watermark_remove = 2131821175;

        private string() {
        }
    }

    private R() {
    }
}
