/*
 * Connects MyPromoteDetailActivity to its layout. The constructor fills the activity's twenty-one
 * view fields from the given root and routes clicks from five views to the activity's
 * onViewClicked, which dispatches on view id. Each clicked view is kept here so unbind can detach
 * its listener. unbind is valid once; it clears the activity's fields and the five listeners.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class MyPromoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it so that a second call can be detected.
   */
  private MyPromoteDetailActivity target;

  /**
   * These five fields hold the clicked views solely for unbind. Only click_nomarl1 also has a
   * field on the activity.
   */
  private View clickNomarl1View;

  private View ivBackView;

  private View click1View;

  private View click2View;

  private View click3View;

  public MyPromoteDetailActivity_ViewBinding(MyPromoteDetailActivity target) {
    // Using the decor view as the root means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws IllegalStateException
   * naming the field. The layout must therefore contain all twenty-one field ids plus iv_back and
   * click1 to click3.
   */
  public MyPromoteDetailActivity_ViewBinding(final MyPromoteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.huimiCoinValue = Utils.findRequiredViewAsType(source, R.id.huimi_coin_value, "field 'huimiCoinValue'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.numberOrdersTitle = Utils.findRequiredViewAsType(source, R.id.number_orders_title, "field 'numberOrdersTitle'", TextView.class);
    target.numberOrdersNum = Utils.findRequiredViewAsType(source, R.id.number_orders_num, "field 'numberOrdersNum'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.orderTotalIncome = Utils.findRequiredViewAsType(source, R.id.order_total_income, "field 'orderTotalIncome'", TextView.class);
    target.teamReward = Utils.findRequiredViewAsType(source, R.id.team_reward, "field 'teamReward'", TextView.class);
    target.my_reward = Utils.findRequiredViewAsType(source, R.id.my_reward, "field 'my_reward'", TextView.class);
    target.teamTotalNumberOrdersNum = Utils.findRequiredViewAsType(source, R.id.team_total_number_orders_num, "field 'teamTotalNumberOrdersNum'", TextView.class);
    target.teamOrderTotal = Utils.findRequiredViewAsType(source, R.id.team_order_total, "field 'teamOrderTotal'", TextView.class);
    target.teamOrderTotalIncome = Utils.findRequiredViewAsType(source, R.id.team_order_total_income, "field 'teamOrderTotalIncome'", TextView.class);
    target.myPromoteType1 = Utils.findRequiredViewAsType(source, R.id.my_promote_type_1, "field 'myPromoteType1'", ConstraintLayout.class);
    target.memberNums = Utils.findRequiredViewAsType(source, R.id.member_nums, "field 'memberNums'", TextView.class);
    target.orderTotalIncome2 = Utils.findRequiredViewAsType(source, R.id.order_total_income2, "field 'orderTotalIncome2'", TextView.class);
    target.teamMemberNumber = Utils.findRequiredViewAsType(source, R.id.team_member_number, "field 'teamMemberNumber'", TextView.class);
    target.teamGetTotalIncome = Utils.findRequiredViewAsType(source, R.id.team_get_total_income, "field 'teamGetTotalIncome'", TextView.class);
    target.role_member_number = Utils.findRequiredViewAsType(source, R.id.role_member_number, "field 'role_member_number'", TextView.class);
    target.role_get_total_income = Utils.findRequiredViewAsType(source, R.id.role_get_total_income, "field 'role_get_total_income'", TextView.class);
    target.myPromoteType2 = Utils.findRequiredViewAsType(source, R.id.my_promote_type_2, "field 'myPromoteType2'", ConstraintLayout.class);
    // This view is both stored on the activity, which hides it for type 5, and made clickable, so
    // one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.click_nomarl1, "field 'click_nomarl1' and method 'onViewClicked'");
    target.click_nomarl1 = Utils.castView(view, R.id.click_nomarl1, "field 'click_nomarl1'", LinearLayout.class);
    clickNomarl1View = view;
    // All five listeners call the same method. The debouncing base class drops a click that
    // arrives before the previous one has been processed, so a fast double tap opens the list
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button and the three row targets need only a listener; the activity keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click1, "method 'onViewClicked'");
    click1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click2, "method 'onViewClicked'");
    click2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click3, "method 'onViewClicked'");
    click3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPromoteDetailActivity target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released while the activity object
    // remains.
    target.tvTitleCenter = null;
    target.huimiCoinValue = null;
    target.typeName = null;
    target.numberOrdersTitle = null;
    target.numberOrdersNum = null;
    target.orderTotal = null;
    target.orderTotalIncome = null;
    target.teamReward = null;
    target.my_reward = null;
    target.teamTotalNumberOrdersNum = null;
    target.teamOrderTotal = null;
    target.teamOrderTotalIncome = null;
    target.myPromoteType1 = null;
    target.memberNums = null;
    target.orderTotalIncome2 = null;
    target.teamMemberNumber = null;
    target.teamGetTotalIncome = null;
    target.role_member_number = null;
    target.role_get_total_income = null;
    target.myPromoteType2 = null;
    target.click_nomarl1 = null;

    // Each anonymous listener captures target. Removing them keeps any still-referenced view from
    // keeping the activity reachable.
    clickNomarl1View.setOnClickListener(null);
    clickNomarl1View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    click1View.setOnClickListener(null);
    click1View = null;
    click2View.setOnClickListener(null);
    click2View = null;
    click3View.setOnClickListener(null);
    click3View = null;
  }
}
