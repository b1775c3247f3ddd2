/*
 * Binds the views of SMSLoginActivity from a root view and routes taps on the login, resend and
 * back views to its OnClick method, which switches on the view id. Each tap goes through a
 * DebouncingOnClickListener, which drops rapid repeat taps. The three clickable views are kept in
 * fields so that unbind can remove their listeners. unbind also nulls the activity fields and may
 * run only once.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class SMSLoginActivity_ViewBinding implements Unbinder {
  private SMSLoginActivity target;

  private View clickLoginBtnView;

  private View getLoginSmsView;

  private View ivBackView;

  /**
   * Uses the window decor view as the search root, so the content of the activity must already be
   * set.
   */
  public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout or the view has the
    // wrong type, and the message names the field.
    target.edLoginPwd = Utils.findRequiredViewAsType(source, R.id.ed_login_pwd, "field 'edLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_login_btn, "field 'clickLoginBtn' and method 'OnClick'");
    target.clickLoginBtn = Utils.castView(view, R.id.click_login_btn, "field 'clickLoginBtn'", TextView.class);
    clickLoginBtnView = view;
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
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
    target.view_line_second = Utils.findRequiredView(source, R.id.view_line_second, "field 'view_line_second'");
    // iv_back has no field on the activity; only its click listener is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SMSLoginActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edLoginPwd = null;
    target.clickLoginBtn = null;
    target.getLoginSms = null;
    target.phone_num = null;
    target.view_line_second = null;

    clickLoginBtnView.setOnClickListener(null);
    clickLoginBtnView = null;
    getLoginSmsView.setOnClickListener(null);
    getLoginSmsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
