/*
 * Binds BankNameTypeSearchActivity's title, list, refresh layout and search field from the
 * activity's views. It routes clicks on the search button, the back button and the search area to
 * the activity's onViewClicked, which switches on the view id. The three clicked views are kept
 * here so unbind can detach their listeners. unbind clears the activity's fields and throws if it
 * is called a second time.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankNameTypeSearchActivity_ViewBinding implements Unbinder {
  private BankNameTypeSearchActivity target;

  private View tvTextRightView;

  private View ivBackView;

  private View searchIncludeView;

  public BankNameTypeSearchActivity_ViewBinding(BankNameTypeSearchActivity target) {
    // The decor view is the lookup root, so any required id missing from the inflated layout makes
    // the constructor throw.
    this(target, target.getWindow().getDecorView());
  }

  public BankNameTypeSearchActivity_ViewBinding(final BankNameTypeSearchActivity target,
      View source) {
    this.target = target;

    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
    target.searchMes = Utils.findRequiredViewAsType(source, R.id.search_mes, "field 'searchMes'", EditText.class);
    View view;
    // The search button is both a field and a click target; the back button and search area below
    // are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight' and method 'onViewClicked'");
    target.tvTextRight = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    tvTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_include, "method 'onViewClicked'");
    searchIncludeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankNameTypeSearchActivity target = this.target;
    // target is nulled first, so this check makes any repeated unbind fail at once instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mRecyclerView = null;
    target.mSrlLayout = null;
    target.searchMes = null;
    target.tvTextRight = null;

    // Listeners are removed because each one captures the activity.
    tvTextRightView.setOnClickListener(null);
    tvTextRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchIncludeView.setOnClickListener(null);
    searchIncludeView = null;
  }
}
