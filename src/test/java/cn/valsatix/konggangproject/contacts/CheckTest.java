/*
 * Drives the main screen's check page end to end against `server.state`, which the app's requests
 * read and write. Each test begins with checkPage, which adds an approved confined-space report,
 * grants camera and storage permissions, logs in and resolves `page`, so the page helpers can only
 * run after it. The helpers then fill the form through dialogs, the contact picker and the camera,
 * and the tests assert on the stored check, the notifications and the refusal toasts. Every change
 * to the shared state is made under its lock, and the @After method undoes each one, using the
 * snapshot that approvedSpace takes.
 */
package cn.valsatix.konggangproject.contacts;

import static cn.valsatix.konggangproject.contacts.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.valsatix.konggangproject.AppTestBase;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.Carema.BaoYanCreateActivity;
import cn.valsatix.konggangproject.activity.Carema.CameraActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectListActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectMansActivity;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityManagerActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyManager_ReportActivity;
import cn.valsatix.konggangproject.bean.ConnectManBean;
import cn.valsatix.konggangproject.bean.FileBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.State;

/** Picking people and the daily confined-space check and its refusals, from the main screen's check page. */
public class CheckTest extends AppTestBase {

    /**
     * The pass opinion; the first test picks it and then expects the stored check's result to be
     * 1.
     */
    private static final String PASSED = "检查结果与申报备案情况一致，检查合格";

    /**
     * Created per test by approvedSpace; the same instance sits in the state's report list, so the
     * refusal test can change its status in place.
     */
    private State.SafetyReport space;
    /**
     * Stays null unless projectUser ran, and the cleanup removes a user only when one is set.
     */
    private State.User user;
    /**
     * The daily checks and notifications that existed before the test; the cleanup deletes every
     * entry that is not contained here.
     */
    private final List<Object> before = new ArrayList<>();
    private MainActivity main;
    /**
     * The check page's root view, the direct child of the main screen's view pager that holds it.
     */
    private View page;

    /** An approved confined-space report of project 1, the space the check is about; removed again afterwards. */
    private void approvedSpace() {
        space = new State.SafetyReport();
        // The nanoTime suffix gives each test's report its own id.
        space.id = "C4-" + System.nanoTime();
        space.projectId = "1";
        space.catName = "检查井";
        space.location = "北区7号井";
        space.desc = "井深6米，已通风检测";
        // Status 1 lets the space appear in the space dialog; the refusal test sets 2 to get the
        // not-approved refusal.
        space.approvalStatus = 1;
        space.inspectionReport = 1;
        synchronized (server.state) {
            // The snapshot is taken under the same lock and before the test stores anything, so
            // only the test's own checks and notifications are removed later.
            before.addAll(server.state.dailyChecks);
            before.addAll(server.state.notifications);
            server.state.safetyReports.add(space);
        }
    }

    /** A user of the given role working on project 1; removed again afterwards. */
    private void projectUser(String phone, String password, int role) {
        synchronized (server.state) {
            // addUser takes the SHA-256 hash, while the test logs in with the plain password.
            user = server.state.addUser(phone, State.sha256(password));
            user.role = role;
            // Membership of the first project in the state is what puts the user on the project
            // the space belongs to.
            server.state.projects.get(0).members.add(user.id);
        }
    }

    /**
     * Runs after failed tests as well, so later tests start from the same state.
     */
    @After
    public void leaveStateAsFound() {
        synchronized (server.state) {
            if (user != null) server.state.removeUser(user);
            server.state.safetyReports.remove(space);
            server.state.dailyChecks.removeIf(c -> !before.contains(c));
            server.state.notifications.removeIf(n -> !before.contains(n));
        }
    }

