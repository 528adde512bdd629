/*
 * Walks the contacts tab of the main screen, from the top folders through sub-folders to people
 * and one person's details, and checks the search with its saved history. Each test starts from
 * contactsTab, which logs in as the seed's admin and waits until the home page has chosen a
 * project and the folders are shown. The assertions match the ` | `-joined texts of a screen, so
 * each one checks the order in which labels appear. The search history is read both from the
 * screen and from SPUtil under its key.
 */
package cn.valsatix.konggangproject.contacts;

import static cn.valsatix.konggangproject.contacts.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import cn.valsatix.konggangproject.AppTestBase;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectListActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectMansActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.Connect_Detail_Activity;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.util.SPUtil;
import cn.valsatix.konggangproject.util.SearchView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Contacts (folders, sub-folders, people, a person's details) from the main screen, and the search history. */
public class ContactsTest extends AppTestBase {

    /** Logs in as the admin of the seed, waits for the home page to choose the first project, opens the contacts tab. */
    private MainActivity contactsTab() {
        MainActivity main = loginAs("13800000001", "123456");
        // Waits for the project to be chosen before the tab opens, so the folder list can load.
        waitUntil("a project chosen", () -> app().loginbean.getProject() != null);
        click(main.findViewById(R.id.tab3));
        // Waiting for a folder label means the list has arrived from the network.
        waitForText(main, "施工单位(3人)");
        return main;
    }

    @Test
    public void foldersOpenSubFoldersAndPeople() {
        MainActivity main = contactsTab();
        assertTrue(texts(main), texts(main).contains("建设单位(1人) | 监理单位(1人) | 施工单位(3人) | 检测单位(1人)"));

        tap(main.getWindow().getDecorView(), "施工单位(3人)");
        ConnectListActivity sub = follow(ConnectListActivity.class);
        // Each folder label carries its head count, and the sub-folder counts add up to the
        // parent's 3.
        waitForText(sub, "项目部(1人) | 安质部(2人)");
        assertTrue(texts(sub), texts(sub).contains("通讯录 > 施工单位"));

        tap(sub.getWindow().getDecorView(), "安质部(2人)");
        ConnectMansActivity mans = follow(ConnectMansActivity.class);
        // Each person shows a name, a level and a post; 王强 has no level here, so the list shows no
        // level for him.
        waitForText(mans, "李娜 | 二级 | 安质工程师 | 王强 | 安全员");
        assertTrue(texts(mans), texts(mans).contains("通讯录 > 施工单位 > 安质部"));
    }

    @Test
    public void personOpensDetails() {
        MainActivity main = contactsTab();
        tap(main.getWindow().getDecorView(), "检测单位(1人)");
        ConnectMansActivity mans = follow(ConnectMansActivity.class);
        waitForText(mans, "王强");

        tap(mans.getWindow().getDecorView(), "王强");
        Connect_Detail_Activity detail = follow(Connect_Detail_Activity.class);
        // The details load over the network after the screen opens.
        waitForNetwork();
        assertTrue(texts(detail), texts(detail).contains("王强 | 三级 | 检测工程师 | 手机 | 13800000003 | 邮箱 | wangqiang@example.com | 拨打电话"));
    }

    @Test
    public void searchKeepsHistoryChipsThatRerunAndCanBeCleared() {
        MainActivity main = contactsTab();
        SearchView search = main.findViewById(R.id.search_View);
        View panel = main.findViewById(R.id.search_ly);
        ViewGroup chips = main.findViewById(R.id.search_his_tagly);

        search(search, "部");
        waitForText(main, "项目部(1人) | 安质部(2人)");
        // The search "部" keeps only matching entries, so 建设单位 is gone.
        assertFalse(texts(main).contains("建设单位"));
        search(search, "仓库");
        waitForText(main, "未搜索到“仓库”相关内容");
        search(search, "部");
        waitForText(main, "项目部(1人)");
        // After 部, 仓库, 部 the saved list is [部, 仓库]: a repeated term moves to the front instead of
        // being added twice.
        assertEquals(Arrays.asList("部", "仓库"), SPUtil.getObject(main, "laowu_connectlist_search_history"));

        // Focus shows the kept history as chips, newest first; a chip runs its search again.
        search.getEt_search().requestFocus();
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(texts(main), texts(main).contains("搜索历史 | 部 | 仓库"));
        tap(chips, "仓库");
        waitForText(main, "未搜索到“仓库”相关内容");
        // Running a chip closes the panel again.
        assertEquals(View.GONE, panel.getVisibility());

        // Clearing empties the chips and the kept list; with nothing kept, clearing says so.
        search.getEt_search().requestFocus();
        idle();
        click(main.findViewById(R.id.deleimg));
        assertEquals(0, chips.getChildCount());
        // After clearing, the saved history is an empty list.
        assertEquals(0, ((List<?>) SPUtil.getObject(main, "laowu_connectlist_search_history")).size());
        click(main.findViewById(R.id.deleimg));
        // Clearing when nothing is saved only shows a toast.
        assertEquals("您还未搜索过任何内容", ShadowToast.getTextOfLatestToast());
    }

    private void search(SearchView search, String text) {
        // Same steps as a user takes: focus, type, tap the search button.
        search.getEt_search().requestFocus();
        search.getEt_search().setText(text);
        click(search.findViewById(R.id.et_search_but));
    }
}
