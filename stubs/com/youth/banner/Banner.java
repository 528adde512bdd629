// Stand-in for youth Banner 1.x's Banner: shows its images one page at a time (each loaded by the
// ImageLoader), slides to the next page on a swipe or, with auto-play, every delay time, shows a row
// of dots for the current page and reports a tap on a page to the OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int SLIDE_MILLIS = 300;

    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int delayTime = BannerConfig.TIME;
    private boolean autoPlay = true;
    private boolean scrollable = true;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private final List<Object> images = new ArrayList<>();

    private final FrameLayout pages;
    private final LinearLayout indicator;
    private final List<ImageView> pageViews = new ArrayList<>();
    private int current;
    private boolean started;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (pageViews.size() > 1) {
                showPage(current + 1, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    private float downX;
    private final int touchSlop;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the view's own XML attributes reach the superclass in this stub, unlike youth Banner,
     * which also reads its styled attributes (such as delay time and auto-play) from the layout.
     */
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    /** Only {@link Transformer#Default} exists: pages slide horizontally. */
    public Banner setBannerAnimation(Transformer transformer) {
        // The transformer argument is ignored in this stub, unlike youth Banner, which sets the
        // given page transformer on its pager.
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    /** Whether a swipe turns the page. */
    public Banner setViewPagerIsScroll(boolean isScroll) {
        this.scrollable = isScroll;
        return this;
    }

    /** One of {@link BannerConfig#LEFT}, {@link BannerConfig#CENTER}, {@link BannerConfig#RIGHT}. */
    public Banner setIndicatorGravity(int type) {
        if (type == BannerConfig.LEFT) {
            indicatorGravity = Gravity.START;
        } else if (type == BannerConfig.RIGHT) {
            indicatorGravity = Gravity.END;
        } else {
            indicatorGravity = Gravity.CENTER_HORIZONTAL;
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the images set so far, shows the first one and starts auto-play. */
    public Banner start() {
        handler.removeCallbacks(autoPlayTask);
        pages.removeAllViews();
        pageViews.clear();
        for (Object image : images) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pages.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), image, view);
            }
            pageViews.add(view);
        }
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | indicatorGravity;
        indicator.removeAllViews();
        // Any style except NOT_INDICATOR gets the same row of dots in this stub, unlike youth
        // Banner, whose number and title styles show a page number or titles instead.
        if (bannerStyle != BannerConfig.NOT_INDICATOR && pageViews.size() > 1) {
            for (int i = 0; i < pageViews.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                indicator.addView(dot, lp);
            }
        }
        indicator.requestLayout();
        current = 0;
        started = true;
        showPage(0, false);
        scheduleAutoPlay();
        return this;
    }

    private void showPage(int index, boolean animate) {
        int count = pageViews.size();
        if (count == 0) {
            return;
        }
        int next = ((index % count) + count) % count;
        int width = getWidth();
        boolean forward = index >= current;
        for (int i = 0; i < count; i++) {
            ImageView view = pageViews.get(i);
            view.animate().cancel();
            if (i == next) {
                view.setVisibility(VISIBLE);
                if (animate && width > 0 && next != current) {
                    view.setTranslationX(forward ? width : -width);
                    view.animate().translationX(0).setDuration(SLIDE_MILLIS).start();
                } else {
                    view.setTranslationX(0);
                }
            } else if (i == current && animate && width > 0 && next != current) {
                view.animate().translationX(forward ? -width : width).setDuration(SLIDE_MILLIS)
                        .withEndAction(() -> {
                            if (pageViews.indexOf(view) != this.current) {
                                view.setVisibility(INVISIBLE);
                            }
                        }).start();
            } else {
                view.setVisibility(INVISIBLE);
            }
        }
        current = next;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void scheduleAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        if (started && autoPlay && pageViews.size() > 1) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                handler.removeCallbacks(autoPlayTask);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    if (scrollable) {
                        showPage(dx < 0 ? current + 1 : current - 1, true);
                    }
                } else {
                    performClick();
                }
                scheduleAutoPlay();
                return true;
            case MotionEvent.ACTION_CANCEL:
                scheduleAutoPlay();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null && !pageViews.isEmpty()) {
            listener.OnBannerClick(current);
            return true;
        }
        return handled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
