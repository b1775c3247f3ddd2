/*
 * Each test starts from the logged-out app and freshly reset backend that AppTest prepares, drives
 * MainActivity under Robolectric, and reads the result from shown texts, dialogs, files and the
 * intents the screen asks to start. Several tests edit backend data before the step that fetches
 * it, so only a new request can bring the edited value to the screen.
 */
package com.brivodor.brivodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.brivodor.brivodor.ui_page.mine.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import brivodor.server.StandInServer;

/** The main screen's own jobs: the tab shell, the update check, the category file, Back twice, the login bar. */
public class MainActivityJobsTest extends AppTest {

    @Test
    public void selectingTheMineTabShowsItAndRefreshesTheUser() throws Exception {
        logIn("13800000001");
        MainActivity main = start(MainActivity.class);
        // The name changes only after the main screen has loaded the user, so "张三丰" can appear
        // only if selecting the tab fetches the user again; the old name "张三" alone would not
        // satisfy shows.
        StandInServer.backend().user("13800000001").addProperty("name", "张三丰");

        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(3).performClick();
        // The click only starts the tab change and its request; settle runs the looper until the
        // answer has been posted.
        settle(main);

        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager_home)).getCurrentItem());
        shows(main, "张三丰");
    }

    @Test
    public void aNewerForcedVersionAsksToUpdateAndCannotBeDeclined() throws Exception {
        // The version record is edited before the screen starts, so the update check made on
        // launch sees version "2" with upType 2, the pairing this test expects to force the
        // update.
        JsonObject version = StandInServer.backend().db.getAsJsonObject("version");
        version.addProperty("version", "2");
        version.addProperty("name", "2.0");
        version.addProperty("upType", 2);

        MainActivity main = start(MainActivity.class);

        Dialog dialog = lastDialog();
        String shown = String.join("\n", StartApp.texts(dialog.getWindow().getDecorView(), false));
        assertTrue(shown, shown.contains("发现新版本 2.0") && shown.contains("当前版本已停止使用，请更新后继续使用"));
        // No "以后再说" button and a non-cancelable dialog together mean neither a button nor Back can
        // dismiss the prompt.
        assertFalse(shown, shown.contains("以后再说"));
        assertFalse(shadowOf(dialog).isCancelable());

        // Robolectric's package manager is told the app may install packages before confirming;
        // the checks below expect the installer's view intent to follow.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(main);
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theCategoryFileIsDownloadedOnce() throws Exception {
        // The first start writes the file; overwriting it with "{}" and starting again shows that
        // a second start leaves the saved file as it is.
        File file = new File(CrossApp.get().getExternalFilesDir(null), "huimi/download/categorySort.json");
        start(MainActivity.class);
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("\"categoryOneArray\"") && saved.contains("饮品"));

        Files.write(file.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        start(MainActivity.class);
        assertEquals("{}", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void backOnceWarnsAndBackAgainGoesHome() throws Exception {
        // BackKeyCount is static on CrossApp and AppTest's @Before does not reset it, so this test
        // zeroes it before it starts and again at the end.
        CrossApp.BackKeyCount = 0;
        MainActivity main = start(MainActivity.class);

        pressBack(main);
        assertEquals("再按一次退出程序", lastToast());
        // After the first Back the screen only shows a toast: it asks for no screen and keeps
        // running.
        assertNull(nextStartedOrNull(main));
        assertFalse(main.isFinishing());

        pressBack(main);
        Intent home = nextStarted(main);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        CrossApp.BackKeyCount = 0;
    }

    @Test
    public void theLoginBarOpensTheLoginScreenInANewTask() throws Exception {
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.go_login_layout).getVisibility());
        click(main, R.id.btn_go_login);

        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must match exactly, so the login screen opens as the only screen of a new
        // task, and the main screen finishes itself.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        assertTrue(main.isFinishing());

        // After a seeded account logs in, a newly started main screen hides the login bar.
        logIn("13800000004");
        assertEquals(View.GONE, start(MainActivity.class).findViewById(R.id.go_login_layout).getVisibility());
    }

    /**
     * Both halves of a key press are sent, as a device sends them, so the screen can act on either
     * the down or the up event.
     */
    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
