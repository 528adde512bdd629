// Plain stand-in for the Huawei cloud-meeting SDK (media picker): list of albums, each row its
// name and media count; an item is its MediaFolder.
package com.huawei.hwmmediapicker.mediapicker.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.hwmmediapicker.media.model.MediaFolder;

import java.util.List;

public class ChooseDirAdapter extends BaseAdapter {
    private final Context context;
    private final List<MediaFolder> folders;
    private final MediaFolder.MediaFileType type;

    public ChooseDirAdapter(Context context, List<MediaFolder> folders, MediaFolder.MediaFileType type) {
        this.context = context;
        this.folders = folders;
        this.type = type;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return folders.get(position).getBucketId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
        }
        MediaFolder folder = folders.get(position);
        String name = folder.getBucketName() == null ? "" : folder.getBucketName();
        row.setText(name + " (" + folder.getMediaCount(type) + ")");
        return row;
    }
}
