/*
 * Connects RegisterActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the activity,
 * and unbind reverses this. Each of the four click-bound views gets a DebouncingOnClickListener
 * that forwards to the activity's OnClick, and each is also kept in a field here so unbind can
 * detach it. Creating an instance does the binding; unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.EditTextClear;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0800df;

  private View view7f08017c;

  private View view7f080050;

  private View view7f0801fc;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks an id, the required lookups throw an exception that names the field
    // instead of leaving it null.
    target.edLoginPhone = Utils.findRequiredViewAsType(source, R.id.ed_login_phone, "field 'edLoginPhone'", EditTextClear.class);
    target.edSmsCode = Utils.findRequiredViewAsType(source, R.id.ed_sms_code, "field 'edSmsCode'", EditTextClear.class);
    target.edInviteCode = Utils.findRequiredViewAsType(source, R.id.ed_invite_code, "field 'edInviteCode'", EditTextClear.class);
    view = Utils.findRequiredView(source, R.id.click_register_btn, "field 'clickRegisterBtn' and method 'OnClick'");
    target.clickRegisterBtn = Utils.castView(view, R.id.click_register_btn, "field 'clickRegisterBtn'", TextView.class);
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_register_sms, "field 'getRegisterSms' and method 'OnClick'");
    target.getRegisterSms = Utils.castView(view, R.id.get_register_sms, "field 'getRegisterSms'", TextView.class);
    view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.register_protocol, "field 'mRegisterProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_radiobtn, "field 'agreeRadiobtn' and method 'OnClick'");
    target.agreeRadiobtn = Utils.castView(view, R.id.agree_radiobtn, "field 'agreeRadiobtn'", RadioButton.class);
    view7f080050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.view_line_first = Utils.findRequiredView(source, R.id.view_line_first, "field 'view_line_first'");
    target.view_line_sms = Utils.findRequiredView(source, R.id.view_line_sms, "field 'view_line_sms'");
    target.view_line_invite_code = Utils.findRequiredView(source, R.id.view_line_invite_code, "field 'view_line_invite_code'");
    // The back arrow is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edLoginPhone = null;
    target.edSmsCode = null;
    target.edInviteCode = null;
    target.clickRegisterBtn = null;
    target.getRegisterSms = null;
    target.mRegisterProtocol = null;
    target.agreeRadiobtn = null;
    target.view_line_first = null;
    target.view_line_sms = null;
    target.view_line_invite_code = null;

    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
  }
}
