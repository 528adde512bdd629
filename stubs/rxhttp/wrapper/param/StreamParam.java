// Stand-in for the rxhttp StreamParam used by RxHttp_StreamParam: a POST that uploads files as a
// multipart form (one part per file, under its key), each file streamed from disk. Files over the
// upload maximum, or missing, fail: at once for the calls declaring IOException, else when sent.
package rxhttp.wrapper.param;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.UpFile;

public class StreamParam extends Param {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final List<UpFile> files = new ArrayList<>();
    private long uploadMaxLength = Long.MAX_VALUE;

    public StreamParam(String url) {
        super(url);
    }

    /** The largest total size, in bytes, this request may upload. */
    public StreamParam setUploadMaxLength(long uploadMaxLength) {
        this.uploadMaxLength = uploadMaxLength;
        return this;
    }

    public StreamParam add(String key, File file) throws IOException {
        return addFile(key, file.getName(), file);
    }

    public StreamParam addFile(String key, File file) throws IOException {
        return addFile(key, file.getName(), file);
    }

    public StreamParam addFile(String key, String filePath) {
        return addFile(new UpFile(key, filePath));
    }

    public StreamParam addFile(String key, String fileName, String filePath) {
        return addFile(new UpFile(key, fileName, filePath));
    }

    public StreamParam addFile(String key, String fileName, File file) throws IOException {
        check(file);
        return addFile(new UpFile(key, fileName, file.getAbsolutePath()));
    }

    public StreamParam addFile(UpFile upFile) {
        files.add(upFile);
        return this;
    }

    public StreamParam addFile(String key, List<File> fileList) throws IOException {
        for (File file : fileList) {
            addFile(key, file);
        }
        return this;
    }

    public StreamParam addFile(List<UpFile> upFileList) {
        files.addAll(upFileList);
        return this;
    }

    public StreamParam removeFile(String key) {
        for (Iterator<UpFile> it = files.iterator(); it.hasNext(); ) {
            if (it.next().getKey().equals(key)) {
                it.remove();
            }
        }
        return this;
    }

    private void check(File file) throws IOException {
        if (!file.isFile()) {
            throw new IOException("File not found: " + file);
        }
        if (file.length() > uploadMaxLength) {
            throw new IOException("File " + file + " is larger than " + uploadMaxLength + " bytes");
        }
    }

    @Override
    public RequestBody getRequestBody() throws IOException {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        long total = 0;
        for (UpFile upFile : files) {
            File file = new File(upFile.getFilePath());
            check(file);
            total += file.length();
            builder.addFormDataPart(upFile.getKey(), upFile.getFilename(), RequestBody.create(OCTET_STREAM, file));
        }
        if (total > uploadMaxLength) {
            throw new IOException("Upload of " + total + " bytes is larger than " + uploadMaxLength + " bytes");
        }
        if (files.isEmpty()) {
            throw new IOException("No file to upload");
        }
        return builder.build();
    }
}
