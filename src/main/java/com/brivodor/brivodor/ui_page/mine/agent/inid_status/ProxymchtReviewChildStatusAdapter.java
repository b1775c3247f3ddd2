/*
 * Binds each application record to a list row showing creation time, short merchant name and phone
 * number, plus an action button and a status label. The button and label take their text and
 * colours from the record's status code. Codes 1 and 2 get a filled gradient button reading 操作,
 * while code 3 and any other code get an outlined button reading 查看 and the 审核中 label.
 */
package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.agent.ProxyReviewApplyListBean;
import com.brivodor.brivodor.utils.StringUtils;

import java.util.List;

public class ProxymchtReviewChildStatusAdapter
    extends BaseQuickAdapter<ProxyReviewApplyListBean.ProxyReviewApplyBean, BaseViewHolder> {

  public ProxymchtReviewChildStatusAdapter(
      int layoutResId, List<ProxyReviewApplyListBean.ProxyReviewApplyBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ProxyReviewApplyListBean.ProxyReviewApplyBean item) {
    // StringUtils.timedate takes a string, so createTime goes through String.valueOf before it is
    // formatted.
    helper.setText(R.id.time_value, StringUtils.timedate(String.valueOf(item.getCreateTime())));
    helper.setText(R.id.name_value, item.getMerchantSimpleName());
    helper.setText(R.id.status_value, item.getPhoneNumber());
    // 1 = 未提交, 2 = 未通过, 3 = 审核中
    if(item.getStatus() == 1){
      // Every branch sets the button text, colour and background and the label text and colour,
      // because recycled row views otherwise keep the styling the previous item left on them.
      helper.setText(R.id.click_btn, "操作");
      helper.setTextColor(
          R.id.click_btn, getContext().getResources().getColor(R.color.white));
      helper.setBackgroundResource(R.id.click_btn, R.drawable.btn_round_14dp_gradient);

      helper.setText(R.id.item_status, "未提交");
      helper.setTextColor(
          R.id.item_status, getContext().getResources().getColor(R.color.color_999999));
    }else if(item.getStatus() == 2){
      helper.setText(R.id.click_btn, "操作");
      helper.setTextColor(
              R.id.click_btn, getContext().getResources().getColor(R.color.white));
      helper.setBackgroundResource(R.id.click_btn, R.drawable.btn_round_14dp_gradient);
      // remark is shown as a count of rejected items, so a remark of 3 renders as 3条信息未通过.
      helper.setText(R.id.item_status, item.getRemark() + "条信息未通过");
      helper.setTextColor(
          R.id.item_status, getContext().getResources().getColor(R.color.color_F4333C));
    }else if(item.getStatus() == 3){
      helper.setText(R.id.click_btn, "查看");
      helper.setTextColor(
              R.id.click_btn, getContext().getResources().getColor(R.color.color_theme_sun9));
      helper.setBackgroundResource(R.id.click_btn, R.drawable.btn_round_14dp_stroke);
      helper.setText(R.id.item_status, "审核中");
      helper.setTextColor(
          R.id.item_status, getContext().getResources().getColor(R.color.color_999999));
    }else{
      // Any code outside 1 to 3, including 0, renders exactly like the under-review state.
      helper.setText(R.id.click_btn, "查看");
      helper.setTextColor(
              R.id.click_btn, getContext().getResources().getColor(R.color.color_theme_sun9));
      helper.setBackgroundResource(R.id.click_btn, R.drawable.btn_round_14dp_stroke);
      helper.setText(R.id.item_status, "审核中");
      helper.setTextColor(
          R.id.item_status, getContext().getResources().getColor(R.color.color_999999));
    }

  }
}
