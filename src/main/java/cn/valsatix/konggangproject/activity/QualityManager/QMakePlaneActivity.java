/*
 * Lets the user set a planned inspection count for each material category and submit these counts
 * as a quality-inspection plan. initData requests the category tree for the current project. The
 * response fills two lists: the left one holds the top-level categories and the right one holds
 * the children of the selected category, whose values are the planned counts. The same response
 * sets ifcanedit from the user's role, and onClick checks that flag before it either sends every
 * positive child value or sets all values back to zero. Both requests share paramsPost and return
 * through onDataSuccess, which switches on the request code.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.QPlaneAdapter;
import cn.valsatix.konggangproject.activity.adapter.QPlaneAdapter1;
import cn.valsatix.konggangproject.bean.ElementTypes_Bean;
import cn.valsatix.konggangproject.bean.QPlane_uploadBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.CommonAlertDialog;
import com.android.lib.widget.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 制定质量检测计划
 */
public class QMakePlaneActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.recy_left)
    RecyclerView recyLeft;
    @BindView(R.id.recy_right)
    RecyclerView recyRight;
    @BindView(R.id.makeplane)
    TextView makeplane;
    @BindView(R.id.resetplane)
    TextView resetplane;
    QPlaneAdapter adapter_left;
    QPlaneAdapter1 adapter_right;
    /**
     * list_left starts as null and is assigned only by a successful tree response. list_right
     * starts empty and is later pointed at a child list inside list_left, so the right pane holds
     * the same child objects that the loops in onClick read and change.
     */
    List<ElementTypes_Bean>list_left,list_right=new ArrayList<>();
    /**
     * Both requests use this map; each sender clears it first so that no keys from the other
     * request are sent.
     */
    Map<String, String> paramsPost = new HashMap<>();
    Intent intent;
    /**
     * Only the tree response handler sets this flag, so it stays false until that response arrives
     * and any button press before then is refused.
     */
    public boolean ifcanedit =false;//是否可以进行制定计划
    /**
     * Built once in initData and shown from onClick when a role-12 user without edit rights
     * presses a button.
     */
    public CommonAlertDialog.Builder build;
    @Override
    protected void initView() {
        navigationBar.setTitle("制定计划");
//        左侧菜单
        recyLeft.setLayoutManager(new LinearLayoutManager(this));
        makescrollerbetter(recyLeft);
        adapter_left = new QPlaneAdapter(QMakePlaneActivity.this,
                list_left, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int type) {
                // Selecting a left row marks it as selected and gives the right adapter that
                // category's children; mData and list_right are assigned together so the adapter
                // and the activity hold the same list.
                adapter_left.setSelepos(position);
                adapter_left.notifyDataSetChanged();
                adapter_right.mData = list_right = list_left.get(position).getChildren();
                adapter_right.notifyDataSetChanged();
            }
        });
        recyLeft.setAdapter(adapter_left);

