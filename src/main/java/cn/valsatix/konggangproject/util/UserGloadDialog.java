/*
 * Shows the privacy consent dialog: the constructor loads its layout and then builds the notice
 * text, which takes the app's label from the PackageManager. Two clickable, blue-coloured ranges
 * in that text open the user agreement and privacy policy pages. The caller attaches its own
 * listeners to the cancel, confirm and name-authentication controls, then calls updateShow to
 * display the dialog.
 */
package cn.valsatix.konggangproject.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.login.PrivacyPolicy_Activity;
import cn.valsatix.konggangproject.activity.login.UserXieYi_Activity;

import com.android.lib.util.ScreenManager;

/**
 * 用户隐私政策弹窗
 */
public class UserGloadDialog extends Dialog {
    public Context mContext;

    public UserGloadDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        mContext = context;
        // The layout must be set before setText, because setText looks up the text view with
        // findViewById.
        setContentView(R.layout.people_gloud_dialog);
        setText();
    }

    /**
     * 用户隐私政策
     */
    public void setText() {
        PackageManager packageManager = mContext.getPackageManager();
        String applicationName =
                mContext.getApplicationInfo().loadLabel(packageManager).toString();
        TextView textView = (TextView) findViewById(R.id.luncher_content_text);
        // The app label is inserted several times ahead of the two bracketed titles, so the
        // character positions of those titles depend on the label's length.
        String str = "欢迎来到" + applicationName + "。\n" +
                "    为了更透明地呈现" + applicationName + "收集和使用您个人信息的情况，以及您享有的个人信息控制权，我们根据最新法律法规的要求，也为您能更好地体验" + applicationName + "及服务，请仔细阅读本应用的《用户协议》和《隐私政策》。" +
                "在使用" + applicationName + "过程中，您有权访问、更改、删除您的数据，您也可以更改您的授权范围。\n" +
                "    请注意，App中集成的极光推送sdk会收集您的部分个人信息。极光推送sdk收集个人信息的目的、用途及信息保护政策皆在《隐私政策》第九条第1项可见。在此明确告知，点击“同意并继续”即意味着您已理解并同意本应用中极光推送sdk收集您个人信息的行为。";
        //点击的变色
        SpannableStringBuilder spStr = new SpannableStringBuilder();
        spStr.append(str);
        // Offsets 94 to 100 and 101 to 107 are fixed character indexes into str. They mark the
        // agreement and policy titles only while the text and label length stay as they are, so
        // change them whenever either changes.
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, UserXieYi_Activity.class);
                // The click handler casts mContext to Activity, so the dialog must be created with
                // an Activity context or a click throws ClassCastException.
                ScreenManager.getScreenManager().startPage((Activity) mContext,intent,true);
            }
        }, 94, 100, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spStr);
        //颜色改变
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 94, 100,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, PrivacyPolicy_Activity.class);
                ScreenManager.getScreenManager().startPage((Activity) mContext,intent,true);
            }
        }, 101, 107, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spStr);
        spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 101, 107,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView passes no touches to the ClickableSpans, so the
        // links would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // This last setText uses the builder after all four spans are attached, so the displayed
        // text carries both links and both colours.
        textView.setText(spStr);

    }

    /**
     * 取消按钮监听
     */
    public void setCancelDialog(View.OnClickListener listener) {
        // Each listener setter needs its view id in people_gloud_dialog; a missing id makes
        // findViewById return null and the setter throw.
        Button btn_no_con = (Button) findViewById(R.id.no_but);
        btn_no_con.setOnClickListener(listener);
    }

    /**
     * 确认按钮监听
     */
    public void setLeftButton(View.OnClickListener listener) {
        LinearLayout btn_yes = (LinearLayout) findViewById(R.id.update_version_left);
        btn_yes.setOnClickListener(listener);
    }

    public void setNameAuthen(View.OnClickListener listener) {
        Button btn_yes = (Button) findViewById(R.id.nameauthen_but);
        btn_yes.setOnClickListener(listener);
    }

    /**
     * 显示弹窗
     */
    public void updateShow() {
        this.show();
    }
}
