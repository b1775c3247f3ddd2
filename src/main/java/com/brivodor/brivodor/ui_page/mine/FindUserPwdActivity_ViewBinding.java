/*
 * Connects a FindUserPwdActivity to the views in its layout and clears those links again. The
 * constructor looks up thirteen views by id, stores each in a field of the activity, and gives
 * five of them click listeners that all call the activity's single OnClick method. The binding
 * keeps its own references to those five clickable views. unbind uses them to remove the
 * listeners, and it nulls the activity's fields. unbind may be called only once per binding.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.EditTextClear;

public class FindUserPwdActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null until unbind runs, so null here means the bindings are
   * already cleared.
   */
  private FindUserPwdActivity target;

  /**
   * This and the next four fields hold the views that received click listeners, so that unbind can
   * detach exactly those listeners later.
   */
  private View view7f0801fc;

  private View view7f0800e1;

  private View view7f08017d;

  private View view7f080335;

  private View view7f08032d;

  /**
   * Uses the window's decor view as the lookup root, so every id below is searched across the
   * whole activity layout.
   */
  public FindUserPwdActivity_ViewBinding(FindUserPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindUserPwdActivity_ViewBinding(final FindUserPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present under source, and the message string names
    // the field and method to report in that failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    // castView checks that the found view really is an ImageView before it is assigned to the
    // activity's field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801fc = view;
    // All five listeners forward to the same target.OnClick, so that method must tell the buttons
    // apart by the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.edLoginPhone = Utils.findRequiredViewAsType(source, R.id.ed_login_phone, "field 'edLoginPhone'", EditTextClear.class);
    target.edSmsCode = Utils.findRequiredViewAsType(source, R.id.ed_sms_code, "field 'edSmsCode'", EditText.class);
    target.edLoginPwdThrid = Utils.findRequiredViewAsType(source, R.id.ed_login_pwd_thrid, "field 'edLoginPwdThrid'", EditText.class);
    target.edLoginPwdFour = Utils.findRequiredViewAsType(source, R.id.ed_login_pwd_four, "field 'edLoginPwdFour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_sure_btn, "field 'clickSureBtn' and method 'OnClick'");
    target.clickSureBtn = Utils.castView(view, R.id.click_sure_btn, "field 'clickSureBtn'", TextView.class);
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_reset_pwd_sms, "field 'getResetPwdSms' and method 'OnClick'");
    target.getResetPwdSms = Utils.castView(view, R.id.get_reset_pwd_sms, "field 'getResetPwdSms'", TextView.class);
    view7f08017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_pwd_show, "field 'reset_pwd_show' and method 'OnClick'");
    target.reset_pwd_show = Utils.castView(view, R.id.reset_pwd_show, "field 'reset_pwd_show'", ImageView.class);
    view7f080335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reinput_pwd_show, "field 'reinput_pwd_show' and method 'OnClick'");
    target.reinput_pwd_show = Utils.castView(view, R.id.reinput_pwd_show, "field 'reinput_pwd_show'", ImageView.class);
    view7f08032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.view_line_first = Utils.findRequiredView(source, R.id.view_line_first, "field 'view_line_first'");
    // The field view_line_second is filled from R.id.view_line_sms, not from an id named after the
    // field.
    target.view_line_second = Utils.findRequiredView(source, R.id.view_line_sms, "field 'view_line_second'");
    target.view_line_third = Utils.findRequiredView(source, R.id.view_line_third, "field 'view_line_third'");
    target.view_line_four = Utils.findRequiredView(source, R.id.view_line_four, "field 'view_line_four'");
  }

  @Override
  public void unbind() {
    FindUserPwdActivity target = this.target;
    // A second unbind call fails here instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so even a partial failure below leaves the
    // binding marked as used.
    this.target = null;

    target.ivBack = null;
    target.edLoginPhone = null;
    target.edSmsCode = null;
    target.edLoginPwdThrid = null;
    target.edLoginPwdFour = null;
    target.clickSureBtn = null;
    target.getResetPwdSms = null;
    target.reset_pwd_show = null;
    target.reinput_pwd_show = null;
    target.view_line_first = null;
    target.view_line_second = null;
    target.view_line_third = null;
    target.view_line_four = null;

    // Removing each listener drops the anonymous listener that captured target, so the views stop
    // referring to the activity.
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
    view7f08017d.setOnClickListener(null);
    view7f08017d = null;
    view7f080335.setOnClickListener(null);
    view7f080335 = null;
    view7f08032d.setOnClickListener(null);
    view7f08032d = null;
  }
}
