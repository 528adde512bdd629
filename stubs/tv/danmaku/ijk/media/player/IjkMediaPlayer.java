// Stand-in for ijkplayer's IjkMediaPlayer: decodes nothing, but keeps a player's state and clock.
// prepareAsync reads the duration and video size with MediaMetadataRetriever on a background thread
// (60 s and no size when the source tells none) and then reports onPrepared on the main looper;
// while playing, the position advances with SystemClock.uptimeMillis until the duration, where
// onCompletion is reported. A source that cannot be opened reports onError, then onCompletion
// unless the error listener returns true. Surfaces are accepted and left blank.
package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Imitates ijkplayer's player with no decoder: a single completion task on the main looper is
 * rescheduled on each start or seek, so that it fires when the clock reaches the duration.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_PLAYER = 4;

    /** Used when the source does not tell its duration. */
    private static final long DEFAULT_DURATION = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;

    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private boolean renderingReported;
    private long duration;
    private long position;
    private long playStartedAt;
    /** Bumped by every prepareAsync/stop/release, so a late prepare result is dropped. */
    private int generation;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnTimedTextListener onTimedTextListener;

    public IjkMediaPlayer() {
    }

    /** Decoder options: accepted, nothing to tune in the stand-in. */
    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (released) {
            throw new IllegalStateException("released");
        }
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("empty data source");
        }
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        if (released || dataSource == null) {
            throw new IllegalStateException("no data source");
        }
        final int gen = ++generation;
        final String source = dataSource;
        new Thread(() -> {
            long length = -1;
            int width = 0;
            int height = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    retriever.setDataSource(source, new HashMap<>());
                } else {
                    String path = source.startsWith("file://") ? source.substring("file://".length()) : source;
                    if (!new File(path).isFile()) {
                        throw new IllegalArgumentException("no such file: " + path);
                    }
                    retriever.setDataSource(path);
                }
                length = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException e) {
                handler.post(() -> {
                    if (gen == generation && !released) {
                        error(MEDIA_ERROR_IO);
                    }
                });
                return;
            } finally {
                try {
                    retriever.release();
                } catch (IOException | RuntimeException ignored) {
                    // Nothing left to free.
                }
            }
            final long knownLength = length > 0 ? length : DEFAULT_DURATION;
            final int w = width;
            final int h = height;
            handler.post(() -> {
                if (gen != generation || released) {
                    return;
                }
                duration = knownLength;
                position = Math.min(position, duration);
                prepared = true;
                // The sample aspect ratio is always reported as 1:1 here, while ijkplayer reports
                // the stream's own.
                if (w > 0 && h > 0 && onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(this, w, h, 1, 1);
                }
                if (onBufferingUpdateListener != null) {
                    // Buffering is reported only once, at 100 percent, rather than in steps as the
                    // stream loads in ijkplayer.
                    onBufferingUpdateListener.onBufferingUpdate(this, 100);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(this);
                }
            });
        }, "ijk-stand-in-prepare").start();
    }

    private static long parse(String value) {
        try {
            return value != null ? Long.parseLong(value.trim()) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void start() {
        if (!prepared || released || playing) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playing = true;
        playStartedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, duration - position);
        if (!renderingReported) {
            renderingReported = true;
            handler.post(() -> {
                if (playing && onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
        generation++;
    }

    @Override
    public void release() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onTimedTextListener = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isPlayable() {
        return prepared && !released;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(duration, position + SystemClock.uptimeMillis() - playStartedAt);
    }

    /** In ms; 0 until prepared. */
    @Override
    public long getDuration() {
        return prepared ? duration : 0;
    }

    @Override
    public void seekTo(long msec) {
        if (!prepared || released) {
            return;
        }
        position = Math.max(0, Math.min(msec, duration));
        if (playing) {
            playStartedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(completion);
            handler.postDelayed(completion, duration - position);
        }
        handler.post(() -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    private void complete() {
        if (!playing) {
            return;
        }
        position = duration;
        playing = false;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    private void error(int what) {
        playing = false;
        handler.removeCallbacks(completion);
        boolean handled = onErrorListener != null && onErrorListener.onError(this, what, 0);
        if (!handled && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    /** Accepted; the stand-in draws nothing into it. */
    @Override
    public void setSurface(Surface surface) {
    }

    /**
     * The flag is ignored here, while ijkplayer's player keeps the screen on through its surface
     * holder while playing.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** Kept for the interface; the stand-in has no subtitles to report. */
    @Override
    public void setOnTimedTextListener(OnTimedTextListener listener) {
        onTimedTextListener = listener;
    }
}
