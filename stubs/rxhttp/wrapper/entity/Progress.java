// Stand-in for rxhttp's Progress: how far an upload is (percent and bytes); the last one, marked
// finished, carries the parsed answer.
package rxhttp.wrapper.entity;

public class Progress<T> {

    private final int progress;
    private final long currentSize;
    private final long totalSize;
    private final boolean finish;
    private final T result;

    public Progress(int progress, long currentSize, long totalSize) {
        this(progress, currentSize, totalSize, false, null);
    }

    private Progress(int progress, long currentSize, long totalSize, boolean finish, T result) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.finish = finish;
        this.result = result;
    }

    /** The final event of an upload, with the server's answer. */
    public static <T> Progress<T> finished(long totalSize, T result) {
        return new Progress<>(100, totalSize, totalSize, true, result);
    }

    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isFinish() {
        return finish;
    }

    public T getResult() {
        return result;
    }
}
