package cn.valsatix.konggangproject.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Describe：当重复调用这个View的时候，高度始终不变
 * Point：点1，使用Map存储view的id跟其对应的view，点2，setLayoutParams重新设置高度，并重置oldHeight为当前的Height
 */
public class AutoHeightScrollerView extends ScrollView {
    private int currentIndex;
    private int height;
    private HashMap<Integer, View> mChildrenViews=new LinkedHashMap<>();

    public AutoHeightScrollerView(Context context) {
        super(context);

    }

    public AutoHeightScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    int oldheight=0;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures only the child registered under currentIndex, with an UNSPECIFIED height, so
        // its full content height becomes this view's height. If the index is out of range or has no
        // registered view, height keeps the value from an earlier measure.
        if (mChildrenViews.size()>currentIndex && mChildrenViews.get(currentIndex)!=null){
            View view=mChildrenViews.get(currentIndex);
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }
        /**
         * 在这里我们给AutoHeightScrollerView高度重新赋值
         */
        int newHeight=  (mChildrenViews.size()!=0) ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec;
        // With no registered children the parent's spec passes through unchanged; otherwise the
        // height is forced EXACTLY to the stored child height.
        super.onMeasure(widthMeasureSpec, newHeight);
    }

    /**
     * 针对ViewPager用的方法
     * @param currentIndex 视图滚动改变的ViewPager的当前索引
     */
    public void resetHeight(int currentIndex){
        // Writes the last measured height into the layout params; setLayoutParams then requests a
        // new layout pass.
        this.currentIndex=currentIndex;
        oldheight=height;
        ViewGroup.LayoutParams layoutParams=this.getLayoutParams();
        if (layoutParams==null){
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }else{
            layoutParams.height=height;
        }
        this.setLayoutParams(layoutParams);
    }

    /**
     * 将viewpager中切换的view存放
     * @param view viewpagerview中的view
     * @param position viewpager中的position
     */
    public void setViewForPosition(View view,int position){
        // Registering a position again replaces its view; LinkedHashMap keeps the first insertion
        // order.
        mChildrenViews.put(position, view);
    }
}
