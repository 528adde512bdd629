package cn.valsatix.konggangproject.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.bean.UserBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Multipart upload to the app server's file endpoint, and turning picked content into files.
 */
public class FileUploadUtil {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Posts every existing file of paths as a "files" part, with the signed-in user's token and
     * userid headers, like the uploads written out in the report screens. The callback runs on
     * OkHttp's thread. With no existing file nothing is sent and onFailure gets an IOException.
     */
    public static void upLoadFile(Context context, String url, List<String> paths, Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        if (paths != null) {
            for (String path : paths) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                if (!file.isFile()) {
                    continue;
                }
                String type = URLConnection.guessContentTypeFromName(file.getName());
                builder.addFormDataPart("files", file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
                parts++;
            }
        }
        UserBean user = MyApplication.getInstance() != null ? MyApplication.getInstance().loginbean : null;
        Request.Builder request = new Request.Builder().url(url)
                .header("token", user != null && user.getToken() != null ? user.getToken() : "")
                .header("userid", user != null && user.getUserid() != null ? user.getUserid() : "");
        if (parts == 0) {
            Call call = client.newCall(request.post(RequestBody.create(null, new byte[0])).build());
            callback.onFailure(call, new IOException("no file to upload"));
            return;
        }
        client.newCall(request.post(builder.build()).build()).enqueue(callback);
    }

    /**
     * A readable file path for a picked uri: the path itself for a file uri, the media store's
     * file when it can be read, otherwise a copy of the content in the app's cache folder.
     * Null when the content cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0) {
                    String path = cursor.getString(data);
                    if (path != null && new File(path).canRead()) {
                        return path;
                    }
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) {
                    name = cursor.getString(display);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = "picked_" + System.currentTimeMillis();
        }
        File copy = new File(context.getCacheDir(), name.replace("/", "_"));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            copyTo(in, copy);
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            copy.delete();
            return null;
        }
    }

    private static void copyTo(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
