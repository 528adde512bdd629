/*
 * An ImageView that always measures to the width its parent allows and sets its height to
 * two-thirds of that width, whatever the image's own size.
 */
package cn.valsatix.konggangproject.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置父类的长宽为已获取的默认值，避免打印出的长宽值为0
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),getDefaultSize(0, heightMeasureSpec));

        //宽度固定为测得的宽度，高度为宽度的三分之二
        int childWidthSize = getMeasuredWidth();
        // For example, a measured width of 300px gives an exact height of 200px. Integer division
        // truncates, so a width of 100 gives 66.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * 2 / 3, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
