package com.api.common.zjz;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_blue = 2131231013;
        public static final int ic_red = 2131231030;
        public static final int ic_white = 2131231033;
        public static final int zjz_zz = 2131231492;

        private drawable() {}
    }

    public static final class id {
        public static final int adLayout = 2131361890;
        public static final int cv_export = 2131362034;
        public static final int cv_image = 2131362035;
        public static final int cv_photo = 2131362036;
        public static final int cv_shared = 2131362038;
        public static final int cv_size = 2131362039;
        public static final int image = 2131362207;
        public static final int itemRoot = 2131362221;
        public static final int iv_blue = 2131362241;
        public static final int iv_red = 2131362252;
        public static final int iv_white = 2131362256;
        public static final int iv_zjz = 2131362257;
        public static final int recycler = 2131362504;
        public static final int tv_name = 2131363216;
        public static final int tv_select_desc = 2131363224;
        public static final int tv_size = 2131363228;

        private id() {}
    }

    public static final class layout {
        public static final int activity_make_zjz = 2131558442;
        public static final int activity_show_zjz = 2131558448;
        public static final int fragment_zjz_list = 2131558517;
        public static final int item_export = 2131558523;
        public static final int item_zjz_list = 2131558531;

        private layout() {}
    }
}
