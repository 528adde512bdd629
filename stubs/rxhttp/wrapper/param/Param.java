// Stand-in for rxhttp's Param: a request's URL and body (sent as POST by HttpSender).
package rxhttp.wrapper.param;

import java.io.IOException;

import okhttp3.RequestBody;

public abstract class Param {

    private final String url;

    protected Param(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public abstract RequestBody getRequestBody() throws IOException;
}
