package common.android.https.builder;

import android.text.TextUtils;

import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.util.UserConfig;

import common.android.https.callback.OkHttpCallback;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * One form POST: url, fields, tag, then enqueue. The request carries the user's "token" and
 * "userid" headers, and the answer goes to the listener through OkHttpCallback.
 */
public class PostBuilder {
    private final NetWorkRequest mRequestManager;
    private String mUrl;
    private Object mTag;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final List<Map<String, String>> mParamMaps = new ArrayList<>();

    public PostBuilder(NetWorkRequest requestManager) {
        mRequestManager = requestManager;
    }

    /**
     * Absolute URL, or a path under the base address. Surrounding spaces are dropped (some
     * HttpConfig paths end in one).
     */
    public PostBuilder url(String url) {
        String u = url == null ? "" : url.trim();
        if (!u.startsWith("http://") && !u.startsWith("https://")) {
            u = mRequestManager.getBaseUrl() + u;
        }
        mUrl = u;
        return this;
    }

    public PostBuilder addParam(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * The map is read when the request is sent (enqueue), so callers may reuse it afterwards.
     */
    public PostBuilder params(Map<String, String> params) {
        if (params != null) {
            mParamMaps.add(params);
        }
        return this;
    }

    public PostBuilder tag(Object tag) {
        mTag = tag;
        return this;
    }

    /**
     * Sends the request; the answer reaches listener with requestCode on the main thread.
     * Fields whose key or value is null are left out.
     */
    public void enqueue(int requestCode, NetworkOkHttpResponse listener) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map<String, String> map : mParamMaps) {
            fields.putAll(map);
        }
        fields.putAll(mParams);
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                body.add(e.getKey(), e.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(mUrl).post(body.build());
        if (mTag != null) {
            request.tag(mTag);
        }
        String token = UserConfig.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            request.header("token", token);
        }
        MyApplication app = MyApplication.getInstance();
        String userid = app != null && app.loginbean != null ? app.loginbean.getUserid() : null;
        if (!TextUtils.isEmpty(userid)) {
            request.header("userid", userid);
        }
        mRequestManager.getOkHttpClient().newCall(request.build()).enqueue(new OkHttpCallback(requestCode, listener));
    }
}
