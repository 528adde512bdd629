/*
 * Checks that the paged safety lists show ten rows first and fetch the rest only when scrolled to
 * their end. rows and scrollToEnd drive each list. The data comes from the fake server, or is
 * seeded by the test.
 */
package cn.valsatix.konggangproject.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.SafeManager.SManagerActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SafeMainActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyData2Activity;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyDataActivity;
import cn.valsatix.konggangproject.activity.SafeManager.Saftymanager_ByTypesActivity;

import org.junit.Test;

/** The safety lists load ten rows a page and the next page when scrolled to their end. */
public class SafetyPagingTest extends SafetyTestBase {

    /** Rows of a paged list, without its footer. */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 1;
    }

    /** Scrolls the list to its end and lets the next page, if any, arrive. */
    private void scrollToEnd(RecyclerView list) {
        // A 100000-pixel scroll goes past the end of any of these lists, so it reaches the point
        // where the list asks for its next page.
        list.scrollBy(0, 100000);
        waitForNetwork();
    }

    @Test
    public void documentsLoadTheirNextPageAtTheEnd() {
        SafeMainActivity safe = openSafety(CHEN);
        click(safe.findViewById(R.id.ly2));
        SaftyDataActivity cats = follow(SaftyDataActivity.class);
        waitForText(cats, "安全管理制度");
        tap(cats.getWindow().getDecorView(), "安全管理制度");
        SaftyData2Activity docs = follow(SaftyData2Activity.class);
        waitForText(docs, "机械设备安全管理制度");
        RecyclerView list = docs.findViewById(R.id.recy);
        // The category holds twelve documents: 10 come on the first page and 2 on the second. A
        // further scroll finds nothing, so the count stays 12 and the footer reads 已经到底了.
        assertEquals(10, rows(list));

        scrollToEnd(list);
        assertEquals(12, rows(list));
        scrollToEnd(list);
        assertEquals(12, rows(list));
        waitForText(docs, "安全生产责任制 | 2024-03-01 09:00:00 | 已经到底了");
    }

    @Test
    public void reportsOfACategoryLoadTheirNextPageAtTheEnd() {
        for (int i = 1; i <= 11; i++) {
            // The ids run 9301..9309 with a leading zero, then 9310 and 9311. Each is in approval
            // at step 2 in category 4203, so the hub shows 0/11/0 (approved/in approval/rejected).
            reportAtStep("93" + (i < 10 ? "0" : "") + i, "4203", "污水池", 2);
        }
        SafeMainActivity safe = openSafety(CHEN);
        click(safe.findViewById(R.id.ly1));
        SManagerActivity hub = follow(SManagerActivity.class);
        waitForText(hub, "污水池 | 0/11/0");
        tap(hub.getWindow().getDecorView(), "污水池");
        Saftymanager_ByTypesActivity reports = follow(Saftymanager_ByTypesActivity.class);
        // 9311 is on the first page, while 9301 arrives only with the second, one-row page: 10 + 1
        // = 11.
        waitForText(reports, "测试作业9311");
        RecyclerView list = reports.findViewById(R.id.recy);
        assertEquals(10, rows(list));

        scrollToEnd(list);
        assertEquals(11, rows(list));
        assertTrue(texts(reports), texts(reports).contains("测试作业9301"));
    }
}
