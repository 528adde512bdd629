package cn.valsatix.konggangproject.quality;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.valsatix.konggangproject.AppTestBase;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QMakePlaneActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityMainActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityManagerActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityManager_ReportActivity;
import cn.valsatix.konggangproject.activity.QualityManager.Qmanager_ByTypesActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The quality tests' screens: logging in as a user of project 71 and reaching the quality screens. */
abstract class QualityTestBase extends AppTestBase {

    final QualityData data = new QualityData(server);

    @Before
    public void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    @After
    public void putDataBack() {
        data.restore();
    }

    /** Logs in and taps the home tile 质量管理. */
    QualityMainActivity openQuality(String phone) {
        MainActivity main = loginAs(phone, QualityData.PASSWORD);
        click(main.findViewById(R.id.tab1));
        tap(main.findViewById(R.id.recy1), "质量管理");
        return follow(QualityMainActivity.class);
    }

    /** 质量管理 → 质量检测: the inspection hub on its first tab. */
    QualityManagerActivity openHub(String phone) {
        QualityMainActivity home = openQuality(phone);
        click(home.findViewById(R.id.ly1));
        return follow(QualityManagerActivity.class);
    }

    /** The hub's category tab → the class → the item's report. */
    QualityManager_ReportActivity openReport(String phone, String className, String item) {
        QualityManagerActivity hub = openHub(phone);
        waitShown(hub, className);
        tap(hub.findViewById(R.id.view_pager), className);
        Qmanager_ByTypesActivity list = follow(Qmanager_ByTypesActivity.class);
        waitShown(list, item);
        tap(list.findViewById(R.id.recy), item);
        QualityManager_ReportActivity report = follow(QualityManager_ReportActivity.class);
        waitShown(report, "检测项目 | " + item);
        return report;
    }

    static String shown(Activity a) {
        return QualityData.shown(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text, on screen or scrolled away. */
    void waitShown(Activity a, String text) {
        waitUntil("\"" + text + "\" on " + a.getClass().getSimpleName() + ": " + shown(a), () -> shown(a).contains(text));
    }

    /** The page of the pager that shows the text. */
    static View pageOf(View pager, String text) {
        View v = find(pager, text);
        assertNotNull("no \"" + text + "\" shown", v);
        while (!(v.getParent() instanceof ViewPager)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The view next to a label in the same row. */
    static View nextTo(View root, String label) {
        TextView l = find(root, label);
        assertNotNull("no \"" + label + "\" shown", l);
        android.view.ViewGroup row = (android.view.ViewGroup) l.getParent();
        return row.getChildAt(row.indexOfChild(l) + 1);
    }

    /** Picks the date in the date dialog the tap opened. */
    void pickDate(View field, int year, int month, int day) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Draws a stroke on the signature pad of the open dialog and confirms it. */
    void sign(Dialog pad) {
        View board = pad.findViewById(R.id.hidenwrite);
        long t = SystemClock.uptimeMillis();
        float[][] points = {{20, 20}, {80, 60}, {140, 30}, {200, 80}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, points[i][0], points[i][1], 0));
        }
        click(pad.findViewById(R.id.sure));
    }

    static File jpeg(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The count field of the item's row on the plan screen. */
    static EditText count(QMakePlaneActivity plan, String item) {
        return ((View) find(plan.findViewById(R.id.recy_right), item).getParent()).findViewById(R.id.count);
    }

    static void press(QMakePlaneActivity plan, String item, int button) {
        ((View) find(plan.findViewById(R.id.recy_right), item).getParent()).findViewById(button).performClick();
    }

}
