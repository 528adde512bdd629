package cn.valsatix.konggangproject.meetings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.View;

import cn.valsatix.konggangproject.AppTestBase;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.Meetting.MeetingActivity;


/**
 * Meetings and cameras from the app's start: a seed user logs in, the home page chooses the user's
 * first project, and a home tile is tapped. 13800000001 (张伟) is an admin of projects 1 and 2,
 * 13800000002 (李娜, role 5) is not an admin, 13800000003 (王强) has role 8.
 */
public abstract class MeetingsTestBase extends AppTestBase {
    static final String ADMIN = "13800000001";
    static final String ADMIN_PWD = "123456";
    static final String MEMBER = "13800000002";
    static final String MEMBER_PWD = "abc123";
    static final String ROLE8 = "13800000003";
    static final String ROLE8_PWD = "qwe123";

    /** Logs in and shows the home page once it has chosen a project. */
    protected MainActivity home(String phone, String password) {
        MainActivity main = loginAs(phone, password);
        click(main.findViewById(R.id.tab1));
        waitUntil("the home page to choose a project", () -> main.appl.loginbean.getProjectBean() != null);
        return main;
    }

    /** Taps 视频会议 on the home page and follows to the meeting screen (signing in to meetings). */
    protected MeetingActivity meetings(MainActivity main) {
        tap(main.getWindow().getDecorView(), "视频会议");
        waitForNetwork();
        return follow(MeetingActivity.class);
    }

    /** The nearest clickable view around the shown text (a list row, a button). */
    protected static View clickable(View root, String text) {
        View v = find(root, text);
        assertNotNull("\"" + text + "\" is not shown", v);
        while (!v.hasOnClickListeners()) {
            if (!(v.getParent() instanceof View)) fail("\"" + text + "\" is not clickable");
            v = (View) v.getParent();
        }
        return v;
    }

}
