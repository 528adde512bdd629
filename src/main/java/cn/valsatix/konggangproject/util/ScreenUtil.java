package cn.valsatix.konggangproject.util;

import android.content.Context;

public class ScreenUtil {

    /**
     * dp to px, rounded to the nearest pixel. At density 3, 50 dp gives 150 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
