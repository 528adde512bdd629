/*
 * Builds the title bar in code inside init: a RelativeLayout with a left row (back arrow plus an
 * initially hidden text), a title centred on the whole bar and a right row, each 48 dp tall and
 * centred vertically. Screens customise it mainly through the public fields and the small setters,
 * which only restyle or hide views created in init. The right row is private and reached through
 * its getter, to which callers add their own views.
 */
package com.android.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;

/**
 * Title bar of the screens: a back button (with an optional text beside it) on the left, the title
 * in the middle and a row for extra views on the right. Back finishes the activity unless the
 * screen sets its own listener on mBackButton.
 */
public class NavigationBar extends RelativeLayout {
    /**
     * Public so screens can change these views directly; addLeftView appends to this row after the
     * back arrow and the text.
     */
    public LinearLayout mLeftLinearLayout;
    public ImageView mBackButton;
    public TextView mLeftTextView;
    public TextView mTitleTextView;
    private LinearLayout mRightLinearLayout;

    public NavigationBar(Context context) {
        // Delegating to the two-argument constructor makes init run exactly once, whichever
        // constructor is used.
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        // Matches the 48 dp height given to each child row, so the bar never becomes shorter than
        // its contents.
        setMinimumHeight(dp(48));
        setBackgroundColor(Color.WHITE);

        mLeftLinearLayout = new LinearLayout(context);
        mLeftLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLeftLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Wraps its content in width, is fixed at 48 dp high and sits at the left edge, centred
        // vertically.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftLinearLayout, leftParams);

        mBackButton = new ImageView(context);
        // Dark arrow by default; setTextColorWhite swaps it for the white one.
        mBackButton.setImageResource(R.mipmap.bimgis_ic_back_dark);
        mBackButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBackButton.setPadding(dp(4), dp(6), dp(4), dp(6));
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the bar was inflated with a context that is not itself an Activity, such as a
                // theme wrapper, the click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // Fixed 44 by 48 dp touch area, larger than the arrow image itself thanks to the padding
        // and CENTER_INSIDE.
        mLeftLinearLayout.addView(mBackButton, new LinearLayout.LayoutParams(dp(44), dp(48)));

        mLeftTextView = new TextView(context);
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mLeftTextView.setTextColor(Color.BLACK);
        mLeftTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Hidden until a screen sets its text and makes it visible through the public field.
        mLeftTextView.setVisibility(GONE);
        mLeftLinearLayout.addView(mLeftTextView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleTextView.setTextColor(Color.BLACK);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        // Centred on the whole bar, so its position does not depend on how wide the left and right
        // rows are.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleTextView, titleParams);

        mRightLinearLayout = new LinearLayout(context);
        mRightLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLinearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // Gravity END with 12 dp right padding keeps added views against the right edge, with a
        // small margin.
        mRightLinearLayout.setPadding(0, 0, dp(12), 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightLinearLayout, rightParams);
    }

    /**
     * Converts dp to pixels with the screen density and truncates: at density 3.0, dp(48) gives
     * 144.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * Background from a colour resource, e.g. R.color.transparent.
     */
    public void setNavigationBarBackgroundColor(int colorRes) {
        // Takes a colour resource id, not a colour value; an int that is not a valid resource id
        // makes getColor throw Resources.NotFoundException.
        setBackgroundColor(getResources().getColor(colorRes, getContext().getTheme()));
    }

    /**
     * White texts and white back arrow, for a bar over a dark or coloured background.
     */
    public void setTextColorWhite() {
        mTitleTextView.setTextColor(Color.WHITE);
        mLeftTextView.setTextColor(Color.WHITE);
        // Only the title, the left text and the arrow change; views added to the side rows keep
        // their own colours.
        mBackButton.setImageResource(R.mipmap.bimgis_ic_back_white);
    }

    public void hideBackButton() {
        // GONE rather than INVISIBLE, so the left row shrinks and the left text moves to the bar's
        // edge.
        mBackButton.setVisibility(GONE);
    }

    public void addLeftView(View view) {
        // Appended last, with the row's default layout params, after the back arrow and the left
        // text.
        mLeftLinearLayout.addView(view);
    }

    /**
     * Returns the row itself, so callers add or remove views on it directly.
     */
    public LinearLayout getmRightLinearLayout() {
        return mRightLinearLayout;
    }
}
