/*
 * Builds a centred notice dialog entirely in code: the Builder constructor creates the whole view
 * tree and the Dialog at once, so the setters only change texts, listeners and visibility of views
 * that already exist, and are called before show. Every button starts with a listener that just
 * closes the dialog. setNegativeButton, setPositiveButton and setShowOneButton replace that
 * listener, so a caller's listener must call dismiss itself if the dialog should close. show and
 * dismiss check isShowing first, so calling either twice does nothing extra.
 */
package com.android.lib.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Notice dialog: title, message and either a cancel / confirm pair of buttons or one button.
 */
public class CommonAlertDialog {

    public static class Builder {
        /**
         * Public, and set in the constructor, so callers can reach the Dialog directly at any time
         * after construction.
         */
        public Dialog mDialog;
        private final Context mContext;
        private final TextView mTitle;
        private final TextView mMessage;
        private final TextView mNegative;
        private final TextView mPositive;
        private final TextView mOneButton;
        /**
         * The line between the two buttons; it is hidden together with them in single-button mode.
         */
        private final View mDivider;

        public Builder(Context context) {
            mContext = context;
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(8));
            // The white rounded card is the only visible frame, because the window's own
            // background is made transparent further down.
            root.setBackground(bg);
            root.setMinimumWidth(dp(280));

            mTitle = new TextView(context);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTitle.setTextColor(Color.BLACK);
            mTitle.setTypeface(Typeface.DEFAULT_BOLD);
            mTitle.setGravity(Gravity.CENTER);
            mTitle.setPadding(dp(16), dp(16), dp(16), dp(8));
            root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            mMessage = new TextView(context);
            mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mMessage.setTextColor(Color.DKGRAY);
            mMessage.setPadding(dp(20), dp(8), dp(20), dp(16));
            root.addView(mMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            View line = new View(context);
            line.setBackgroundColor(Color.LTGRAY);
            // The height is 1 pixel, not 1 dp, so the separator stays a hairline on every screen
            // density.
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

            mNegative = button(context, "取消", Color.DKGRAY);
            // Width 0 with weight 1 makes the cancel and confirm buttons split the row evenly
            // around the divider.
            buttons.addView(mNegative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mDivider = new View(context);
            mDivider.setBackgroundColor(Color.LTGRAY);
            buttons.addView(mDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            mPositive = button(context, "确定", Color.parseColor("#2F6BFF"));
            buttons.addView(mPositive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mOneButton = button(context, "确定", Color.parseColor("#2F6BFF"));
            // Added to the same row but GONE; setShowOneButton hides the other three views, so
            // this button alone then fills the whole row.
            mOneButton.setVisibility(View.GONE);
            buttons.addView(mOneButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

            // Default action for all three buttons until a setter replaces it.
            View.OnClickListener dismiss = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            };
            mNegative.setOnClickListener(dismiss);
            mPositive.setOnClickListener(dismiss);
            mOneButton.setOnClickListener(dismiss);

            mDialog = new Dialog(context);
            // Must come before setContentView, because Android rejects window features requested
            // after the content is set.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(root);
            Window window = mDialog.getWindow();
            if (window != null) {
                // Without this the default dialog frame would show around the card and hide its
                // rounded corners.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        private TextView button(Context context, String text, int color) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }

        /**
         * Converts dp to pixels with the screen density and truncates: at density 2.75, dp(8) is
         * 22 and dp(280) is 770.
         */
        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    mContext.getResources().getDisplayMetrics());
        }

        public Builder setTitle(String title) {
            mTitle.setText(title);
            return this;
        }

        public Builder setMessage(String message) {
            mMessage.setText(message);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // With false the back key no longer closes the dialog.
            mDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            mNegative.setText(text);
            // This replaces the default dismiss listener, so the dialog stays open after the click
            // unless the listener closes it.
            mNegative.setOnClickListener(listener);
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            mPositive.setText(text);
            mPositive.setOnClickListener(listener);
            return this;
        }

        /**
         * Replaces the two buttons with a single one.
         */
        public Builder setShowOneButton(String text, View.OnClickListener listener) {
            // Only visibility changes, so the hidden buttons keep their texts and listeners.
            mNegative.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mPositive.setVisibility(View.GONE);
            mOneButton.setVisibility(View.VISIBLE);
            mOneButton.setText(text);
            mOneButton.setOnClickListener(listener);
            return this;
        }

        public Builder setShowOneButton(View.OnClickListener listener) {
            return setShowOneButton("确定", listener);
        }

        /**
         * Wraps the callback in a click listener, with the same default text as the other
         * overloads.
         */
        public Builder setShowOneButton(final OneButtonClickListener listener) {
            return setShowOneButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOneButtonClick(v);
                }
            });
        }

        public void show() {
            // Guarded so a second show on a visible dialog does nothing.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }

        public void dismiss() {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        /**
         * Callback for the single button, taking the clicked view.
         */
        public interface OneButtonClickListener {
            void onOneButtonClick(View v);
        }
    }
}
