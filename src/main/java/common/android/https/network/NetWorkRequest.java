package common.android.https.network;

import android.os.Handler;
import android.os.Looper;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The app's request manager: one OkHttp client (HttpConfig timeouts) shared by every request.
 * Answers reach the listeners through mHandler, on the main thread.
 */
public class NetWorkRequest {
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    private static NetWorkRequest sInstance;
    private OkHttpClient mOkHttpClient;
    private String mBaseUrl = HttpConfig.BASE_URL;

    private NetWorkRequest() {
    }

    public static synchronized NetWorkRequest getRequestManager() {
        if (sInstance == null) {
            sInstance = new NetWorkRequest();
        }
        return sInstance;
    }

    /**
     * Base address for request paths that are not absolute URLs.
     */
    public void init(String baseUrl) {
        mBaseUrl = baseUrl;
        getOkHttpClient();
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(HttpConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(HttpConfig.READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(HttpConfig.WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public PostBuilder post() {
        return new PostBuilder(this);
    }

    /**
     * An implementation of a service interface. ApiService declares no calls, so only the
     * methods of Object are answered.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "toString":
                        return service.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    default:
                        throw new UnsupportedOperationException(service.getName() + "." + method.getName());
                }
            }
        });
    }

    /**
     * Cancels every request in flight and drops the client; the next request builds a new one.
     */
    public synchronized void release() {
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().cancelAll();
            mOkHttpClient.connectionPool().evictAll();
            mOkHttpClient = null;
        }
    }

    /**
     * Cancels the queued and running requests sent with this tag.
     */
    public void cancelTagCall(String tag) {
        OkHttpClient client = getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
