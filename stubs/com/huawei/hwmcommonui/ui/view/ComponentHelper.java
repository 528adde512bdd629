// Plain stand-in for the Huawei cloud-meeting SDK: describes a UI component by its view and title.
package com.huawei.hwmcommonui.ui.view;

import android.view.View;

public abstract class ComponentHelper {
    private final View view;

    public ComponentHelper(View view) {
        this.view = view;
    }

    public abstract String getTitle();
}
