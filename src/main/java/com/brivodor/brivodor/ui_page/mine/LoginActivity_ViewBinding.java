/*
 * Connects LoginActivity to its layout. The constructor looks up each required view in the given
 * root and stores it in the activity's fields. It also routes clicks from eight views to the
 * activity's single OnClick method, which must tell them apart by view id. Each clickable view is
 * also kept in a private field here so that unbind can later detach its listener. Construction
 * needs the views already present under the root. After that, unbind is valid exactly once, and it
 * clears the activity's fields and all eight listeners.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.EditTextClear;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Each of these eight fields holds a clicked view only so unbind can remove its listener.
   * go_register and iv_close have no field on the activity, so these are their only references
   * here.
   */
  private View loginBtnView;

  private View showPwdBtnView;

  private View selectLoginTypeView;

  private View goFindPwdView;

  private View agreeRadiobtnView;

  private View getLoginSmsView;

  private View goRegisterView;

  private View closeView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws IllegalStateException naming the field when the id is absent
   * from source. The typed variants also fail when the view has a different class, so a layout
   * change shows up here rather than as a later null.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edLoginAccount = Utils.findRequiredViewAsType(source, R.id.ed_login_account, "field 'edLoginAccount'", EditTextClear.class);
    target.edLoginPwd = Utils.findRequiredViewAsType(source, R.id.ed_login_pwd, "field 'edLoginPwd'", EditText.class);
    // The description names both the field and the method, so a lookup failure reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.click_login_btn, "field 'clickLoginBtn' and method 'OnClick'");
    target.clickLoginBtn = Utils.castView(view, R.id.click_login_btn, "field 'clickLoginBtn'", TextView.class);
    loginBtnView = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // processed, so a fast double tap on login reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_pwd_btn, "field 'showPwdBtn' and method 'OnClick'");
    target.showPwdBtn = Utils.castView(view, R.id.show_pwd_btn, "field 'showPwdBtn'", ImageView.class);
    showPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_login_type, "field 'selectLoginType' and method 'OnClick'");
    target.selectLoginType = Utils.castView(view, R.id.select_login_type, "field 'selectLoginType'", TextView.class);
    selectLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.second_layout, "field 'secondLayout'", ConstraintLayout.class);
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_find_pwd, "field 'go_find_pwd' and method 'OnClick'");
    target.go_find_pwd = Utils.castView(view, R.id.go_find_pwd, "field 'go_find_pwd'", TextView.class);
    goFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sms_remind = Utils.findRequiredViewAsType(source, R.id.sms_remind, "field 'sms_remind'", TextView.class);
    target.view_line_first = Utils.findRequiredView(source, R.id.view_line_first, "field 'view_line_first'");
    target.view_line_second = Utils.findRequiredView(source, R.id.view_line_second, "field 'view_line_second'");
    view = Utils.findRequiredView(source, R.id.agree_radiobtn, "field 'agreeRadiobtn' and method 'OnClick'");
    target.agreeRadiobtn = Utils.castView(view, R.id.agree_radiobtn, "field 'agreeRadiobtn'", RadioButton.class);
    agreeRadiobtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_login_sms, "field 'getLoginSms' and method 'OnClick'");
    target.getLoginSms = Utils.castView(view, R.id.get_login_sms, "field 'getLoginSms'", TextView.class);
    getLoginSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Only the listener is bound for this view; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.go_register, "method 'OnClick'");
    goRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's references lets the view tree be released even if the activity
    // object lives on.
    target.edLoginAccount = null;
    target.edLoginPwd = null;
    target.clickLoginBtn = null;
    target.showPwdBtn = null;
    target.selectLoginType = null;
    target.secondLayout = null;
    target.protocol = null;
    target.go_find_pwd = null;
    target.sms_remind = null;
    target.view_line_first = null;
    target.view_line_second = null;
    target.agreeRadiobtn = null;
    target.getLoginSms = null;

    // Listeners are removed because each anonymous listener holds the final target. Otherwise a
    // view kept alive elsewhere would keep the activity reachable.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    showPwdBtnView.setOnClickListener(null);
    showPwdBtnView = null;
    selectLoginTypeView.setOnClickListener(null);
    selectLoginTypeView = null;
    goFindPwdView.setOnClickListener(null);
    goFindPwdView = null;
    agreeRadiobtnView.setOnClickListener(null);
    agreeRadiobtnView = null;
    getLoginSmsView.setOnClickListener(null);
    getLoginSmsView = null;
    goRegisterView.setOnClickListener(null);
    goRegisterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
