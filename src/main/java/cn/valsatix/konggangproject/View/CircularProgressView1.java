/*
 * Draws a 250-degree gauge that opens at the bottom: a background arc, a progress arc filled by a
 * percentage, 11 tick marks and 11 numeric labels. The constructor builds the paints from styled
 * attributes, and onMeasure fits square rectangles inside the padding and stroke widths and
 * rebuilds any gradient. onDraw reads those rectangles on every frame, so it depends on a measure
 * having run first. setProgress turns a value into a percentage and animates mProgress from 0 up
 * to it, redrawing on each animation frame. The width and color setters change a paint and
 * invalidate.
 */
package cn.valsatix.konggangproject.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import cn.valsatix.konggangproject.R;

/**
 * 圆形进度条
 */
public class CircularProgressView1 extends View {

    /**
     * 实现渐变色
     */
    private int[] mColorArray;

    /**
     * 背景圆画笔
     */
    private Paint mBackPaint;

    /**
     * 进度画笔
     */
    private Paint mProgPaint;

    /**
     * 刻度画笔
     */
    private Paint paintDuGary;
    /**
     * Paint for ticks and labels the progress has reached; setProgColor(int) gives it the progress
     * color.
     */
    private Paint paintDuBule;
    private RectF mRectKeduLine;


    /**
     * 外部矩形
     */
    private RectF mRectF;

    /**
     * 背景圆矩形
     */
    private RectF mRectBack;

    /**
     * 进度
     */
    private float mProgress;


    /**
     * 开始位置
     */
    private int startposition;

    /**
     * 扇形的范围大小
     */
    float sweepAngle = 250;

    /**
     * Insets mRectKeduTxt, the rectangle that carries the labels, 15 px inside mRectF.
     */
    float keduLine = 15;//刻度线距离圆的距离
    Path pathDu = new Path();
    /**
     * Splits the arc into equal steps of sweepAngle / keducount, which is 25 degrees here.
     */
    int keducount = 10;
    private Paint paint1;

    public CircularProgressView1(Context context) {
        this(context, null);
    }

    public CircularProgressView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Attributes are read by position, not by named constants, so indexes 0 to 7 must keep
        // matching the entries of R.styleable.CircularProgressView.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        mBackPaint.setStrokeWidth(array.getDimension(1, 5));
        mBackPaint.setColor(array.getColor(0, getResources().getColor(R.color.kg_pm_gary)));

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(array.getDimension(5, 15));
        mProgPaint.setColor(array.getColor(2, Color.BLUE));

        // A gradient is used only when both end colors are given; otherwise the solid color from
        // index 2 applies.
        int startColor = array.getColor(4, -1);
        int endColor = array.getColor(3, -1);
        String startPos_str=array.getString(7);
        startposition=getStartposition(startPos_str);
        if (startColor != -1 && endColor != -1) {
            mColorArray = new int[]{startColor, endColor};
        } else {
            mColorArray = null;
        }
        // Initial percentage, shown until setProgress starts an animation.
        mProgress = array.getInteger(6, 0);

        array.recycle();

        paintDuBule = new Paint();
        paintDuBule.setTextAlign(Paint.Align.RIGHT);
        paintDuBule.setTextSize(31);
        paintDuBule.setAntiAlias(true);

        paintDuGary = new Paint();
        paintDuGary.setTextAlign(Paint.Align.RIGHT);
        paintDuGary.setTextSize(31);
        paintDuGary.setAntiAlias(true);
        paintDuGary.setColor(getResources().getColor(R.color.kg_pm_gary));




