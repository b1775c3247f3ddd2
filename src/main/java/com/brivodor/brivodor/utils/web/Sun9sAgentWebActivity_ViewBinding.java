/*
 * Binds the views and click handlers of a Sun9sAgentWebActivity by finding each one by id in a
 * source view, and releases them again in unbind. The one-argument constructor uses the window's
 * decor view as the source. The two-argument constructor fills the title, action bar, layout,
 * close button, refresh button and error layout fields, and sends clicks on the close and refresh
 * buttons to the activity's onViewClicked. The two button views are also kept here, so unbind can
 * remove their listeners after it clears the activity's fields.
 */
package com.brivodor.brivodor.utils.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class Sun9sAgentWebActivity_ViewBinding implements Unbinder {
  private Sun9sAgentWebActivity target;

  /**
   * Kept so unbind can remove the click listener; only the two-argument constructor sets these.
   */
  private View closeBtnView;
  private View refreshBtnView;

  public Sun9sAgentWebActivity_ViewBinding(Sun9sAgentWebActivity target) {
    // The whole window content is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Sun9sAgentWebActivity_ViewBinding(final Sun9sAgentWebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted string
    // names the field in that error message.
    target.mTvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTvTitleCenter'", TextView.class);
    target.top_action_bar = Utils.findRequiredView(source, R.id.top_action_bar, "field 'top_action_bar'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
    target.closeBtn = Utils.castView(view, R.id.close_btn, "field 'closeBtn'", TextView.class);
    closeBtnView = view;
    // The debouncing listener drops rapid repeat taps before it forwards the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onViewClicked'");
    target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", LinearLayout.class);
    refreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Sun9sAgentWebActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleCenter = null;
    target.top_action_bar = null;
    target.relativeLayout = null;
    target.closeBtn = null;
    target.refreshBtn = null;
    target.errorLayout = null;

    // Removing the listeners drops the references that the anonymous listener classes hold to the
    // activity.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
  }
}
