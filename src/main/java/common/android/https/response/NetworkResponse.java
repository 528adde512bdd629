/*
 * Callbacks for a typed response, an error with task and code, and showing or hiding a loading
 * indicator.
 */
package common.android.https.response;

public interface NetworkResponse<T extends BaseResponse> {
    void onDataReady(T response);
    void onDataError(int task, int code, String msg, boolean isLogout);
    void showLoading(String content);
    void dismissLoading();
}
