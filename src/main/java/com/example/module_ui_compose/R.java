package com.example.module_ui_compose;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int indicatorBgResId = 2130903751;
        public static int indicatorHeight = 2130903756;
        public static int indicatorWidth = 2130903760;
        public static int innerLeftMargin = 2130903763;
        public static int innerRightMargin = 2130903764;
        public static int mTextBgDefResId = 2130904050;
        public static int mTextBgSelectResId = 2130904051;
        public static int mTextColorDef = 2130904052;
        public static int mTextColorSelect = 2130904053;
        public static int preview = 2130904308;
        public static int textSize = 2130904767;
        public static int textSizeSel = 2130904768;
        public static int viewHeight = 2130904904;
        public static int viewWidth = 2130904910;
    }

    public static final class drawable {
        private drawable() {}

        public static int module_ic_coil_error = 2131165661;
        public static int module_ic_coil_placeholder = 2131165662;
    }

    public static final class id {
        private id() {}

        public static int appbar_layout = 2131230820;
        public static int bannerContainer = 2131230832;
        public static int informationFlowContainer = 2131231116;
        public static int ivBack = 2131231128;
        public static int noPreview = 2131231947;
        public static int openLeft = 2131231973;
        public static int openRight = 2131231974;
        public static int tablayout = 2131232249;
        public static int title = 2131232295;
        public static int viewpager = 2131232502;
        public static int web = 2131232505;
    }

    public static final class layout {
        private layout() {}

        public static int activity_web = 2131427381;
        public static int banner_ad_layout = 2131427386;
        public static int indicator_viewpager_test = 2131427451;
        public static int info_ad_layout = 2131427452;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int icon_fh_white = 2131624073;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] ImgTabLayout = new int[] { 2130903751, 2130903756, 2130903760, 2130903763, 2130903764, 2130904050, 2130904051, 2130904052, 2130904053, 2130904767, 2130904768, 2130904904, 2130904910 };
        public static int ImgTabLayout_indicatorBgResId = 0;
        public static int ImgTabLayout_indicatorHeight = 1;
        public static int ImgTabLayout_indicatorWidth = 2;
        public static int ImgTabLayout_innerLeftMargin = 3;
        public static int ImgTabLayout_innerRightMargin = 4;
        public static int ImgTabLayout_mTextBgDefResId = 5;
        public static int ImgTabLayout_mTextBgSelectResId = 6;
        public static int ImgTabLayout_mTextColorDef = 7;
        public static int ImgTabLayout_mTextColorSelect = 8;
        public static int ImgTabLayout_textSize = 9;
        public static int ImgTabLayout_textSizeSel = 10;
        public static int ImgTabLayout_viewHeight = 11;
        public static int ImgTabLayout_viewWidth = 12;
        public static int[] SwipeItemLayout = new int[] { 2130904308 };
        public static int SwipeItemLayout_preview = 0;
    }
}
