/*
 * Connects CollectStoreActivity to its views: the constructor assigns the list, refresh layout,
 * title, right-hand text, delete layout and empty layout fields from the source view. It also
 * gives the right-hand text, back and delete views debouncing listeners that all forward to the
 * single onViewClicked method. The three clickable views are kept in fields only so that unbind
 * can detach their listeners. unbind nulls every field it assigned and throws if it is called a
 * second time.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
* 类描述：   给控件和事件绑定
 */
public class CollectStoreActivity_ViewBinding implements Unbinder {
  private CollectStoreActivity target;

  private View view7f080452;

  private View view7f0801fc;

  private View view7f08010e;

  public CollectStoreActivity_ViewBinding(CollectStoreActivity target) {
    // The decor view is the lookup root, so this binding must be created after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectStoreActivity_ViewBinding(final CollectStoreActivity target, View source) {
    this.target = target;

    View view;
    target.hot_recommed_re = Utils.findRequiredViewAsType(source, R.id.hot_recommed_re, "field 'hot_recommed_re'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // tv_text_right is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and then reused for the listener; the description names both uses for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight' and method 'onViewClicked'");
    target.tvTextRight = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    view7f080452 = view;
    // DebouncingOnClickListener passes only one of a quick burst of clicks to doClick, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.delete_layout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'delete_layout'", RelativeLayout.class);
    target.empty_layout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty_layout'", LinearLayout.class);
    // Back and delete are bound only for clicks, so they get no activity field, only the stored
    // reference used in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    view7f08010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectStoreActivity target = this.target;
    // target is cleared on the first call, so repeating unbind throws here before it can
    // dereference the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbind, and any later use
    // of them there becomes a NullPointerException.
    target.hot_recommed_re = null;
    target.smart_refresh = null;
    target.tvTextRight = null;
    target.tvTitleCenter = null;
    target.delete_layout = null;
    target.empty_layout = null;

    // Each listener is removed before its reference is dropped, because the listener objects
    // capture the activity.
    view7f080452.setOnClickListener(null);
    view7f080452 = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f08010e.setOnClickListener(null);
    view7f08010e = null;
  }
}
