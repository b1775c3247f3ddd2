/*
 * Connects the close_btn view of CameraZxingActivity to its onViewClicked method, looking the view
 * up in the activity's decor view when no source is given. unbind undoes that link and clears the
 * held view.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class CameraZxingActivity_ViewBinding implements Unbinder {
  private CameraZxingActivity target;

  private View view2131230948;

  public CameraZxingActivity_ViewBinding(CameraZxingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraZxingActivity_ViewBinding(final CameraZxingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    view2131230948 = view;
    // A debouncing listener, so repeated taps in quick succession do not call onViewClicked more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CameraZxingActivity target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230948.setOnClickListener(null);
    view2131230948 = null;
  }
}