        paint1 = new Paint();
        paint1.setColor(getResources().getColor(R.color.kg_pm_bule));
        paint1.setAntiAlias(true);

    }

    /**
     * The first keyword found wins, in the order left, bottom, right, top, so "top|left" yields 0;
     * empty or unmatched text yields 270.
     */
    public int getStartposition(String startPos_str) {
        int startPosition = 270;
        if (TextUtils.isEmpty(startPos_str)){
            return startPosition;
        }
        if (startPos_str.contains("left")){
            startPosition=0;
        }else if (startPos_str.contains("bottom")){
            startPosition=90;
        }else if (startPos_str.contains("right")){
            startPosition=180;
        }else if (startPos_str.contains("top")){
            //顶部即默认的270
        }else {
            startPosition=270;
        }
        return startPosition;
    }

    /**
     * Set only by setProgress; it scales the label values, so before that call every label reads
     * 0.
     */
    int totalProgress;
    float startAngle;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //考虑到pading
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 300 x 400 content area with strokes 15 and 5 gives min = 300 - 2*15 = 270, x
        // = 15 and y = 65, so mRectF is (15, 65, 285, 335).
        int min = width > height ? height : width;

        //刨除padding后，计算出正方形，考虑到笔触宽度，去掉画笔宽度
        min -= (mBackPaint.getStrokeWidth() > mProgPaint.getStrokeWidth() ? mBackPaint.getStrokeWidth() : mProgPaint.getStrokeWidth()) * 2;

        //确定正方形
        int x = (width - min) / 2 + getPaddingLeft();
        // sideLength keeps the short side without the stroke inset. With the progress stroke as
        // the wider one, (sideLength - startlong) / 2 equals half of mRectF's side, for example
        // (300 - 30) / 2 = 135, so ticks start on the arc's center line.
        sideLength=width > height ? height : width;
        startlong=mProgPaint.getStrokeWidth() * 2;
        int y = (height - min) / 2 + getPaddingTop();

        //外部矩形
        mRectF = new RectF(x, y, x + min, y + min);

        //背景圆矩形
        mRectBack = new RectF(x + 0, y + 0, x + min - 0, y + min - 0);
        mRectKeduLine = new RectF(
                mRectF.left + keduLine + mProgPaint.getStrokeWidth() / 2,
                mRectF.top + keduLine + mProgPaint.getStrokeWidth() / 2,
                mRectF.right - keduLine - mProgPaint.getStrokeWidth() / 2,
                mRectF.bottom - keduLine - mProgPaint.getStrokeWidth() / 2);
        mRectKeduTxt = new RectF(
                mRectF.left + keduLine ,
                mRectF.top + keduLine ,
                mRectF.right - keduLine ,
                mRectF.bottom - keduLine );
        //实现渐变
        if (mColorArray != null && mColorArray.length > 1) {
            // The gradient runs vertically from y = 0 to the measured width and is mirrored beyond
            // it, so the color changes from top to bottom rather than along the sweep.
            mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, LinearGradient.TileMode.MIRROR));
        }
    }
    int sideLength;
    float startlong;
    float keduline_Wideth=0.6f;
    float keduline_long=50;

    /**
     * startAngle = 270 - 125 = 145, so every layer runs clockwise from 145 to 395 degrees and is
     * centered on 270, the top of the view.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //起始角度
        startAngle = 270f - sweepAngle / 2;
//绘制刻度线
        float average = sweepAngle / keducount;
        // Each tick starts half a tick width early, so the ticks sit at 144.7, 169.7, and so on up
        // to 394.7 degrees.
        float kendupadding=keduline_Wideth/2;//刻度间隔弧度的一半
        float lineAngle = startAngle - kendupadding;
        // keducount + 1 = 11 ticks put a tick at both ends of the arc. Each tick is 25 px long,
        // measured inward from radius (sideLength - startlong)/2, around the center of the arc
        // rectangle mRectF.
        for (int g=0;g<keducount+1;g++){
            double x1,y1;
            double x2,y2;
            x1=mRectF.centerX() +  ((sideLength-startlong)/2f*Math.cos(Math.toRadians(lineAngle)));
            y1=mRectF.centerY() + ((sideLength-startlong)/2f*Math.sin(Math.toRadians(lineAngle)));
            x2=mRectF.centerX() + ((sideLength-startlong-keduline_long)/2f*Math.cos(Math.toRadians(lineAngle)));
            y2=mRectF.centerY() + ((sideLength-startlong-keduline_long)/2f*Math.sin(Math.toRadians(lineAngle)));
            // Tick g turns blue once mProgress reaches 10*g; for example, 27 colors ticks 0 to 2.
            canvas.drawLine((float)x1,(float)y1,(float)x2,(float)y2,mProgress >= 10*g?paintDuBule:paintDuGary);
            lineAngle += average;
        }
        //绘制背景
        canvas.drawArc(mRectBack, startAngle, sweepAngle, false, mBackPaint);

        //绘制进度条
        canvas.drawArc(mRectF, startAngle, sweepAngle * mProgress / 100, false, mProgPaint);

        // Each label gets its own 25-degree segment of mRectKeduTxt. Starting one step back means
        // segment n ends at startAngle + 25n + 1.3, just past tick n.
        float pathangle = startAngle - sweepAngle / 10+1.3f;
        //绘制刻度值
        for (int n=0;n<11;n++){
            pathDu.reset();
            pathDu.addArc(mRectKeduTxt, pathangle, sweepAngle/10);
            // Integer division: with totalProgress 15, label 3 shows 45/10 = 4. The vertical
            // offset of 50 puts the text inward of the path.
            canvas.drawTextOnPath(""+totalProgress*n/10 ,pathDu ,0,50, mProgress >= 10*n ? paintDuBule:paintDuGary);
            pathangle += sweepAngle/10;
        }
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Only a redraw is requested, so the rectangles computed in onMeasure keep the old stroke
     * inset until the next measure.
     */
    public void setBackWidth(int width) {
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBackColor(@ColorRes int color) {
        mBackPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setProgWidth(int width) {
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgColor(@ColorRes int color) {
        // A shader overrides the paint color, so the shader is cleared; the tick and label
        // highlight takes the same color.
        mProgPaint.setColor(ContextCompat.getColor(getContext(), color));
        //将线集的彩色为空
        mProgPaint.setShader(null);
        paintDuBule.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    /**
     * 设置进度颜色渐变
     *
     * @param startColor 起始颜色ID
     * @param endColor   结束颜色ID
     */
    public void setProgColor(@ColorRes int startColor, @ColorRes int endColor) {
        mColorArray = new int[]{ContextCompat.getColor(getContext(), startColor), ContextCompat.getColor(getContext(), endColor)};
        // Before the first measure the measured width is 0; onMeasure rebuilds the shader from
        // mColorArray on the next pass.
        mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, LinearGradient.TileMode.MIRROR));
        invalidate();
    }

    /**
     * 设置进度颜色渐变
     *
     * @param colorResIds 颜色ID数组，至少2个
     */
    public void setProgColor(@ColorRes int[] colorResIds) {
        // Null input or fewer than two colors is ignored without any change.
        if (colorResIds != null && colorResIds.length >= 2) {
            mColorArray = new int[colorResIds.length];
            for (int i = 0; i < colorResIds.length; i++) {
                mColorArray[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
            }
            mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, LinearGradient.TileMode.MIRROR));
            invalidate();
        }
    }


    ValueAnimator mAnimator;
    int animatime=2000;
    /**
     * Example: progress 60 with totalProgress 200 gives a target of 30 percent, with labels 0, 20,
     * ..., 200.
     */
    public void setProgress(Double progress, int totalProgress) {
        this.totalProgress = totalProgress;
        float nowpro=(progress.floatValue()*100)/totalProgress;

        long animTime;
        // Above 75 percent the animation takes 2000 ms and below 30 percent it takes 1000 ms.
        // Otherwise it is proportional, so 50 percent takes 1000 ms.
        if (progress*100 / totalProgress>75){
            animTime=animatime;
        }else if (progress*100 / totalProgress<30){
            animTime=animatime/2;
        }else {
            animTime=(long)(animatime*progress/totalProgress );
        }

        startAnimator(0,nowpro,animTime);
    }

    /**
     * Cancelling the previous animator keeps a single animation writing mProgress; each call
     * restarts from the given start value, which setProgress passes as 0.
     */
    private void startAnimator(float start, float end, long animTime) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator =  ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(animTime);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                // postInvalidate schedules the redraw on the UI thread, so the onDraw that follows
                // reads the new mProgress.
                postInvalidate();
            }
        });
        mAnimator.start();
    }
    private RectF mRectKeduTxt;
}
