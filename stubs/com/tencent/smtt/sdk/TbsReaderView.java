// Stand-in for Tencent TBS's TbsReaderView: there is no document engine, so openFile shows the file's
// name and size and, for plain-text types, its text, in a scrolling TextView. preOpen answers true.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TEXT_TYPES = Arrays.asList("txt", "log", "csv", "json", "xml", "html", "htm", "md");

    private final TextView textView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        ScrollView scrollView = new ScrollView(context);
        textView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextIsSelectable(true);
        scrollView.addView(textView);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TbsReaderView(Context context) {
        this(context, (ReaderCallback) null);
    }

    public TbsReaderView(Context context, AttributeSet attrs) {
        this(context, (ReaderCallback) null);
    }

    /** Whether a file of this extension can be shown: the stand-in shows every file, so true. */
    public boolean preOpen(String fileType, boolean isForceInit) {
        return true;
    }

    /** Shows the file named by the bundle's "filePath" ("tempPath" is not needed). */
    public void openFile(Bundle bundle) {
        String path = bundle.getString("filePath");
        File file = path != null ? new File(path) : null;
        if (file == null || !file.isFile()) {
            textView.setText("文件不存在：" + path);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(file.getName()).append('\n').append(file.length()).append(" B");
        String name = file.getName();
        String type = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        if (TEXT_TYPES.contains(type)) {
            try {
                sb.append("\n\n").append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                sb.append("\n\n").append(e.getMessage());
            }
        }
        textView.setText(sb.toString());
    }

    public void onStop() {
        textView.setText("");
    }
}
