package cn.valsatix.konggangproject;

import android.content.Intent;

import cn.valsatix.konggangproject.activity.FirstActivity;
import cn.valsatix.konggangproject.activity.MainActivity;

import org.junit.Test;

/**
 * The start command (README): the splash, then the main screen, whose texts are printed; with
 * -Dphone and -Dpassword it logs in first.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        launch(FirstActivity.class, new Intent());
        idleFor(1100);
        MainActivity main = follow(MainActivity.class);
        agreePrivacy(main);
        String phone = System.getProperty("phone");
        if (phone != null) {
            main = loginAs(phone, System.getProperty("password", ""));
            main.findViewById(R.id.tab1).performClick();
            waitForNetwork();
        }
        idleFor(500);
        System.out.println("== " + main.getClass().getSimpleName() + ": " + texts(main));
    }
}
