/*
 * Exposes one shared instance, built lazily through the holder class, that forwards base-URL
 * setup, service creation, release and tag-based cancellation to the request manager from
 * NetWorkRequest. The created ApiService is cached in a field, and release clears that field, so
 * the next getApiService call asks the manager for a new one.
 */
package common.android.https;

import common.android.https.network.NetWorkRequest;

public class ApiManager {
    private ApiService mApiService;

    private ApiManager() {
    }

    /**
     * ApiManager返回一个单实例对象
     */
    public static ApiManager getInstance() {
        return ApiManagerHolder.sInstance;
    }

    /**
     * 初始化
     */
    public void init(String baseUrl) {
         NetWorkRequest.getRequestManager().init(baseUrl);
    }

    /**
     * 获取ApiService
     */
    public ApiService getApiService() {
        if (mApiService == null) {
            mApiService = NetWorkRequest.getRequestManager().create(ApiService.class);
        }
        return mApiService;
    }

    /**
     * 释放资源.mApiService置为空，
     */
    public void release() {
        mApiService = null;
        NetWorkRequest.getRequestManager().release();
    }

    /**
     * 根据Tag取消请求
     */
    public void cancelTagCall(String tag) {
        NetWorkRequest.getRequestManager().cancelTagCall(tag);
    }

    /**
     * 静态内部类,懒加载
     */
    private static class ApiManagerHolder {
        private static final ApiManager sInstance = new ApiManager();
    }
}
