/*
 * Shows an about screen whose rows open UserXieYi_Activity, About_Activity or
 * PrivacyPolicy_Activity, or place a phone call from the kefu row. initData binds the rows and
 * makes this activity their single click listener, and onClick dispatches by view id. Calling
 * needs CALL_PHONE. When that permission is missing, the number is parked in pendingPhoneNumber
 * and the permission is requested, and onRequestPermissionsResult dials the parked number once it
 * is granted.
 */
package cn.valsatix.konggangproject.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;

import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;

public class AboutMy_Activity extends BaseActivity implements View.OnClickListener {
    RelativeLayout kefu;
    private TextView user_xieyi_text,jianjie_text,yszc_text;
    @Override
    protected void initView() {
        setTitle();
        setContent();
    }

    @Override
    protected void initData() {
        // Every row must exist in activity_aboutmy, otherwise findViewById returns null and the
        // setOnClickListener call throws.
        kefu =  findViewById(R.id.kefu_ly);
        kefu.setOnClickListener(this);
        user_xieyi_text = findViewById(R.id.user_xieyi_text);
        user_xieyi_text.setOnClickListener(this);
        jianjie_text = findViewById(R.id.jianjie_text);
        jianjie_text.setOnClickListener(this);
        yszc_text = findViewById(R.id.yszc_text);
        yszc_text.setOnClickListener(this);
    }

    private void setTitle() {
        NavigationBar navigationBar=(NavigationBar)findViewById(R.id.navigationBar);
        navigationBar.setTitle("关于");
    }

    private void setContent() {

    }
    /**
     * Dials at once when CALL_PHONE is granted; otherwise it stores the number and returns,
     * leaving the call to the permission callback. Example: callPhone("123") without permission
     * stores "123", and a later grant dials tel:123.
     */
    public void callPhone (String phoneNumber){
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Stored before the request because the callback dials pendingPhoneNumber, not this
            // argument.
            pendingPhoneNumber = phoneNumber;
            ActivityCompat.requestPermissions(AboutMy_Activity.this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    CALL_REQUEST_CODE);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }
    /**
     * Sent with both permission requests and checked in the callback, so only these requests lead
     * to dialing.
     */
    private final int CALL_REQUEST_CODE = 1;
    private String pendingPhoneNumber = "000-00000000";
    /**
     * Same flow as callPhone but for the fixed number in code, so pendingPhoneNumber is reset to
     * it before asking.
     */
    private void requestPermission(){
        if(ContextCompat.checkSelfPermission(AboutMy_Activity.this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
            pendingPhoneNumber = "000-00000000";
            ActivityCompat.requestPermissions(AboutMy_Activity.this,
                    new String[]{Manifest.permission.CALL_PHONE},CALL_REQUEST_CODE);
        }else{
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:000-00000000"));
            startActivity(intent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, falls to the toast branch just
        // like a denial.
        if(requestCode == CALL_REQUEST_CODE){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // Re-checked right before startActivity, because ACTION_CALL without CALL_PHONE
                // throws a SecurityException.
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + pendingPhoneNumber));
                    startActivity(intent);
                }
            }else{
                showToastMessage("若您拒绝电话权限，可自行去拨打客服电话");
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutmy;
    }
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.kefu_ly:
                //客服
                requestPermission();
                break;
            case R.id.user_xieyi_text:
                intent=new Intent(AboutMy_Activity.this, UserXieYi_Activity.class);
                ScreenManager.getScreenManager().startPage(this,intent,true);
                break;
            case R.id.jianjie_text:
                intent=new Intent(AboutMy_Activity.this, About_Activity.class);
                ScreenManager.getScreenManager().startPage(this,intent,true);
                break;
            case R.id.yszc_text:
                intent=new Intent(AboutMy_Activity.this, PrivacyPolicy_Activity.class);
                ScreenManager.getScreenManager().startPage(this,intent,true);
                break;
        }
    }
    //隐藏键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