//        右侧菜单
        recyRight.setLayoutManager(new LinearLayoutManager(this));
        makescrollerbetter(recyRight);
        // The right pane has no click listener and starts with the empty list_right until the tree
        // data arrives.
        adapter_right = new QPlaneAdapter1(QMakePlaneActivity.this,
                list_right, null);
        recyRight.setAdapter(adapter_right);
        makeplane.setOnClickListener(this);
        resetplane.setOnClickListener(this);
    }

    /**
     * Sends the tree request first and then prepares the notice dialog. The dialog is built only
     * if it does not exist yet, so a later call reuses it; its single button only dismisses it.
     */
    @Override
    protected void initData() {
        getinfo();
        if (build == null) {
            build = new CommonAlertDialog.Builder(this)
                    .setTitle("告知！")//标题
                    .setMessage("如果您要修改已制定的计划，请联系超级管理员进行修改！")//内容
                    .setShowOneButton(new CommonAlertDialog.Builder.OneButtonClickListener() {
                        @Override
                        public void onOneButtonClick(View v) {//单个按钮的显示
                            build.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
        }
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_makeplane;
    }

    /**
     * Binds the annotated view fields to this activity's inflated layout after the base class has
     * created it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Posts the project id from the login bean, with withTree set to "true" and type set to "1",
     * to the tree endpoint. The loading dialog shown here is dismissed in onDataSuccess or
     * onDataFailure.
     */
    public void getinfo() {
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectID", appl.loginbean.getProject());
        paramsPost.put("withTree","true");
        paramsPost.put("type","1");
        NetWorkRequest.getRequestManager().post().url(HttpConfig.GetTypesById_whihNum).
                params(paramsPost).tag(this).
                enqueue(HttpConfig.GetTypesById_whihNum_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object flag, String json) {
        // The dialog is dismissed first, whichever request has returned.
        dismissLoadingDialog();
        switch (requestCode) {
//            检验制定计划
            case HttpConfig.addTestPlan_Code:
                LogUtils.e("制定质量检测计划结果：" + getLongJson(json));
                try {
                    // The plan result is parsed with an untyped data field. Success requires code
                    // 0 and non-null data, and then the activity closes. Any other non-null body
                    // shows the server message, and a parse error is only printed.
                    Type jsontype = new TypeToken<kule_BaseBean<Object>>() {
                    }.getType();
                    Gson gson = new Gson();
                    kule_BaseBean<Object> hold = gson.fromJson(json, jsontype);
                    if (hold != null && hold.getData() != null && hold.getCode() == 0) {
                        ToastUtils.show("制定计划成功！");
                        finish();
                    } else if (hold != null) {
                        ToastUtils.show(hold.getMsg());
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;


            case HttpConfig.GetTypesById_whihNum_Code:
                LogUtils.e("查询质量管理分类列表结果：" + getLongJson(json));
                try {
                    Type jsontype = new TypeToken<kule_BaseBean<List<ElementTypes_Bean>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    kule_BaseBean<List<ElementTypes_Bean>> holdinfo = gson.fromJson(json, jsontype);
                    //获取计划信息列表
                    if (holdinfo != null && holdinfo.getCode() == 0) {
                        if (holdinfo.getData() != null && holdinfo.getData().size() > 0) {
                            adapter_left.mData = list_left = holdinfo.getData();
                            adapter_left.notifyDataSetChanged();

                            // The right pane shows the first category's children by default.
                            adapter_right.mData = list_right = list_left.get(0).getChildren();
                            adapter_right.notifyDataSetChanged();

                            // Looks for any child that already has a positive count. At the first
                            // match, the role decides ifcanedit and the method returns, so later
                            // categories are not checked. For example, if the second category has
                            // a child with value 2 and the role is 2, ifcanedit becomes true and
                            // the loop stops.
                            for (ElementTypes_Bean bean : list_left) {
                                for (ElementTypes_Bean bean1 : bean.getChildren()) {
                                    if(bean1.getValue()>0){
                                        if(appl.loginbean.getUser().getRole()==1
                                                ||appl.loginbean.getUser().getRole()==11
                                                ||appl.loginbean.getUser().getRole()==2
                                                ||appl.loginbean.getUser().getRole()==1){
                                            ifcanedit=true;

                                        }
                                        else if(appl.loginbean.getUser().getRole()==11){
                                            ifcanedit=true;
                                            build.show();
                                        }
                                        else {
                                            ifcanedit=false;

                                        }
                                        return;
                                    }
                                }

                            }
                            // Reached only when no child has a positive count. Roles 1, 11 and 2
                            // may edit, and every other role may not.
                            if(appl.loginbean.getUser().getRole()==1
                                    ||appl.loginbean.getUser().getRole()==11
                                    ||appl.loginbean.getUser().getRole()==2
                                    ||appl.loginbean.getUser().getRole()==1){
                                ifcanedit=true;

                            }
                            else {
                                ifcanedit=false;
                            }
                        }
                    } else if (holdinfo != null) {
                        // A non-zero code shows the server message and leaves the lists unchanged.
                        showToastMessage(holdinfo.getMsg());
                    }


                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String msg, boolean toastShow) {
        // Failures of either request close the loading dialog and pass the message and toast flag
        // to the shared failure handler.
        dismissLoadingDialog();
        commonFail(msg, toastShow);
    }

    /**
     * Reused across submissions. It is cleared and refilled on each makeplane press and then
     * serialised by upload.
     */
    List<QPlane_uploadBean>uploadBeans;
    @Override
    public void onClick(View v) {
        // Without edit rights neither button does anything: role 12 sees the notice dialog and
        // every other role sees a refusal toast.
        if(!ifcanedit){
            if(appl.loginbean.getUser().getRole()==12){
                build.show();
            }
            else {
                ToastUtils.show("你无权制定计划！");
            }
            return;
        }
        if (v == makeplane) {
            if(uploadBeans==null)uploadBeans=new ArrayList<>();
            else uploadBeans.clear();
            // Collects every child with a positive count from all categories, not only the
            // category on screen. For example, children with values 3, 0 and 1 give two entries,
            // with values "3" and "1".
            for (ElementTypes_Bean bean : list_left) {
                for (ElementTypes_Bean bean1 : bean.getChildren()) {
                    if(bean1.getValue()>0){
                        QPlane_uploadBean b=new QPlane_uploadBean();
                        b.setCatID(bean1.getId());
                        // The count is sent as a string, built by appending it to an empty string.
                        b.setValue(bean1.getValue()+"");
                        uploadBeans.add(b);
                    }
                }
            }
            // Submits only when at least one count is positive. The loading dialog shown here is
            // dismissed when the result arrives.
            if(uploadBeans.size()>0){
                showLoadingDialog("");
                upload();
            }
            else {
                ToastUtils.show("您尚未给任何材料设置计划次数");
            }
        } else if (v == resetplane) {
            // Reset sets every positive child value in all categories to "0" on the device only;
            // nothing is sent. Only the right adapter is refreshed afterwards.
            for (ElementTypes_Bean bean : list_left) {
                for (ElementTypes_Bean bean1 : bean.getChildren()) {
                    if(bean1.getValue()>0){
                        bean1.setValue("0");
                    }
                }
            }
            adapter_right.notifyDataSetChanged();
        }
    }


    /**
     * Sends the project id and uploadBeans, serialised as JSON in the "value" field. The caller
     * must fill uploadBeans first, and the result arrives under addTestPlan_Code.
     */
    public void upload() {
        paramsPost.clear();
        paramsPost.put("projectID", appl.loginbean.getProject());
        paramsPost.put("value", new Gson().toJson(uploadBeans));
        NetWorkRequest.getRequestManager().post().url(HttpConfig.addTestPlan).
                params(paramsPost).tag(this).
                enqueue(HttpConfig.addTestPlan_Code, this);
    }

}