    /** Logged in with a project chosen, on the check page. */
    private void checkPage(String phone, String password) {
        // The space must exist before the page loads its list of approved spaces.
        approvedSpace();
        // Granted before login, so the camera opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = loginAs(phone, password);
        waitUntil("a project chosen", () -> app().loginbean.getProject() != null);
        click(main.findViewById(R.id.middimg));
        // The check page's own views: other pages of the main screen use the same ids.
        page = main.findViewById(R.id.nobut);
        while (page.getParent() != main.findViewById(R.id.tab_viewPager)) page = (View) page.getParent();
        // The message is the screen's texts, so a failure shows what the page showed instead of
        // its header.
        assertTrue(texts(main), texts(main).contains("安全检测 | 项目申报 | 检查人： | " + app().loginbean.getUser().getUsername()));
    }

    private void checkPage() {
        checkPage("13800000001", "123456");
    }

    private void chooseSpace() {
        // waitForNetwork lets the approved spaces load; the entry reads catName then the location
        // in parentheses, built from the values approvedSpace stored.
        click(page.findViewById(R.id.t1_ly));
        waitForNetwork();
        tap(dialog(), "检查井（北区7号井）");
    }

    private void chooseOpinion(String opinion) {
        click(page.findViewById(R.id.t3));
        tap(dialog(), opinion);
    }

    private View dialog() {
        // Fails when the latest dialog has already closed, so a tap never lands on a stale dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    private View slot(int i) {
        // Slot i is the i-th child view of the photo list.
        return ((ViewGroup) page.findViewById(R.id.img_recy)).getChildAt(i);
    }

    /** Taps photo slot i and takes its picture with the camera. */
    private void photo(int i) {
        // Selecting the slot first tells the page which slot the picture fills.
        click(slot(i).findViewById(R.id.picimg));
        click(page.findViewById(R.id.go_camera));
        CameraActivity camera = follow(CameraActivity.class);
        click(camera.findViewById(R.id.shoot));
        click(camera.findViewById(R.id.preview_save));
        assertTrue(camera.isFinishing());
        // Resuming the main screen lets the page take in the saved picture.
        returnTo(main);
    }

