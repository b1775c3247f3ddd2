/*
 * Finds the views by id and stores them in the activity's fields. Each lookup fails if the view is
 * missing or of the wrong type. Clicks on the two side layouts, the mode toggle, cancel and submit
 * all go to the activity's onViewClicked. unbind clears the fields and listeners.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class OperateBillSelectTimeActivity_ViewBinding implements Unbinder {
  private OperateBillSelectTimeActivity target;

  /**
   * These views are kept only so unbind can detach their listeners later.
   */
  private View selectedStartTimeLayoutView;
  private View selectedEndTimeLayoutView;
  private View changeSelectTimeView;
  private View btnCancelView;
  private View btnSubmitView;

  public OperateBillSelectTimeActivity_ViewBinding(OperateBillSelectTimeActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OperateBillSelectTimeActivity_ViewBinding(final OperateBillSelectTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is not found or the view is not of the given class.
    target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.calendar_container, "field 'calendarContainer'", FrameLayout.class);
    target.txStartTime1 = Utils.findRequiredViewAsType(source, R.id.tx_start_time1, "field 'txStartTime1'", TextView.class);
    target.txEndTime1 = Utils.findRequiredViewAsType(source, R.id.tx_end_time1, "field 'txEndTime1'", TextView.class);
    // The view is looked up untyped first so that the same reference can be cast for the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.selected_start_time_layout, "field 'selectedStartTimeLayout' and method 'onViewClicked'");
    target.selectedStartTimeLayout = Utils.castView(view, R.id.selected_start_time_layout, "field 'selectedStartTimeLayout'", LinearLayout.class);
    selectedStartTimeLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_end_time_layout, "field 'selectedEndTimeLayout' and method 'onViewClicked'");
    target.selectedEndTimeLayout = Utils.castView(view, R.id.selected_end_time_layout, "field 'selectedEndTimeLayout'", LinearLayout.class);
    selectedEndTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_select_time, "field 'change_select_time' and method 'onViewClicked'");
    target.change_select_time = Utils.castView(view, R.id.change_select_time, "field 'change_select_time'", ImageView.class);
    changeSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Cancel and submit have no field in the activity; only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OperateBillSelectTimeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.calendarContainer = null;
    target.txStartTime1 = null;
    target.txEndTime1 = null;
    target.selectedStartTimeLayout = null;
    target.selectedEndTimeLayout = null;
    target.titleCenter = null;
    target.change_select_time = null;

    // Detaching each listener drops the views' references to the activity before the stored views
    // are released.
    selectedStartTimeLayoutView.setOnClickListener(null);
    selectedStartTimeLayoutView = null;
    selectedEndTimeLayoutView.setOnClickListener(null);
    selectedEndTimeLayoutView = null;
    changeSelectTimeView.setOnClickListener(null);
    changeSelectTimeView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
