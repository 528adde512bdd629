// Plain stand-in for the Huawei cloud-meeting SDK: its input field, a plain EditText here.
package com.huawei.hwmcommonui.ui.view.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MultifunctionEditText extends EditText {
    public MultifunctionEditText(Context context) {
        super(context);
    }

    public MultifunctionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
