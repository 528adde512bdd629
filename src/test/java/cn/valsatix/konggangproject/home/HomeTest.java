/*
 * Robolectric tests that sign a seeded user in and check the home tab: which project is chosen
 * first and how tapping the title switches it, how the project picker pages as it is scrolled, the
 * toast for a user with no project, the login prompt on every tile when logged out, and the dust
 * readings on the home panel and the monitoring screen. Each test first seeds projects, users,
 * dust sensors and readings into the shared server state through HomeData, and only then logs in,
 * so the screens find that data when they load. Checks then poll until the expected text appears
 * rather than asserting at once.
 */
package cn.valsatix.konggangproject.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.valsatix.konggangproject.AppTestBase;
import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.PMCheckActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Home jobs: the user's projects, the dust panel and the dust monitoring screen. */
public class HomeTest extends AppTestBase {

    /**
     * Built on the same server.state the app's requests reach, so whatever a test seeds here is
     * what the screens load.
     */
    private final HomeData data = new HomeData(server.state);

    /**
     * Reads a view's current text by id; the cast fails if that id is not a TextView on the main
     * screen.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void firstProjectIsChosenAndTheTitleSwitchesProject() {
        State.Project a = data.project("h1a", "一号航站楼工程");
        State.Project b = data.project("h1b", "二号货站工程");
        // The user gets both projects in this order, and the app picks the first one, a, on login.
        data.user("13700000401", "钱一", a, b);

        MainActivity main = loginAs("13700000401", HomeData.PASSWORD);
        click(main.findViewById(R.id.tab1));
        // The seeded address of a project is its name followed by 地址, and its intro is its name
        // followed by 简介, as these expected strings show.
        waitUntil("the first project's card", () -> text(main, R.id.ttt2).equals("一号航站楼工程地址"));
        assertEquals("一号航站楼工程", text(main, R.id.t1));
        assertEquals("一号航站楼工程简介", text(main, R.id.t6));

        // Tapping the title opens the project picker; tapping a row closes it, which is why
        // project_ly is expected GONE.
        click(main.findViewById(R.id.t1));
        waitForText(main, "二号货站工程");
        tap(main.findViewById(R.id.recy2), "二号货站工程");
        assertEquals(View.GONE, main.findViewById(R.id.project_ly).getVisibility());
        assertEquals("二号货站工程", text(main, R.id.t1));
        assertEquals("二号货站工程地址", text(main, R.id.ttt2));
        // The switch reaches the app's login record as well, not only the text on screen.
        assertEquals("h1b", MyApplication.getInstance().loginbean.getProject());
    }

    @Test
    public void projectListPagesOnScroll() {
        // Twenty-three projects: a first page of 20, then a second page of 3.
        State.Project[] projects = new State.Project[23];
        for (int i = 0; i < projects.length; i++) {
            // The %02d pattern gives ids h1p01 to h1p23 and names 分页工程01 to 分页工程23.
            projects[i] = data.project(String.format("h1p%02d", i + 1), String.format("分页工程%02d", i + 1));
        }
        data.user("13700000402", "孙二", projects);

        MainActivity main = loginAs("13700000402", HomeData.PASSWORD);
        click(main.findViewById(R.id.tab1));
        waitForText(main, "分页工程01");
        click(main.findViewById(R.id.t1));
        RecyclerView list = main.findViewById(R.id.recy2);
        // 20 projects and the footer row.
        assertEquals(21, list.getAdapter().getItemCount());

        // Scrolls far past the end so the list reaches its last row and asks for the next page.
        list.scrollBy(0, 100000);
        // 24 is the 20 rows of the first page, the 3 of the second, and the footer row still at
        // the end.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 24);
        // Scrolls again so the newly added last row is on screen before it is tapped.
        list.scrollBy(0, 100000);
        tap(list, "分页工程23");
        assertEquals("h1p23", MyApplication.getInstance().loginbean.getProject());
    }

    @Test
    public void userWithoutProjectIsToldSo() {
        // No projects are passed, so this user has none.
        data.user("13700000403", "李三");
        loginAs("13700000403", HomeData.PASSWORD);
        waitUntil("the toast 暂无项目", () -> "暂无项目".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOutEveryTileAsksToLogIn() {
        // Launched with an empty intent and no login, so the app runs as a logged-out user.
        MainActivity main = launch(MainActivity.class, new Intent());
        // The privacy agreement has to be accepted before the tiles respond.
        agreePrivacy(main);
        for (String tile : new String[]{"视频监控", "实名考勤", "质量管理", "安全管理", "扬尘监测", "视频会议"}) {
            // Reset for each tile so the assertion cannot pass on the toast left by the previous
            // tile.
            ShadowToast.reset();
            tap(main.findViewById(R.id.recy1), tile);
            assertEquals(tile, "请您先登陆！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void latestReadingOfTheProjectsDustSensorFillsThePanel() {
        State.Project p = data.project("h2a", "扬尘面板工程");
        // The sensor's own reading is at 09:00 and a second, older one at 08:00 is added below;
        // the panel must show the 09:00 values.
        data.dust(p, "h2-sn", "2024-05-22 09:00:00", "20.5", 45);
        data.reading("h2-sn", "2024-05-22 08:00:00", "18.5", 30);
        data.user("13700000404", "周四", p);

        MainActivity main = loginAs("13700000404", HomeData.PASSWORD);
        waitUntil("the readings", () -> text(main, R.id.t2).equals("20.5℃"));
        // Humidity and wind speed are not set by this test; the same 60% and 2.5m/s appear in the
        // monitoring test.
        assertEquals("60%", text(main, R.id.t3));
        assertEquals("2.5m/s", text(main, R.id.t4));
        assertEquals("45.0μg/m³", text(main, R.id.t5));
    }

    @Test
    public void dustMonitoringShowsTheReadingsAndUpdatesTheHomePanel() {
        State.Project p = data.project("h3a", "扬尘监测工程");
        data.dust(p, "h3-sn", "2024-05-22 09:00:00", "20.5", 45);
        data.user("13700000405", "吴五", p);
        MainActivity main = loginAs("13700000405", HomeData.PASSWORD);
        click(main.findViewById(R.id.tab1));
        waitUntil("the readings", () -> text(main, R.id.t2).equals("20.5℃"));

        // A newer reading, 10:00 with 22.0 and 80, is added after the home panel has already shown
        // the 09:00 one.
        data.reading("h3-sn", "2024-05-22 10:00:00", "22.0", 80);
        tap(main.findViewById(R.id.recy1), "扬尘监测");
        PMCheckActivity pm = follow(PMCheckActivity.class);
        // The ring's figure, then the six tiles (value and label): temperature, humidity, wind, its direction, PM2.5, PM10.
        waitForText(pm, "扬尘监测 | 80.0μg/m³ | PM2.5实时浓度 | 22.0℃ | 温度 | 60% | 湿度 | 2.5m/s | 风速 | "
                + "南 | 风向 | 80.0μg/m³ | PM2.5 | 160.0μg/m³ | PM10");
        // Without going back to the home screen, its panel already shows the 10:00 reading, so
        // opening the monitoring screen refreshes home too.
        assertEquals("22.0℃", text(main, R.id.t2));
        assertEquals("80.0μg/m³", text(main, R.id.t5));
    }
}
