package com.jalvivel.xygfzn;

public final class R {
    private R() {}

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int launcher_icon = 2131492865;
        private mipmap() {}
    }

    public static final class color {
        public static int ic_launcher_background = 2131034176;
        private color() {}
    }

    public static final class drawable {
        public static int launch_background = 2131165314;
        public static int brand_logo = 2131165263;
        public static int notification_icon = 2131165322;
        public static int ic_launcher_foreground = 2131165304;
        private drawable() {}
    }

    public static final class xml {
        public static int file_paths = 2131755008;
        private xml() {}
    }

    public static final class style {
        public static int NormalTheme = 2131624101;
        public static int LaunchTheme = 2131624100;
        private style() {}
    }
}
