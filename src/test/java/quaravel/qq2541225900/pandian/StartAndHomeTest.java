/*
 * Robolectric tests for the splash countdown, its skip tap, leaving during the countdown, and the
 * home screen's header and tiles. Before each test, the database file is deleted so the table
 * creation on startup is seen on a fresh file. The countdown is moved forward with idleFor on the
 * main looper, and each started screen is taken with getNextStartedActivity.
 */
package quaravel.qq2541225900.pandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    @Before
    public void cleanDatabase() {
        new File("/sdcard/IDATA_MAIN.db").delete();
    }

    @Test
    public void splashCountsDownThenOpensLoginAndCreatesTables() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        TextView time = splash.findViewById(R.id.time_text_view);
        // The countdown starts at 2 and nothing has been started yet.
        assertEquals("2秒,点击跳过", time.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Each second of looper time lowers the number by 1; at 0, LoginActivity starts and the
        // splash screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1秒,点击跳过", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0秒,点击跳过", time.getText().toString());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Opened read-only after the countdown to check the tables that startup created.
        SQLiteDatabase db = SQLiteDatabase.openDatabase("/sdcard/IDATA_MAIN.db", null, SQLiteDatabase.OPEN_READONLY);
        Set<String> tables = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        db.close();
        // containsAll lets other tables exist alongside the four required ones.
        assertTrue(tables.toString(), tables.containsAll(Set.of("user", "CJQ_BASICDATA", "CJQ_RESULTTABLE", "CJQ_SYSMAINUPDATE")));
    }

    @Test
    public void tapOnCountdownOpensLoginAtOnceAndOnlyOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A tap starts LoginActivity at once, without waiting for the timer.
        splash.findViewById(R.id.time_text_view).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Three more seconds of ticks start nothing further, so the countdown does not open a
        // second LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Back during the countdown leaves the app: the pending tick opens nothing.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // finish followed by pause, stop and destroy is what leaving with back does to the
        // activity.
        left.get().finish();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void homeShowsStoreLineAndTilesOpenTheFourScreens() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("storename", "东门店").putString("code", "S01")
                .putString("name", "张三").putString("empno", "1001").commit();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Format: store name, code in 【】, then " > ", the name and the employee number in 【】.
        assertEquals("东门店【S01】 > 张三【1001】",
                ((TextView) index.findViewById(R.id.tv_storeMsg)).getText().toString());

        // Tiles and screens are paired by index; each click's intent is taken before the next
        // click.
        int[] tiles = {R.id.ll_1_create, R.id.ll_1_content, R.id.ll_2_remove, R.id.ll_2_more};
        Class<?>[] screens = {DataEntryActivity.class, DataQueryActivity.class, DataRemoveActivity.class, DownloadActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            index.findViewById(tiles[i]).performClick();
            Intent started = shadowOf(index).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
