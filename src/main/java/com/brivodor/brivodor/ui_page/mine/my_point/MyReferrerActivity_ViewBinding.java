/*
 * Copies the referrer screen's views into MyReferrerActivity's fields and makes the back button
 * call its onViewClicked, then undoes both on unbind. The one-argument constructor searches the
 * window's decor view and passes it to the two-argument one. That constructor looks up each id,
 * which must exist in the layout, and casts the view to the field's type. unbind may run only
 * once.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class MyReferrerActivity_ViewBinding implements Unbinder {
  private MyReferrerActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view7f0801fc;

  public MyReferrerActivity_ViewBinding(MyReferrerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReferrerActivity_ViewBinding(final MyReferrerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.referrerName1 = Utils.findRequiredViewAsType(source, R.id.referrer_name1, "field 'referrerName1'", TextView.class);
    target.referrerPhone1 = Utils.findRequiredViewAsType(source, R.id.referrer_phone1, "field 'referrerPhone1'", TextView.class);
    target.referrerName2 = Utils.findRequiredViewAsType(source, R.id.referrer_name2, "field 'referrerName2'", TextView.class);
    target.referrerPhone2 = Utils.findRequiredViewAsType(source, R.id.referrer_phone2, "field 'referrerPhone2'", TextView.class);
    target.mchtReferrer = Utils.findRequiredViewAsType(source, R.id.mcht_referrer, "field 'mchtReferrer'", RelativeLayout.class);
    target.regist_referrer = Utils.findRequiredViewAsType(source, R.id.regist_referrer, "field 'regist_referrer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801fc = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyReferrerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.referrerName1 = null;
    target.referrerPhone1 = null;
    target.referrerName2 = null;
    target.referrerPhone2 = null;
    target.mchtReferrer = null;
    target.regist_referrer = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as the final target.
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
  }
}
