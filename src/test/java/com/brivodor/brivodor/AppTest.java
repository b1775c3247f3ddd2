package com.brivodor.brivodor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import brivodor.server.StandInServer;

/** Base of the app's tests: a fresh stand-in backend and a logged-out app for each test, and screen helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshBackendAndApp() {
        StandInServer.start();
        StandInServer.reset();
        StartApp.countScheduledWork();
        CrossApp.isLogin = false;
        CrossApp.userBean = null;
        CrossApp.locatedCity = null;
        CrossApp.hadselectedCity = 1;
        CrossApp.sActivities.clear();
        CrossApp.mStoreBeanList.clear();
        CrossApp.mStoreNameList.clear();
        CrossApp.mDeviceBeanList.clear();
        CrossApp.mDevicesNameList.clear();
        HttpHeaders noToken = new HttpHeaders();
        noToken.put("token", "");
        OkGo.getInstance().addCommonHeaders(noToken);
    }

    /** Starts a screen with the intent its callers build, and lets its first requests answer. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity);
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) throws InterruptedException {
        return start(type, new Intent());
    }

    protected static void settle(Activity activity) throws InterruptedException {
        StartApp.settle(activity, 600);
    }

    /** Lets the looper and the requests run until ready holds: fails naming what if it does not in a generous time. */
    protected static void settleUntil(Activity activity, String what, BooleanSupplier ready) throws InterruptedException {
        StartApp.settle(activity, 600, ready, what);
    }

    /** The list's row at index, once the list shows it. */
    protected static View rowAt(Activity activity, RecyclerView list, int index) throws InterruptedException {
        settleUntil(activity, "row " + index + " of the list", () -> list.getChildCount() > index);
        return list.getChildAt(index);
    }

    /** Clicks a view of the screen and lets what it starts answer. */
    protected static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle(activity);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of the screen's shown views, on screen or scrolled off it. */
    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown views under view, on screen or scrolled off it. */
    protected static String texts(View view) {
        return String.join("\n", StartApp.texts(view, false));
    }

    /** The screen's texts (on screen or scrolled off it), once they hold each of parts. */
    protected static String shows(Activity activity, String... parts) throws InterruptedException {
        return shows(activity, activity.getWindow().getDecorView(), parts);
    }

    /** The texts under view (a view of a screen, not a dialog), once they hold each of parts. */
    protected static String shows(View view, String... parts) throws InterruptedException {
        return shows(activity(view), view, parts);
    }

    /** The texts under view, once they hold each of parts: fails naming them and what is shown if they do not come. */
    private static String shows(Activity activity, View view, String... parts) throws InterruptedException {
        try {
            settleUntil(activity, "the texts " + Arrays.toString(parts), () -> {
                String shown = texts(view);
                return Arrays.stream(parts).allMatch(shown::contains);
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown:\n" + texts(view));
        }
        return texts(view);
    }

    /** The text of the screen's text view with this id, once it shows one. */
    protected static String text(Activity activity, int id) throws InterruptedException {
        TextView view = activity.findViewById(id);
        settleUntil(activity, "a text in " + activity.getResources().getResourceEntryName(id), () -> view.getText().length() > 0);
        return view.getText().toString();
    }

    /** The first view of the type under root (root included), with that text when text != null. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || root instanceof TextView && text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list (a RecyclerView's child) under root that shows text, once it shows. */
    protected static View row(View root, String text) throws InterruptedException {
        settleUntil(activity(root), "a row showing " + text, () -> find(root, TextView.class, text) != null);
        View row = find(root, TextView.class, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Turns the open picker's wheel to entry, confirms it and lets what it starts answer. */
    protected static void pick(Activity activity, String entry) throws InterruptedException {
        View picker = lastDialog().getWindow().getDecorView();
        NumberPicker wheel = find(picker, NumberPicker.class, null);
        int row = Arrays.asList(wheel.getDisplayedValues()).indexOf(entry);
        if (row < 0) {
            throw new AssertionError("no " + entry + " in the picker");
        }
        wheel.setValue(row);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, row);
        find(picker, TextView.class, "确定").performClick();
        settle(activity);
    }

    /** Drags a pull-to-refresh list up past its end and lets go, as a person asks for the next page. */
    protected static void pullUp(Activity activity, View refresh) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 450}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
        for (int[] m : moves) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
        }
        settle(activity);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the app asks to start next, once it has asked. */
    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        settleUntil(activity, "a screen to be started", () -> peekScreen(activity) != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen the app has asked to start, or null if it has asked for none once what it started is done. */
    protected static Intent nextStartedOrNull(Activity activity) throws InterruptedException {
        settle(activity);
        return peekScreen(activity) == null ? null : shadowOf(activity).getNextStartedActivity();
    }

    /** The next started screen, past the system's permission dialogs, which are not screens of the app (null if none). */
    private static Intent peekScreen(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).peekNextStartedActivity()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The activity whose screen holds view. */
    private static Activity activity(View view) {
        Context context = view.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The screen's fragments and those they hold (the pages of a tab's pager). */
    protected static List<Fragment> fragments(FragmentActivity activity) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return all;
    }

    protected static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Logs in through the login screen, as a person does (seeded accounts share the password 123456), and
     *  takes the main screen that the login starts, if it starts one, off the queue of started screens. */
    protected static void logIn(String phone) throws InterruptedException {
        Activity login = start(com.brivodor.brivodor.ui_page.mine.LoginActivity.class);
        submitLogin(login, phone);
        nextStartedOrNull(login);
    }

    /** Fills the open login screen with the phone and the seeded password, agrees to the terms and logs in. */
    protected static void submitLogin(Activity login, String phone) throws InterruptedException {
        type(login, R.id.ed_login_account, phone);
        type(login, R.id.ed_login_pwd, "123456");
        CompoundButton agree = login.findViewById(R.id.agree_radiobtn);
        if (!agree.isChecked()) {
            click(login, R.id.agree_radiobtn);
        }
        click(login, R.id.click_login_btn);
    }
}
