package com.andremion.music.cover;

public final class R {

    public static final class attr {
        public static final int shape = 2130969363;
        public static final int trackColor = 2130969545;

        private attr() {
        }
    }

    public static final class id {
        public static final int circle = 2131361921;
        public static final int rectangle = 2131362250;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951645;

        private string() {
        }
    }

    public static final class styleable {
        public static final int MusicCoverView_shape = 0;
        public static final int MusicCoverView_trackColor = 1;
        public static final int[] MusicCoverView = {2130969363, 2130969545};

        private styleable() {
        }
    }

    private R() {
    }
}
