package cn.valsatix.konggangproject.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.valsatix.konggangproject.MyApplication;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * The app's folders and file helpers.
 * <p>
 * dir is the app's own folder on external storage (which needs no storage permission), or its
 * internal files folder when there is no external storage. Photos and signatures are written
 * there, downloads go to FileDownloadPath, and files fetched only to be viewed in the app go to
 * onlineopean_path (ResDetailsActivity empties it when it closes).
 */
public class FileUtil {

    public static String dir = appDir();
    public static String FileDownloadPath = dir + "/download";
    public static String onlineopean_path = dir + "/online";

    private static String appDir() {
        Context context = MyApplication.getContext();
        File base = null;
        if (context != null) {
            base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
        }
        if (base == null) {
            base = new File(Environment.getExternalStorageDirectory(), "konggang");
        }
        base.mkdirs();
        return base.getPath();
    }

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Creates the folder and any missing parents. True when the folder exists afterwards.
     */
    public static boolean makeDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * Starts a FileDownloader download of url into FileDownloadPath/name, with "/" in the name
     * turned into "|" so the name stays one file name. The listener gets FileDownloader's
     * callbacks; the returned task can be paused or queried.
     */
    public static BaseDownloadTask download2File(Context context, String url, String name, FileDownloadListener listener) {
        FileDownloader.setup(context);
        BaseDownloadTask task = FileDownloader.getImpl().create(url)
                .setPath(FileDownloadPath + "/" + name.replace("/", "|"))
                .setListener(listener);
        task.start();
        return task;
    }
}
