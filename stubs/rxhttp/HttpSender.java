// Stand-in for rxhttp's HttpSender: only uploadProgress, which POSTs the Param's body with okhttp,
// emits a Progress each time the sent percentage grows, and ends with a finished Progress carrying
// the Parser's result.
package rxhttp;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.Parser;

public final class HttpSender {

    private static OkHttpClient client;

    private HttpSender() {
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            // A default client in this stub, unlike rxhttp, which sends with the OkHttpClient
            // configured through its init call.
            client = new OkHttpClient();
        }
        return client;
    }

    /** Runs on scheduler when one is given, else on the subscribing thread. */
    public static <T> Observable<Progress<T>> uploadProgress(final Param param, final Parser<T> parser, Scheduler scheduler) {
        Observable<Progress<T>> observable = Observable.create(emitter -> {
            try {
                final RequestBody body = param.getRequestBody();
                final long total = body.contentLength();
                Request request = new Request.Builder()
                        .url(param.getUrl())
                        .post(new ProgressBody<>(body, emitter))
                        .build();
                Call call = client().newCall(request);
                emitter.setCancellable(call::cancel);
                T result;
                try (Response response = call.execute()) {
                    result = parser.onParse(response);
                }
                emitter.onNext(Progress.finished(total, result));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
        return scheduler != null ? observable.subscribeOn(scheduler) : observable;
    }

    /** Passes the body through, reporting each new whole percentage written. */
    private static final class ProgressBody<T> extends RequestBody {

        private final RequestBody body;
        private final ObservableEmitter<Progress<T>> emitter;

        ProgressBody(RequestBody body, ObservableEmitter<Progress<T>> emitter) {
            this.body = body;
            this.emitter = emitter;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    if (percent > lastPercent && !emitter.isDisposed()) {
                        lastPercent = percent;
                        emitter.onNext(new Progress<>(percent, written, total));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
