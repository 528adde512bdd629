// Stand-in for youth Banner 1.x's BannerConfig: the style and indicator-gravity values Banner takes.
package com.youth.banner;

public class BannerConfig {
    /** Styles for setBannerStyle. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator positions for setIndicatorGravity. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    public static final int TIME = 2000;
}
