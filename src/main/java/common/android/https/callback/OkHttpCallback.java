/*
 * Adapts OkHttp's asynchronous callback to a NetworkOkHttpResponse listener, tagging each result
 * with the request code given at construction. Every listener call is posted through
 * NetWorkRequest.mHandler, so it runs on that handler's thread rather than on OkHttp's. A
 * successful body is read as text and parsed into CommonResponse to look for a lost-login message,
 * then passed on whole. Transport errors, HTTP error codes, a missing body and any exception while
 * reading or parsing become failure calls with a code and a message.
 */
package common.android.https.callback;

import android.content.Intent;

import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.activity.login.AccountLogin_Activity;
import cn.valsatix.konggangproject.bean.CommonResponse;
import cn.valsatix.konggangproject.bean.UserBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.Logger;
import com.android.lib.util.GsonUtil;
import com.android.lib.util.ScreenManager;

import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpCallback implements Callback {

    private int mRequestCode;
    private static final String TAG = "OkHttpCallback";
    private NetworkOkHttpResponse mOkHttpResponse;
    /**
     * Kept as a field so the posted lambdas can read the body text after onResponse has moved on.
     */
    private String mResponseBodyStr = "";

    public OkHttpCallback(int requestCode, NetworkOkHttpResponse okHttpResponse) {
        mRequestCode = requestCode;
        mOkHttpResponse = okHttpResponse;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.e("onFailure: ", "调用接口出错!", e);
        // Transport-level failures are always reported with the fixed code 400 and false, whatever
        // the cause.
        NetWorkRequest.mHandler.post(() -> mOkHttpResponse.onDataFailure(mRequestCode, 400, "系统异常,请联系管理员!",false));

    }

    @Override
    public void onResponse(Call call, Response response) {
       Logger.e(TAG,"onResponse: 响应码"+response.code());
        if (response .isSuccessful()) {
            ResponseBody responseBody = response.body();

            try {
                if (responseBody != null) {
                    // This reads the whole body into memory, and the body can be read only once,
                    // so the text is kept for the listener instead of being read again.
                    mResponseBodyStr = responseBody.string();
                    LogUtils.e("酷乐酷乐——————当前"+mRequestCode+"号接口返回数据onResponse: " + mResponseBodyStr);
                    CommonResponse res = GsonUtil.fromJson(mResponseBodyStr, CommonResponse.class);
                    // 登录失效时清空用户信息并跳转到登录页
                    if(res != null && res.getMsg() != null && (res.getMsg().contains("登录已失效")||res.getMsg().contains("未登录"))){
                        LogUtils.e("检测到当前用户登录异常，进入到跳转登陆流程");
                        MyApplication.getInstance().loginbean=new UserBean();
                        MyApplication.getInstance().setUser();
                        MyApplication.getInstance().ifscLoadingnow=true;
                        LogUtils.e("_____________________________________topActivity="+ ScreenManager.getScreenManager().getTopActivityName());
                        // If the login page is already on top, the method returns without
                        // notifying the listener at all; the finally block still closes the body.
                        if(!ScreenManager.getScreenManager().TopAcIsThisAc(AccountLogin_Activity.class.getName())){
                            Intent intent=new Intent(ScreenManager.getScreenManager().currentActivity(),AccountLogin_Activity.class);
                            ScreenManager.getScreenManager().startPage(ScreenManager.getScreenManager().currentActivity(),intent,true);
                        }else return;
                    }
                    // When parsing yields null, the listener still gets the raw text, but with an
                    // empty message.
                    if (res != null) {
                        NetWorkRequest.mHandler.post(() -> mOkHttpResponse.onDataSuccess(mRequestCode, res.getMsg(), mResponseBodyStr));
                    } else {
                        NetWorkRequest.mHandler.post(() ->  mOkHttpResponse.onDataSuccess(mRequestCode, "", mResponseBodyStr));
                    }
                } else {
                    NetWorkRequest.mHandler.post(() -> mOkHttpResponse.onDataFailure(mRequestCode, 0, "响应异常!", false));
                }
            } catch (Exception e) {
                Logger.e("onResponse", "onResponse json fail status=" + response.code());
                NetWorkRequest.mHandler.post(() -> mOkHttpResponse.onDataFailure(mRequestCode, 0, "数据异常!", false));
            } finally {
                if (responseBody != null) {
                    responseBody.close();
                }
            }

        } else {
            Logger.e("onResponse", "onResponse fail status=" + response.code());
            NetWorkRequest.mHandler.post(() -> mOkHttpResponse.onDataFailure(mRequestCode, response.code(), "服务异常" + response.code() + ",请联系管理员!",false));
            // The body of an unsuccessful response is never read, so the response is closed here
            // instead of in a finally block.
            response.close();

        }
    }

}
