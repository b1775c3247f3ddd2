/*
 * Connects CallCustomerActivity to its views: the constructor finds the title TextView and the two
 * clickable views under the source view, and gives each clickable view a debouncing listener that
 * forwards to onViewClicked. The clickable views are kept in fields so that unbind can remove
 * their listeners. unbind also clears the activity's field and its own reference, and it can run
 * only once per instance.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

/**
* <p>Description:   给控件和事件绑定 </p>
 */
public class CallCustomerActivity_ViewBinding implements Unbinder {
  private CallCustomerActivity target;

  private View view7f0801fc;

  private View view7f0800ad;

  public CallCustomerActivity_ViewBinding(CallCustomerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must be in place
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public CallCustomerActivity_ViewBinding(final CallCustomerActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup fail, and the quoted text names
    // the member that needed it.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_customer, "method 'onViewClicked'");
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallCustomerActivity target = this.target;
    // The first call sets target to null, so a second call reaches this throw instead of touching
    // the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer reach it after unbind.
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
  }
}
