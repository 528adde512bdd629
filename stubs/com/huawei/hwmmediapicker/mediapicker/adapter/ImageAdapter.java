// Plain stand-in for the Huawei cloud-meeting SDK (media picker): grid of an album's media, each
// cell a thumbnail with a check box. The cell view carries its MediaBean as tag
// R.id.mediapicker_objKey; ticking adds it to the selection list (up to the maximum) and tells the
// context, when it is an ImageSelectedNotify, the new count.
package com.huawei.hwmmediapicker.mediapicker.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hwmmediapicker.R;
import com.huawei.hwmmediapicker.media.model.MediaBean;
import com.huawei.hwmmediapicker.media.model.MediaFolder;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    private static final int THUMB_SIZE = 200;

    private final Context context;
    private final List<MediaBean> items;
    private List<MediaBean> selectPaths = new ArrayList<>();
    private int selectImgMax = Integer.MAX_VALUE;

    /**
     * Shows the folder's media of the type from position start on.
     */
    public ImageAdapter(Context context, MediaFolder folder, int start, MediaFolder.MediaFileType type) {
        this.context = context;
        List<MediaBean> all = folder.getMediaBeanList(type);
        this.items = all.subList(Math.min(Math.max(start, 0), all.size()), all.size());
    }

    public void setSelectPaths(List<MediaBean> selectPaths) {
        this.selectPaths = selectPaths;
    }

    public void setSelectImgMax(int max) {
        selectImgMax = max;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            cell = new FrameLayout(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(THUMB_SIZE, THUMB_SIZE));
            ImageView thumb = new ImageView(context);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            CheckBox check = new CheckBox(context);
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
        }
        MediaBean bean = items.get(position);
        cell.setTag(R.id.mediapicker_objKey, bean);
        ((ImageView) cell.getChildAt(0)).setImageBitmap(thumbnail(bean.getFilePath()));
        CheckBox check = (CheckBox) cell.getChildAt(1);
        check.setOnCheckedChangeListener(null);
        check.setChecked(indexOf(bean) >= 0);
        check.setOnCheckedChangeListener((button, isChecked) -> {
            int index = indexOf(bean);
            if (isChecked && index < 0) {
                if (selectPaths.size() >= selectImgMax) {
                    button.setChecked(false);
                    return;
                }
                selectPaths.add(bean);
            } else if (!isChecked && index >= 0) {
                selectPaths.remove(index);
            }
            if (context instanceof ImageSelectedNotify) {
                ((ImageSelectedNotify) context).onImageSelected(selectPaths.size());
            }
        });
        return cell;
    }

    private int indexOf(MediaBean bean) {
        for (int i = 0; i < selectPaths.size(); i++) {
            String path = selectPaths.get(i).getFilePath();
            if (path != null && path.equals(bean.getFilePath())) {
                return i;
            }
        }
        return -1;
    }

    private static Bitmap thumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public interface ImageSelectedNotify {
        void onImageSelected(int selectedSize);
    }
}
