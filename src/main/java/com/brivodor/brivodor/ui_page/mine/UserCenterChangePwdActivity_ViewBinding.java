/*
 * Connects UserCenterChangePwdActivity to its layout. The constructor finds each required view by
 * id in the given root, casts it and stores it in the activity's field. For the five clickable
 * views it also adds a listener that forwards taps to onViewClicked. It keeps those five views so
 * that unbind can remove their listeners and clear every field it set.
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

public class UserCenterChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private UserCenterChangePwdActivity target;

  private View ivBackView;

  private View changePwdBtnView;

  private View getLoginSmsView;

  private View showPwdBtnView;

  private View showPwdAgainBtnView;

  public UserCenterChangePwdActivity_ViewBinding(UserCenterChangePwdActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterChangePwdActivity_ViewBinding(final UserCenterChangePwdActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id; ButterKnife uses it in
    // the error it raises when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked, which
    // guards the send-code and submit actions against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call, and no reference to them is
    // kept here.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.your_phone = Utils.findRequiredViewAsType(source, R.id.your_phone, "field 'your_phone'", TextView.class);
    target.input_sms_code = Utils.findRequiredViewAsType(source, R.id.input_sms_code, "field 'input_sms_code'", EditText.class);
    target.inputNewPwd = Utils.findRequiredViewAsType(source, R.id.input_new_pwd, "field 'inputNewPwd'", EditText.class);
    target.inputConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.input_confirm_new_pwd, "field 'inputConfirmNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_pwd_btn, "field 'change_pwd_btn' and method 'onViewClicked'");
    target.change_pwd_btn = Utils.castView(view, R.id.change_pwd_btn, "field 'change_pwd_btn'", TextView.class);
    changePwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_login_sms, "field 'getLoginSms' and method 'onViewClicked'");
    target.getLoginSms = Utils.castView(view, R.id.get_login_sms, "field 'getLoginSms'", TextView.class);
    getLoginSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_pwd_btn, "field 'show_pwd_btn' and method 'onViewClicked'");
    target.show_pwd_btn = Utils.castView(view, R.id.show_pwd_btn, "field 'show_pwd_btn'", ImageView.class);
    showPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_pwd_again_btn, "field 'show_pwd_again_btn' and method 'onViewClicked'");
    target.show_pwd_again_btn = Utils.castView(view, R.id.show_pwd_again_btn, "field 'show_pwd_again_btn'", ImageView.class);
    showPwdAgainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterChangePwdActivity target = this.target;
    // A second unbind fails here instead of silently working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding onto views after unbinding.
    target.ivBack = null;
    target.tvTitleCenter = null;
    target.your_phone = null;
    target.input_sms_code = null;
    target.inputNewPwd = null;
    target.inputConfirmNewPwd = null;
    target.change_pwd_btn = null;
    target.getLoginSms = null;
    target.show_pwd_btn = null;
    target.show_pwd_again_btn = null;

    // Each listener holds the activity, so removing it releases that reference as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    changePwdBtnView.setOnClickListener(null);
    changePwdBtnView = null;
    getLoginSmsView.setOnClickListener(null);
    getLoginSmsView = null;
    showPwdBtnView.setOnClickListener(null);
    showPwdBtnView = null;
    showPwdAgainBtnView.setOnClickListener(null);
    showPwdAgainBtnView = null;
  }
}
