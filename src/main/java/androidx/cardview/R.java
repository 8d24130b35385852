package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968721;
        public static final int cardCornerRadius = 2130968722;
        public static final int cardElevation = 2130968723;
        public static final int cardMaxElevation = 2130968725;
        public static final int cardPreventCornerOverlap = 2130968726;
        public static final int cardUseCompatPadding = 2130968727;
        public static final int cardViewStyle = 2130968728;
        public static final int contentPadding = 2130968867;
        public static final int contentPaddingBottom = 2130968868;
        public static final int contentPaddingLeft = 2130968870;
        public static final int contentPaddingRight = 2130968871;
        public static final int contentPaddingTop = 2130968873;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099690;
        public static final int cardview_light_background = 2131099691;
        public static final int cardview_shadow_end_color = 2131099692;
        public static final int cardview_shadow_start_color = 2131099693;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165267;
        public static final int cardview_default_elevation = 2131165268;
        public static final int cardview_default_radius = 2131165269;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131886095;
        public static final int CardView = 2131886361;
        public static final int CardView_Dark = 2131886362;
        public static final int CardView_Light = 2131886363;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView = {16843071, 16843072, 2130968721, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130968867, 2130968868, 2130968870, 2130968871, 2130968873};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }
    }
}
