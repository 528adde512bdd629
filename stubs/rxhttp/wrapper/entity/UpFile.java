// Stand-in for rxhttp's UpFile: one file to upload, its form key and the file name sent with it.
package rxhttp.wrapper.entity;

import java.io.File;

public class UpFile {

    private final String key;
    private final String filename;
    private final String filePath;

    public UpFile(String key, String filePath) {
        this(key, new File(filePath).getName(), filePath);
    }

    public UpFile(String key, String filename, String filePath) {
        this.key = key;
        this.filename = filename;
        this.filePath = filePath;
    }

    public String getKey() {
        return key;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilePath() {
        return filePath;
    }
}
