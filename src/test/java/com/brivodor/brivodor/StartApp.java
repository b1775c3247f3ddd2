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
import java.util.function.BooleanSupplier;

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

    /** Longest a test waits for what it reads; past it, settle fails and names what it waited for. */
    private static final long BOUND_MILLIS = 60000;

    /**
     * Runs the main looper, 50 ms of looper time a step with a frame's scrolling, for at least looperMillis of
     * looper time and then until nothing the app started is under way (see {@link #underWay()}); the looper's clock
     * stands while something is. Gives up quietly after 60 s, as a screen may keep work going.
     */
    public static void settle(Activity activity, long looperMillis) throws InterruptedException {
        settle(activity, looperMillis, () -> true, null);
    }

    /**
     * As {@link #settle(Activity, long)}, and until ready holds: what a test reads (a list's rows, a text, a started
     * screen) is waited for, however slow the machine. Fails naming what after 60 s without it.
     */
    public static void settle(Activity activity, long looperMillis, BooleanSupplier ready, String what) throws InterruptedException {
        long deadline = System.currentTimeMillis() + BOUND_MILLIS;
        long ran = 0;
        int quiet = 0;
        while (true) {
            boolean busy = underWay();
            quiet = busy ? 0 : quiet + 1;
            if (ran >= looperMillis && quiet >= 2 && ready.getAsBoolean()) {
                break;
            }
            if (System.currentTimeMillis() > deadline) {
                if (what != null) {
                    throw new AssertionError("waited " + BOUND_MILLIS / 1000 + " s for " + what
                            + (quiet == 0 ? " (requests still under way)" : ""));
                }
                System.err.println("settle: gave up after " + BOUND_MILLIS / 1000 + " s with work still under way");
                break;
            }
            if (busy) {
                // The looper's clock stands while answers are awaited, so what a screen does in time (a banner's turn,
                // a countdown) does not depend on how fast they come.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                ran += 50;
            }
            frame(activity.getWindow().getDecorView());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether a request is queued or running, or Rx work is waiting for its thread or running. Both are counted
     * from the moment the app hands them on until their answer has been posted to the main looper.
     */
    private static boolean underWay() {
        okhttp3.Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        return requests.runningCallsCount() + requests.queuedCallsCount() > 0 || SCHEDULED.get() > 0;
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
