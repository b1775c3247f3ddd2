package com.brivodor.brivodor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chaychan.library.BottomBarLayout;
import com.lzy.okgo.OkGo;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import brivodor.server.StandInServer;

/**
 * The start, as the host does it: starts the stand-in backend (proxy settings point the app's hosts at it), lets
 * Robolectric create the Application from the manifest, resolves the launcher activity through PackageManager,
 * launches it and prints the visible texts of the screen and of each tab selected through the bottom bar.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Rx work handed to a scheduler and not yet run: a request waiting for its io thread, or its answer for the main thread. */
    private static final AtomicInteger SCHEDULED = new AtomicInteger();
    /** Counts start again with each test: work left from an earlier test (its main looper is gone) is not waited on. */
    private static volatile int generation;

    /** From now on, counts the Rx work handed to schedulers until it has run, for settle to wait on. */
    public static void countScheduledWork() {
        generation++;
        SCHEDULED.set(0);
        RxJavaPlugins.setScheduleHandler(work -> {
            int counted = generation;
            SCHEDULED.incrementAndGet();
            AtomicBoolean ran = new AtomicBoolean();
            return () -> {
                try {
                    work.run();
                } finally {
                    if (ran.compareAndSet(false, true) && counted == generation) {
                        SCHEDULED.decrementAndGet();
                    }
                }
            };
        });
    }

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Activity activity = launch();
        BottomBarLayout bar = activity.findViewById(R.id.bbl);
        for (int tab = 0; tab < bar.getChildCount(); tab++) {
            bar.getChildAt(tab).performClick();
            settle(activity, 1500);
            System.out.println("== tab " + tab + " ==\n" + String.join("\n", visibleTexts(activity)));
        }
    }

    /** Resolves and launches the launcher activity, then lets the first requests answer. */
    public static Activity launch() throws Exception {
        countScheduledWork();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        settle(activity, 3000);
        return activity;
    }

    /**
     * Runs the main looper, with a frame's scrolling every 50 ms, for at least millis and then until no request has
     * been under way or waiting for its thread three times in a row (at most 10 s more).
     */
    public static void settle(Activity activity, long millis) throws InterruptedException {
        long start = System.currentTimeMillis();
        int quiet = 0;
        while ((quiet < 3 || System.currentTimeMillis() - start < millis) && System.currentTimeMillis() - start < millis + 10000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            frame(activity.getWindow().getDecorView());
            Thread.sleep(50);
            quiet = OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0 && SCHEDULED.get() == 0 ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void frame(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            frame(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The texts a person sees on the activity's screen. */
    public static List<String> visibleTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), true);
    }

    /** The texts of the shown views under view; onScreen leaves out those scrolled or paged off the screen. */
    public static List<String> texts(View view, boolean onScreen) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i), onScreen));
        }
        return texts;
    }
}
