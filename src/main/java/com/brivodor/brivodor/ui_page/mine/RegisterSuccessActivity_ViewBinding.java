/*
 * Binds RegisterSuccessActivity's two TextView fields and attaches a DebouncingOnClickListener to
 * the go-login button, which forwards to the activity's OnClick. The button view is also kept in a
 * field so unbind can remove its listener. unbind clears the activity fields and throws
 * IllegalStateException when called a second time.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View view7f080185;

  /**
   * Looks up the views under the activity window's decor view.
   */
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_login_btn, "field 'goLoginBtn' and method 'OnClick'");
    target.goLoginBtn = Utils.castView(view, R.id.go_login_btn, "field 'goLoginBtn'", TextView.class);
    view7f080185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.successRemindTips = Utils.findRequiredViewAsType(source, R.id.success_remind_tips, "field 'successRemindTips'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // Clearing target first makes a second unbind fail here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goLoginBtn = null;
    target.successRemindTips = null;

    view7f080185.setOnClickListener(null);
    view7f080185 = null;
  }
}
