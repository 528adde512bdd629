// Stand-in for rxhttp's SimpleParser: the body as a String, or parsed from JSON with Gson into the
// given type; a non-2xx status fails with an IOException.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class SimpleParser<T> implements Parser<T> {

    private final Class<T> type;

    protected SimpleParser(Class<T> type) {
        this.type = type;
    }

    public static <T> SimpleParser<T> get(Class<T> type) {
        return new SimpleParser<>(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        String text = body != null ? body.string() : "";
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message() + ": " + text);
        }
        if (type == String.class) {
            return type.cast(text);
        }
        return new Gson().fromJson(text, type);
    }
}
