/*
 * Fills each row of an order list from an OrderBean, deciding which buttons, status label and tip
 * line the row shows. The status fixed at construction picks how every row is drawn. Values 1 to 4
 * go straight to the pending, to-be-reviewed, refund and expired renderers, while 0 goes through
 * total. total picks one of those four renderers from the item's own simple status, or handles a
 * completed case itself. Once that part is done, convert fills the title, quantity, price, order
 * time, valid-until date and cover image the same way for every row. Rows are recycled, so the
 * renderers set the text, colour and visibility of the views they use on every bind.
 */
package com.brivodor.brivodor.ui_page.order;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.bean.order.OrderListBean;
import com.brivodor.brivodor.utils.glide.GlideUtils;
import com.brivodor.brivodor.utils.glide.RoundedCornersTransformation;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.OrderBean, BaseViewHolder> {

    /**
     * Tab status of the list, set once in the constructor: 0 means all orders, and 1 to 4 mean a
     * single category that applies to every row.
     */
    private int status; // 状态

    public OrderListAdapter(int status) {
        // Every row inflates item_order_status; the renderers only show, hide and restyle views
        // that already exist in that layout.
        super(R.layout.item_order_status);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrderBean item) {
        // The completed branch hides the tip text and icon; they are shown again here so a
        // recycled row does not lose them.
        helper.setGone(R.id.prods_use_status, false);
        helper.setGone(R.id.remind_status_pic, false);
        // 订单状态
        switch (status) {
            // A status outside 0 to 4 matches no case, so the buttons and status label keep
            // whatever the recycled row showed last.
            case 1:
                // 待消费
                pending_Consumption(helper, item);
                break;
            case 2:
                // 待评价
                Be_Evaluated(helper, item);
                break;
            case 3:
                // 退款
                refund(helper, item);
                break;
            case 4:
                // 已过期
                expired(helper, item);
                break;
            case 0:
                // 所有数据
                total(helper, item);
                break;
        }

        // Keeps the text after the first hyphen, so "A-B-C" becomes "B-C". With no hyphen, indexOf
        // returns -1 and substring(0) keeps the whole description.
        helper.setText(R.id.prods_title, item.getOrder_desc().substring(item.getOrder_desc().indexOf("-") + 1)); // 订单标题，名称等
        // A used count of 0 drops the bracket. For example, 3 bought with 1 used shows 数量:3(已用1张),
        // while 3 bought with 0 used shows 数量:3.
        if (item.getUsed_count() != 0) {  // 是否已消费过
            helper.setText(R.id.prods_count, "数量:" + item.getBuy_count() + "(已用" + item.getUsed_count() + "张)"); // 数量
        } else {
            helper.setText(R.id.prods_count, "数量:" + item.getBuy_count()); // 数量
        }

        helper.setText(R.id.total_price, "总价:¥ " + item.getTotal_amount());   // 总价
        helper.setText(R.id.order_create_time, "下单时间:" + item.getBuy_at()); // 下单时间

        // 商品类型为3时不显示有效期
        if (item.getGoods_type() != 3) {
            // The date is shown again explicitly because a recycled row may have hidden it for a
            // type 3 item.
            helper.setGone(R.id.effective_time, false);
            helper.setText(R.id.effective_time, "有效期至:" + item.getGoods_end_at());    // 有效期
        } else {
            helper.setGone(R.id.effective_time, true);
        }

        // 封面图
        GlideUtils.loadRoundCircleImage(getContext(), item.getTop_pic_url(), (ImageView) helper.getView(R.id.prods_icon),
                new CenterCrop(),
                new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL));
    }


    // 待消费
    public void pending_Consumption(BaseViewHolder helper, OrderListBean.OrderBean item) {
        // 按钮1 -> 再来一单
        helper.setVisible(R.id.btn1, true);
        // btn1 and btn2 are set visible because the other renderers may have hidden them in a
        // recycled row.
        helper.setText(R.id.btn1, "再来一单");

        // 按钮2 -> 申请退款
        helper.setVisible(R.id.btn2, true);
        helper.setText(R.id.btn2, "申请退款");

        // 按钮3 --> 查看券码
        helper.setVisible(R.id.btn3, true);
        helper.setText(R.id.btn3, "查看券码");

        // btn3 gets the filled theme style here, but some renderers give it the grey outline, so
        // its colour and background are reset on every bind.
        helper.setTextColor(R.id.btn3, getContext().getResources().getColor(R.color.white));
        helper.getView(R.id.btn3).setBackgroundResource(R.drawable.btn_round_15dp_color_theme);

        // 状态 -> 待消费
        helper.setText(R.id.prods_status, "待消费");
        helper.setTextColor(R.id.prods_status, getContext().getResources().getColor(R.color.color_theme));

        // 提示信息显示
        helper.setVisible(R.id.remind_tips_layout, true);
        // 提示信息颜色  和  icon显示
        helper.setTextColor(R.id.prods_use_status, getContext().getResources().getColor(R.color.color_999999));
        // The plain tip icon is set again because the expired and refund-failed renderers may have
        // swapped in the red one.
        helper.setImageResource(R.id.remind_status_pic, R.mipmap.order_tips);
        // 提示信息
        helper.setText(R.id.prods_use_status, "还有" + item.getUn_used_count() + "张券码待消费");
    }

    // 待评价
    public void Be_Evaluated(BaseViewHolder helper, OrderListBean.OrderBean item) {
        // 按钮1 -> 不显示
        helper.setGone(R.id.btn1, true);

        // 按钮2 -> 再来一单
        helper.setVisible(R.id.btn2, true);
        // btn2 keeps the text colour it has from the layout, since no renderer changes it.
        helper.setText(R.id.btn2, "再来一单");

        // 按钮3 --> 去评价
        helper.setVisible(R.id.btn3, true);
        helper.setText(R.id.btn3, "去评价");

        helper.setTextColor(R.id.btn3, getContext().getResources().getColor(R.color.white));
        helper.getView(R.id.btn3).setBackgroundResource(R.drawable.btn_round_15dp_color_theme);

        // 状态 -> 待评价
        helper.setText(R.id.prods_status, "待评价");
        // The status label turns grey here, while the pending state shows it in the theme colour.
        helper.setTextColor(R.id.prods_status, getContext().getResources().getColor(R.color.color_999999));

        // 商品类型为3时隐藏提示信息
        if (item.getGoods_type() != 3) {
            // 有正在退款的券码显示提示，否则隐藏
            if (item.getRefund_count() > 0) {
                // 提示信息显示
                helper.setVisible(R.id.remind_tips_layout, true);
                // 提示信息颜色  和  icon显示
                helper.setTextColor(R.id.prods_use_status, getContext().getResources().getColor(R.color.color_999999));
                // Reached only when goods_type is not 3 and refund_count is above 0; in both other
                // cases the whole tip layout is hidden.
                helper.setImageResource(R.id.remind_status_pic, R.mipmap.order_tips);
                // 提示信息
                helper.setText(R.id.prods_use_status, "有" + item.getRefund_count() + "张券码正在退款");
            } else {
                // No refund is in progress, so there is nothing to show in the tip line.
                helper.setGone(R.id.remind_tips_layout, true);
            }
        } else {
            helper.setGone(R.id.remind_tips_layout, true);
        }
    }


    // 退款
    public void refund(BaseViewHolder helper, OrderListBean.OrderBean item) {
        // 退款中
        if (item.getStatus() == 6) {
            // 状态信息
            helper.setText(R.id.prods_status, "退款中");
            // Status 6 means refunding. Statuses 7 and 8 are handled below, and any other status
            // sets nothing in this method.
            helper.setTextColor(R.id.prods_status, getContext().getResources().getColor(R.color.color_red));

            // 提示信息颜色  信息  和  icon显示
            helper.setTextColor(R.id.prods_use_status,
                    getContext().getResources().getColor(R.color.color_999999));
            // The tip counts vouchers still being refunded, for example 有2张券码正在退款 when
            // refund_count is 2.
            helper.setText(R.id.prods_use_status, "有" + item.getRefund_count() + "张券码正在退款");
            helper.setImageResource(R.id.remind_status_pic,
                    R.mipmap.order_tips);
            helper.setVisible(R.id.remind_tips_layout, true);

            helper.setVisible(R.id.btn3, true);
            helper.setTextColor(R.id.btn3,
                    getContext().getResources().getColor(R.color.color_666666));
            // The grey outlined style replaces the filled theme style that pending or
            // refund-failed rows may have left on btn3.
            helper.getView(R.id.btn3).setBackgroundResource(R.drawable.bg_btn_stroke_999);
            helper.setText(R.id.btn3, "再来一单");

            helper.setVisible(R.id.btn2, true);
            helper.setText(R.id.btn2, "退款进度");

            // Hiding btn1 leaves btn2 for refund progress and btn3 for ordering again.
            helper.setGone(R.id.btn1, true);
        } else if (item.getStatus() == 7) {
            // 退款失败
            // 按钮1 -> 再来一单
            helper.setVisible(R.id.btn1, true);
            helper.setText(R.id.btn1, "再来一单");

            // 按钮2 -> 申请退款
            helper.setVisible(R.id.btn2, true);
            helper.setText(R.id.btn2, "申请退款");

            // 按钮3 --> 查看券码
            helper.setVisible(R.id.btn3, true);
            helper.setText(R.id.btn3, "查看券码");
            helper.setTextColor(R.id.btn3, getContext().getResources().getColor(R.color.white));
            // Refund failed restores the same three buttons and filled btn3 style as the pending
            // state.
            helper.getView(R.id.btn3).setBackgroundResource(R.drawable.btn_round_15dp_color_theme);

            // 状态 -> 退款失败
            helper.setText(R.id.prods_status, "退款失败");
            helper.setTextColor(R.id.prods_status, getContext().getResources().getColor(R.color.color_red));

            // 是否有过期的券码
            // 是
            // 红叹号
            //  有 x 张券码已过期，请及时退款  --> 红色字体
            helper.setVisible(R.id.remind_tips_layout, true);
            // The tip layout shows in both cases; only the icon, colour and text depend on
            // expired_count. With 2 expired it reads 有2张券码已过期，请及时退款 in red, and with 0 it falls
            // back to the unused count in grey.
            if (item.getExpired_count() > 0) {
                helper.setImageResource(R.id.remind_status_pic, R.mipmap.order_tip_red);
                helper.setTextColor(R.id.prods_use_status,
                        getContext().getResources().getColor(R.color.color_red));
                helper.setText(R.id.prods_use_status, "有" + item.getExpired_count() + "张券码已过期，请及时退款");
            } else {
                helper.setImageResource(R.id.remind_status_pic, R.mipmap.order_tips);
                helper.setTextColor(R.id.prods_use_status,
                        getContext().getResources().getColor(R.color.color_999999));
                helper.setText(R.id.prods_use_status, "有" + item.getUn_used_count() + "张券码可以退款");
            }

        } else if (item.getStatus() == 8) {
            // 退款成功

            // 提示信息显示
            helper.setVisible(R.id.remind_tips_layout, true);

            // 按钮3 --> 退款进度
            helper.setVisible(R.id.btn3, true);
            // Status 8 uses btn3 for refund progress, the reverse of status 6, which puts refund
            // progress on btn2.
            helper.getView(R.id.btn3).setBackgroundResource(R.drawable.bg_btn_stroke_999);
            helper.setTextColor(R.id.btn3,
                    getContext().getResources().getColor(R.color.color_666666));
            helper.setText(R.id.btn3, "退款进度");

            // 按钮2 -> 再来一单，按钮1 -> 不显示
            helper.setVisible(R.id.btn2, true);
            helper.setGone(R.id.btn1, true);
            helper.setText(R.id.btn2, "再来一单");

            // 状态 -> 退款完成
            helper.setText(R.id.prods_status, "退款完成");
            helper.setTextColor(R.id.prods_status, getContext().getResources().getColor(R.color.color_999999));

            // The tip reports vouchers already refunded, using the same refund_count as the
            // refunding message.
            helper.setText(R.id.prods_use_status, "已有" + item.getRefund_count() + "张券码退款完成");
            helper.setTextColor(R.id.prods_use_status,
                    getContext().getResources().getColor(R.color.color_999999));
            helper.setImageResource(R.id.remind_status_pic, R.mipmap.order_tips);
        }

    }

    // 已过期
    public void expired(BaseViewHolder helper, OrderListBean.OrderBean item) {
        // 按钮1 -> 不显示
        helper.setGone(R.id.btn1, true);

        // 按钮2 -> 不显示
        helper.setGone(R.id.btn2, true);

        // 按钮3 --> 申请退款
        helper.setVisible(R.id.btn3, true);
        // btn3 is the only button shown for expired orders, so the user is offered only a refund.
        helper.setText(R.id.btn3, "申请退款");
        helper.getView(R.id.btn3).setBackgroundResource(R.drawable.bg_btn_stroke_999);
        helper.setTextColor(R.id.btn3, getContext().getResources().getColor(R.color.color_666666));


        // 提示信息显示
        helper.setVisible(R.id.remind_tips_layout, true);

        // 状态 -> 已过期
        helper.setText(R.id.prods_status, "已过期");
        helper.setTextColor(R.id.prods_status, getContext().getResources().getColor(R.color.color_999999));

        // 提示信息颜色  信息  和  icon显示
        helper.setTextColor(R.id.prods_use_status, getContext().getResources().getColor(R.color.color_red));
        // The red icon and red text mark expired vouchers, in the same way as the refund-failed
        // branch does.
        helper.setImageResource(R.id.remind_status_pic, R.mipmap.order_tip_red);

        helper.setText(R.id.prods_use_status, "有" + item.getExpired_count() + "张券码已过期，请及时退款");
    }

    // 全部
    public void total(BaseViewHolder helper, OrderListBean.OrderBean item) {
        // 按简化状态显示
        switch (item.getSimple_status()) {
            // The item's simple status picks the renderer. It uses the same codes 1 to 4 as the
            // tab status, plus 5 for completed, and any other value sets nothing.
            case 1:
                // 待消费
                pending_Consumption(helper, item);
                break;
            case 2:
                // 待评价
                Be_Evaluated(helper, item);
                break;
            case 3:
                // 退款
                refund(helper, item);
                break;
            case 4:
                // 已过期
                expired(helper, item);
                break;
            case 5:
                // 完成

                // 按钮3 --> 再来一单
                helper.setVisible(R.id.btn3, true);
                // Completed rows use the grey outline with a single reorder button.
                helper.getView(R.id.btn3).setBackgroundResource(R.drawable.bg_btn_stroke_999);
                helper.setTextColor(R.id.btn3,
                        getContext().getResources().getColor(R.color.color_666666));
                helper.setText(R.id.btn3, "再来一单");

                // 按钮1、按钮2 -> 不显示
                helper.setGone(R.id.btn2, true);
                helper.setGone(R.id.btn1, true);

                // 状态 -> 已完成
                helper.setText(R.id.prods_status, "已完成");
                // The tip text and icon are hidden, but remind_tips_layout is not touched, so it
                // keeps the visibility the recycled row had last.
                helper.setGone(R.id.prods_use_status, true);
                helper.setGone(R.id.remind_status_pic, true);
                helper.setTextColor(R.id.prods_status, getContext().getResources().getColor(R.color.color_999999));
                break;
        }
    }

}
