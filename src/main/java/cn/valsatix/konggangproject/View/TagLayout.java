/*
 * Arranges child views left to right and moves to a new row when the next child, margins included,
 * would pass the available width, so children flow like tags. onMeasure walks the children to find
 * the widest row and the summed row heights, and uses them when a dimension is not EXACTLY.
 * onLayout applies the same wrap rule against the final width to place each child. Both passes
 * cast child params to MarginLayoutParams, which generateLayoutParams supplies for children
 * inflated from XML.
 */
package cn.valsatix.konggangproject.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagLayout extends ViewGroup {
    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int myWidth,myHeight;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();

        int lineWidth = 0;
        int lineHeight = 0;
        int viewHeight = 0;
        int maxLineWidth = 0;
        //获取自定义父布局中包含的子布局个数，并遍历子布局
        for (int i = 0;i < childCount ;i++){
            View child = getChildAt(i);
            //获取子布局的尺寸
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //获取这个子布局的宽度和高度
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int lineShouldSpaceWidth = childWidth + params.leftMargin + params.rightMargin;
            int lineShouldSpaceHeight = childHeight + params.topMargin + params.bottomMargin;

            if (child.getVisibility() == GONE){
                // GONE children take no room on the line, matching onLayout.
            } else if (lineWidth + lineShouldSpaceWidth > width){
                // Wrap: the closed row's width updates maxLineWidth and its height joins
                // viewHeight, then this child opens a new row. With width 300 and children 120,
                // 120, 120 wide and 40, 50, 30 high, the third gives 240 + 120 = 360 > 300, so
                // maxLineWidth becomes 240, viewHeight 50, and the new row is 120 by 30.
                maxLineWidth = Math.max(lineWidth,maxLineWidth);
                viewHeight += lineHeight;
                //换行
                lineWidth = lineShouldSpaceWidth;

                //换行后并重置lineHeight为此时的子布局高度
                lineHeight = lineShouldSpaceHeight;
            }else {
                lineHeight = Math.max(lineHeight, lineShouldSpaceHeight);
                lineWidth += lineShouldSpaceWidth;
            }

            //单独适配最后一个
            if (i == childCount -1){
                // The last row is never closed by a wrap, so it is added here; in that example the
                // result is 240 by 80.
                maxLineWidth = Math.max(lineWidth,maxLineWidth);
                viewHeight += lineHeight;
            }

            // Runs on every loop pass, so the values after the last child are the ones that stand.
            // EXACTLY keeps the spec size, and any other mode takes the computed content size.
            setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : maxLineWidth,
                    heightMode == MeasureSpec.EXACTLY ? height : viewHeight);
        }


    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //确定子布局的位置
        int maxWidth = getWidth();
        int childCount = getChildCount();

        int currentLeft = 0;  //当前子布局左上角的Left值
        int currentTop = 0;     //当前子布局左上角的Top值
        int lineHeight = 0;

        for (int i = 0;i < childCount;i++){
            View child = getChildAt(i);
            int child_w = child.getMeasuredWidth();
            int child_h = child.getMeasuredHeight();

            if (child.getVisibility() == GONE){
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //当前子控件占用的宽度（含左右外边距）
            int childSpaceWidth = child_w + lp.leftMargin + lp.rightMargin;

            // Same wrap rule as onMeasure, tested against the width the layout actually received.
            if (currentLeft + childSpaceWidth > maxWidth){
                //不能放下，换行
                currentTop += lineHeight;
                lineHeight = 0;
                currentLeft = 0;
            }

            // Margins offset the child inside its slot. The slot then advances by the full
            // margin-inclusive width, and the row keeps its tallest margin-inclusive child.
            int left = currentLeft + lp.leftMargin;
            int top = currentTop + lp.topMargin;
            int right = left + child_w;
            int bottom = top + child_h;

            child.layout(left,top,right,bottom);

            currentLeft += childSpaceWidth;
            lineHeight = Math.max(lineHeight, lp.topMargin + child_h + lp.bottomMargin);
        }
    }

    //子布局使用MarginLayoutParams，需要重写下面这个方法
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives XML-inflated children margin attributes, so the MarginLayoutParams casts in both
        // passes hold.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