    private void refused(String toast) {
        // Polls until the latest toast matches, since the answer may come after a network round
        // trip.
        click(page.findViewById(R.id.nextbut));
        waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void checkWithPickedPeopleAndPhotosIsStoredAndNotified() {
        checkPage();
        chooseSpace();
        // Choosing a space fills the description from the report's desc.
        assertEquals("井深6米，已通风检测", ((EditText) page.findViewById(R.id.edt1)).getText().toString());

        // The recipients are picked in the contacts, several at once.
        click(page.findViewById(R.id.t2));
        ConnectListActivity top = follow(ConnectListActivity.class);
        waitForText(top, "施工单位(3人)");
        tap(top.getWindow().getDecorView(), "施工单位(3人)");
        ConnectListActivity sub = follow(ConnectListActivity.class);
        waitForText(sub, "安质部(2人)");
        tap(sub.getWindow().getDecorView(), "安质部(2人)");
        ConnectMansActivity mans = follow(ConnectMansActivity.class);
        waitForText(mans, "王强");
        tap(mans.getWindow().getDecorView(), "李娜");
        tap(mans.getWindow().getDecorView(), "王强");
        tap(mans.getWindow().getDecorView(), "确定");
        // Confirming in the people list closes all three picker screens together.
        assertTrue(mans.isFinishing() && sub.isFinishing() && top.isFinishing());
        returnTo(main);
        // The picked names are listed one per line.
        assertEquals("李娜\n王强", ((TextView) page.findViewById(R.id.t2)).getText().toString());
        View men = page.findViewById(R.id.men_recy);
        assertTrue(find(men, "李娜") != null && find(men, "王强") != null);

        chooseOpinion(PASSED);
        // All eight slots get a photo; the refusal test shows that seven are not enough.
        for (int i = 0; i < 8; i++) {
            photo(i);
        }
        click(page.findViewById(R.id.nobut));
        waitUntil("the check stored", () -> "今日已成功检查！".equals(ShadowToast.getTextOfLatestToast()));

        // 提交 sends the check as not finished; only 完成检查 marks it finished.
        State.DailyCheck c = server.state.dailyChecks.get(server.state.dailyChecks.size() - 1);
        // Compared as one list, so a failure shows every field: the space id, the checking unit,
        // result 1 for the pass opinion, finished flag 0, the ids of the two picked people and
        // eight attachments.
        assertEquals(Arrays.asList(space.id, "1001", 1, 0, Arrays.asList("1002", "1003"), 8),
                Arrays.asList(c.securityID, c.checkUnit, c.result, c.finshIs, c.sendToUsers, c.attachments.size()));
        Map<String, Object> photo = c.attachments.get(0);
        // The attachment's file name is a key of the stored files, so each photo was uploaded
        // before the check was stored.
        assertTrue(server.state.files.containsKey(photo.get("fileName")));
        List<String> notified = new ArrayList<>();
        for (State.Notification n : server.state.notifications) {
            // Keeps only type 5 notices for this check, as "userId:comment", one for each picked
            // person.
            if (c.id.equals(n.fid) && n.type == 5) notified.add(n.userId + ":" + n.comment);
        }
        assertEquals(Arrays.asList("1002:张伟提交了受限空间每日检查：检查井（北区7号井），检查合格",
                "1003:张伟提交了受限空间每日检查：检查井（北区7号井），检查合格"), notified);
        // The form is empty again.
        assertEquals("", ((TextView) page.findViewById(R.id.t1)).getText().toString());
        assertEquals("", ((TextView) page.findViewById(R.id.t2)).getText().toString());
    }

    @Test
    public void checkRefusesMissingFieldsPhotosAndSpacesNoLongerApproved() throws Exception {
        checkPage();
        // The count before any submit; the last assertion uses it to show that no refused submit
        // stored a check.
        int stored = server.state.dailyChecks.size();
        // Each refusal is triggered in turn, and each next step fills just the field the previous
        // toast named.
        refused("您还未选择已审批受限空间项目！");
        chooseSpace();
        EditText desc = page.findViewById(R.id.edt1);
        // Empties the description the chosen space filled in.
        desc.setText("");
        refused("您还未填写受限空间描述！");
        desc.setText("井内无积水");
        refused("您还未选择甲方资料员抄送人！");
        // As the contact picker answers.
        EventBus.getDefault().post(new EventBusBean("AfterMansSeletced",
                new ArrayList<>(Arrays.asList(new ConnectManBean("1002", "李娜")))));
        // Lets the posted event reach the page before the next submit.
        idle();
        refused("您还未选择检查意见！");
        chooseOpinion("检查结果与申报备案情况不一致，检查不合格");
        // One temporary file serves as the picture for every slot.
        File picture = File.createTempFile("check", ".jpg");
        // Only seven of the eight slots are filled, which leaves one slot empty for the photo
        // refusal.
        for (int i = 0; i < 7; i++) {
            // As the camera answers a tapped slot.
            click(slot(i).findViewById(R.id.picimg));
            EventBus.getDefault().post(new EventBusBean("AfterPhotoTook", picture.getPath()));
            idle();
        }
        refused("每张检查照片都要有内容！");

        click(slot(7).findViewById(R.id.picimg));
        EventBus.getDefault().post(new EventBusBean("AfterPhotoTook", picture.getPath()));
        idle();
        // Every form field is now valid, so the only remaining refusal is that the space is no
        // longer approved.
        space.approvalStatus = 2;
        refused("该受限空间项目不存在或未审批");
        // Not one of the refused submits added a daily check.
        assertEquals(stored, server.state.dailyChecks.size());
    }

    /** Listens for what the camera posts after an upload. */
    public static class Punch {
        /**
         * Set by on() and polled by the camera test until the upload finishes.
         */
        FileBean photo;

        /**
         * Public and static, so EventBus can register it and call on(); events of other types are
         * ignored.
         */
        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        public void on(EventBusBean e) {
            if ("DakaPhoto".equals(e.getType())) photo = (FileBean) e.getContent();
        }
    }

    @Test
    public void cameraShootsRetakesAndSavesThePictureForTheSlot() throws Exception {
        checkPage();
        click(slot(2).findViewById(R.id.picimg));
        click(page.findViewById(R.id.go_camera));
        CameraActivity camera = follow(CameraActivity.class);
        View preview = camera.findViewById(R.id.preview);
        File dir = camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        click(camera.findViewById(R.id.shoot));
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Shooting writes one file into the app's pictures directory.
        assertEquals(1, dir.list().length);
        // Cancelling hides the preview and deletes the file, leaving the directory empty.
        click(camera.findViewById(R.id.preview_cancal));
        assertEquals(View.GONE, preview.getVisibility());
        assertEquals(0, dir.list().length);

        click(camera.findViewById(R.id.shoot));
        click(camera.findViewById(R.id.preview_save));
        assertTrue(camera.isFinishing());
        returnTo(main);
        // Saving keeps the file.
        assertEquals(1, dir.list().length);
        // After saving for slot 2, picdes is hidden on slot 2 and shown on slot 3.
        assertEquals(View.GONE, slot(2).findViewById(R.id.picdes).getVisibility());
        assertEquals(View.VISIBLE, slot(3).findViewById(R.id.picdes).getVisibility());

        // Started for attendance ("upload" true), the picture is uploaded and its stored path handed on.
        Punch punch = new Punch();
        EventBus.getDefault().register(punch);
        // Started directly with the extra instead of from the check page, since only this extra
        // makes the camera upload.
        camera = launch(CameraActivity.class, new Intent(main, CameraActivity.class).putExtra("upload", true));
        click(camera.findViewById(R.id.shoot));
        click(camera.findViewById(R.id.preview_save));
        waitUntil("the picture uploaded", () -> punch.photo != null);
        // The stored files are keyed by the name the camera posts back.
        assertTrue(server.state.files.containsKey(punch.photo.getOriginalFileName()));
        assertTrue(camera.isFinishing());
    }

    /** The check page's 项目申报: a picture, then the declaration screen with it. */
    private BaoYanCreateActivity declaration() {
        tap(page, "项目申报");
        CameraActivity camera = follow(CameraActivity.class);
        click(camera.findViewById(R.id.shoot));
        click(camera.findViewById(R.id.preview_save));
        // Saving the picture opens the declaration screen directly, without returning to the check
        // page.
        BaoYanCreateActivity declare = follow(BaoYanCreateActivity.class);
        assertTrue(camera.isFinishing());
        assertTrue(texts(declare), texts(declare).contains("项目申报"));
        assertTrue(texts(declare), texts(declare).contains("快捷申报 | 质量检测 | 检验报告 | 安全报批"));
        return declare;
    }

    @Test
    public void declarationOpensANewSafetyReportWithThePicture() {
        // A role 11 member of the project; the seeded admin in the next test is refused the same
        // kind of request.
        projectUser("13900005011", "sg5011", 11);
        checkPage("13900005011", "sg5011");
        BaoYanCreateActivity declare = declaration();
        String picture = declare.getIntent().getStringExtra("photo_path");
        assertTrue(new File(picture).exists());

        tap(declare.findViewById(R.id.recy2), "安全报批");
        // The declaration screen does not start the report screen itself, so the started intent is
        // inspected.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SaftyManager_ReportActivity.class.getName(), next.getComponent().getClassName());
        // The picture's path is passed on unchanged to the report screen.
        assertEquals(picture, next.getStringExtra("photo_path"));
    }

    @Test
    public void declarationRefusesNewReportsToOtherRolesButOpensTheQualityHub() {
        checkPage();
        BaoYanCreateActivity declare = declaration();
        tap(declare.findViewById(R.id.recy1), "质量检测");
        assertEquals("您没有申请任务的权限", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes intents off the queue, so the next check sees only what the
        // second tap started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(declare.findViewById(R.id.recy1), "检验报告");
        assertEquals(QualityManagerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
