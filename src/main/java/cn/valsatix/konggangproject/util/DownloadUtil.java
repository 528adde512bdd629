/*
 * Downloads a URL to a file. The request is built on the caller's thread and queued on one shared
 * OkHttp client. The body is streamed to disk in 8 KB chunks while whole-number percentages go to
 * the listener. Each request ends in onDownloadSuccess with the written path or in
 * onDownloadFailed with a reason.
 */
package cn.valsatix.konggangproject.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file to a given path over OkHttp. The listener is called on OkHttp's worker
 * thread, so callers post view work to the main thread.
 */
public class DownloadUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        /**
         * Percent done, reported each time it grows; not reported when the server sends no length.
         */
        void onDownloading(int progress);

        void onDownloadFailed(String reason);
    }

    /**
     * Saves url to path (parent folders are created); a failed download leaves no file behind.
     */
    public static void download(String url, final String path, final OnDownloadListener listener) {
        Request request;
        // An unparsable URL makes the builder throw, and that failure is reported at once on the
        // caller's thread.
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed("无效的下载地址：" + url);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path);
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body fails before any file is opened, with the
                    // status code as the reason.
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed("HTTP " + response.code());
                        return;
                    }
                    File parent = file.getParentFile();
                    if (parent != null) {
                        // The mkdirs result is ignored; if the folder cannot be made, opening the
                        // stream throws and the catch below reports it.
                        parent.mkdirs();
                    }
                    // contentLength is -1 when the server sends no length, and the total > 0 test
                    // then skips all progress calls.
                    long total = body.contentLength();
                    long sum = 0;
                    // Starts at -1 so the first chunk always reports, even at 0%.
                    int percent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            // The product is computed in long to avoid overflow on large files.
                            // For example, with a total of 20000, a first 8192-byte read gives 40,
                            // and a second full read moves it to 81.
                            if (total > 0 && (int) (sum * 100 / total) != percent) {
                                percent = (int) (sum * 100 / total);
                                listener.onDownloading(percent);
                            }
                        }
                    }
                    // Runs after the inner try has closed the output, so the file is complete on
                    // disk when success is reported.
                    listener.onDownloadSuccess(file.getPath());
                } catch (IOException e) {
                    // Removes the partly written file before the failure is reported.
                    file.delete();
                    listener.onDownloadFailed(e.getMessage());
                }
            }
        });
    }
}
