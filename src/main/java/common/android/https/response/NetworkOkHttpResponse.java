/*
 * Callbacks reporting a numbered task's result object, or its failure code and message.
 */
package common.android.https.response;

public interface NetworkOkHttpResponse {
    void onDataSuccess(int task, Object o, String message);
    void onDataFailure(int task, int code, String message, boolean isRespInvälid);
}
