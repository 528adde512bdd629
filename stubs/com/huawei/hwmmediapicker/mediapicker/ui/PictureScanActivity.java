// Plain stand-in for the Huawei cloud-meeting SDK (media picker): shows the picture of extra
// "oldPath" full screen; going back returns no result.
package com.huawei.hwmmediapicker.mediapicker.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

public class PictureScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String path = getIntent().getStringExtra("oldPath");
        if (path != null) {
            image.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        setContentView(image);
    }
}
