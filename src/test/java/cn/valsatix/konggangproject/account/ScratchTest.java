package cn.valsatix.konggangproject.account;

import android.content.Intent;
import android.widget.EditText;
import cn.valsatix.konggangproject.AppTestBase;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.login.ForgetPassword_Activity;
import org.junit.Test;

public class ScratchTest extends AppTestBase {
    @Test
    public void t() throws Exception {
        ForgetPassword_Activity fp = launch(ForgetPassword_Activity.class, new Intent());
        EditText e = fp.findViewById(R.id.fp_phone_input);
        boolean r = e.requestFocus();
        System.out.println("FOCUS " + fp.getWindow().getDecorView().findFocus() + " root " + (e.getRootView() == fp.getWindow().getDecorView()) + " " + fp.getWindow().getCurrentFocus() + " " + fp.getWindow().getClass());
    }
}
