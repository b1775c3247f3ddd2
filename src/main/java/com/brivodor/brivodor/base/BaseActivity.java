/*
 * Provides a template lifecycle for activities. onCreate sets a transparent status bar, inflates
 * the subclass layout, binds views and then runs init. init opts into the event bus, creates a
 * message handler, and calls initData and then initEvent. Analytics are paired in onResume and
 * onPause, network-status listening in onStart and onStop, and the event bus in init and
 * onDestroy. Events arrive on the main thread and reach subclasses through receiveEvent, while
 * handler messages go to handlerCallback.
 */
package com.brivodor.brivodor.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.eventbus.Event;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.utils.KeyboardController;
import com.sunchen.netbus.NetStatusBus;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
  protected Context mContext;
  protected Handler mHandler;
  public KeyboardController mKeyboardController;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init();
    // getLayoutId is called here, before any subclass field set in init exists, so it must return
    // a constant layout.
    setContentView(getLayoutId());
    ButterKnife.bind(this);
    init();
  }

  protected abstract int getLayoutId();

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);

  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  protected void initData() {
  }


  /**
   * The order matters: the handler exists before initData and initEvent, so both can post
   * messages. Event-bus registration happens before them, so events they trigger can reach this
   * activity.
   */
  private void init() {
    mContext = this;
    if (isRegisterEventBus()) {
      EventBusUtil.register(this);
    }
    initHandler();
    initData();
    initEvent();
  }

  protected abstract void initEvent();


  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (mKeyboardController != null) {
      // Every touch is shown to the keyboard controller first, when one is set, and is then
      // dispatched normally.
      mKeyboardController.capture(ev);
    }
    return super.dispatchTouchEvent(ev);
  }

  public void hideKeyboard(View view) {
    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }


  @Override
  protected void onStart() {
    super.onStart();
    NetStatusBus.getInstance().register(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    NetStatusBus.getInstance().unregister(this);
  }

  private void initHandler() {
    mHandler = new Handler(new WeakReferenceHandler(this));
  }

  /**
   * Subclasses override this to handle handler messages. Returning true marks a message as
   * handled.
   */
  protected boolean handlerCallback(Message msg) {
    return false;
  }

  /**
   * Subclasses return true to be registered in init and unregistered in onDestroy. The answer must
   * not change between the two calls.
   */
  protected boolean isRegisterEventBus() {
    return false;
  }

  protected void receiveEvent(Event event) {

  }

  /**
   * Inflated with the RecyclerView as parent only for layout params and not attached. The caller
   * decides where to place it.
   */
  public View getEmptyDataView(RecyclerView recyclerView, int iconRes, String textRes) {
    View notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, recyclerView, false);
    TextView emptyMsg = notDataView.findViewById(R.id.remind_mes);
    ImageView iconImageView = notDataView.findViewById(R.id.error_img);
    iconImageView.setImageResource(iconRes);
    emptyMsg.setText(textRes);
    return notDataView;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBus(Event event) {
    if (event != null) {
      receiveEvent(event);
    }
  }

  /**
   * Keeps the activity through a weak reference. Once it has been collected, messages are ignored,
   * and exceptions from handlerCallback are printed and reported as unhandled.
   */
  class WeakReferenceHandler implements Handler.Callback {
    WeakReference<Activity> weak;

    public WeakReferenceHandler(Activity activity) {
      this.weak = new WeakReference<Activity>(activity);
    }

    @Override
    public boolean handleMessage(Message msg) {
      if (weak != null && weak.get() == null) {
        return false;
      }
      try {
        return handlerCallback(msg);
      } catch (Exception t) {
        t.printStackTrace();
        return false;
      }
    }

  }

  @Override
  protected void onDestroy() {
    // Pending messages are dropped before the activity goes away, so no callback runs against a
    // destroyed screen.
    mHandler.removeCallbacksAndMessages(null);
    if (isRegisterEventBus()) {
      EventBusUtil.unregister(this);
    }
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }
    super.onDestroy();
  }
}
