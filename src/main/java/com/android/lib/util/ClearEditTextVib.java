package com.android.lib.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ClearEditText used by the login page's account field.
 */
public class ClearEditTextVib extends ClearEditText {

    public ClearEditTextVib(Context context) {
        super(context);
    }

    public ClearEditTextVib(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
