// Plain stand-in for the Huawei cloud-meeting SDK (media picker): popup listing the albums
// (ListView R.id.listview_choose_dir with a ChooseDirAdapter).
package com.huawei.hwmmediapicker.mediapicker.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.huawei.hwmmediapicker.R;
import com.huawei.hwmmediapicker.media.model.ImageRetriever;
import com.huawei.hwmmediapicker.media.model.MediaFolder;
import com.huawei.hwmmediapicker.mediapicker.adapter.ChooseDirAdapter;

import java.util.ArrayList;

/**
 * Shows the retriever's albums of the given type in a focusable popup list; a null retriever gives
 * an empty list, and findViewById searches the list itself.
 */
public class ChooseDirWindow extends PopupWindow {
    public ChooseDirWindow(Context context, ImageRetriever retriever, MediaFolder.MediaFileType type) {
        super(context);
        ListView listView = new ListView(context);
        listView.setId(R.id.listview_choose_dir);
        listView.setAdapter(new ChooseDirAdapter(context,
                retriever == null ? new ArrayList<>() : retriever.getMediaFolderList(type), type));
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public View findViewById(int id) {
        return getContentView().findViewById(id);
    }
}
