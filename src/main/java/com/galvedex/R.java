package com.galvedex;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int close_btn_margin = 2131165313;
        public static final int close_btn_width = 2131165314;
        public static final int close_view_corner_radius;
        public static final int fab_margin = 2131165778;
        public static final int pre_load_close_btn_id = 2131165972;

        static {
            close_view_corner_radius = 2131165315;
        }

        private dimen() {
        }
    }

    public static final class id {
        public static final int closeLayout;
        public static final int close_view_btn;
        public static final int close_view_reward_img;
        public static final int close_view_text;
        public static final int pre_load_close_btn = 2131362387;
        public static final int preloadWebviewActivity;
        public static final int webview;
        public static final int webviewActivity = 2131362669;

        static {
            closeLayout = 2131362018;
            close_view_btn = 2131362019;
            close_view_reward_img = 2131362020;
            close_view_text = 2131362021;
            preloadWebviewActivity = 2131362388;
            webview = 2131362668;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_app_luck_pre_load_web_view;
        public static final int activity_app_luck_web_view;
        public static final int activity_close_layout = 2131558431;

        static {
            activity_app_luck_pre_load_web_view = 2131558429;
            activity_app_luck_web_view = 2131558430;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int reward_text;

        static {
            reward_text = 2131886392;
        }

        private string() {
        }
    }

    public static final class drawable {
        public static final int close = 2131231027;
        public static final int reward = 2131231220;

        private drawable() {
        }
    }

    public static final class style {
        public static final int Theme_Appluckintergrationguideuniwebviewandroid_AppBarOverlay = 2131952101;
        public static final int Theme_Appluckintergrationguideuniwebviewandroid_PopupOverlay = 2131952102;

        private style() {
        }
    }
}
