/*
 * Shows the details of one order. initEvent reads the status and orderId extras, sets a first
 * banner from the status, and requests the order through Apis.getOrderDetail; pull-to-refresh
 * sends the same request again. The response handler runs on the main thread. It stores the result
 * in detailBean, replaces status with the order's simple status, and fills one of two layouts: a
 * delivery section for goods of type 3, or a store-and-ticket section with used and unused ticket
 * lists for any other type. The click handlers that need order data read detailBean, so they do
 * nothing until a response has arrived; they open web pages, the dialer, or the coupon check
 * screen.
 */
package com.brivodor.brivodor.ui_page.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.zxing.BarcodeFormat;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.order.OrderDetailBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.ui_page.mine.CallCustomerActivity;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;
import com.brivodor.brivodor.utils.glide.GlideUtils;
import com.brivodor.brivodor.utils.glide.RoundedCornersTransformation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.store_mes_layout)
    ConstraintLayout store_mes_layout;
    @BindView(R.id.delivery_order_detail_layout)
    ConstraintLayout delivery_order_detail_layout;
    @BindView(R.id.coupon_layout)
    ConstraintLayout coupon_layout;
    @BindView(R.id.use_rules_layout)
    ConstraintLayout use_rules_layout;
    @BindView(R.id.order_one_more)
    TextView order_one_more;
    @BindView(R.id.scan_pay)
    TextView scan_pay;
    @BindView(R.id.prods_icon)
    ImageView prodsIcon;
    @BindView(R.id.prods_title)
    TextView prodsTitle;
    @BindView(R.id.prods_reproduce)
    TextView prodsReproduce;
    @BindView(R.id.sales_count)
    TextView salesCount;
    @BindView(R.id.prods_price)
    TextView prods_price;
    @BindView(R.id.pay_way_value)
    TextView pay_way_value;
    @BindView(R.id.pay_way_order_num_value)
    TextView pay_way_order_num_value;
    @BindView(R.id.can_use_rec)
    RecyclerView can_use_rec;
    @BindView(R.id.had_use_rec)
    RecyclerView had_use_rec;
    @BindView(R.id.had_refund_rec)
    RecyclerView had_refund_rec;
    @BindView(R.id.huimi_coupon_title)
    TextView huimi_coupon_title;
    @BindView(R.id.refund_progress)
    TextView refund_progress;
    @BindView(R.id.effective_time_value)
    TextView effectiveTimeValue;
    @BindView(R.id.can_use_period_value)
    TextView canUsePeriodValue;
    @BindView(R.id.can_use_time_value)
    TextView canUseTimeValue;
    @BindView(R.id.more_rules)
    TextView moreRules;
    @BindView(R.id.get_more)
    LinearLayout getMore;
    @BindView(R.id.close_more)
    LinearLayout closeMore;
    @BindView(R.id.operate_time)
    TextView operate_time;
    @BindView(R.id.pre_pay)
    TextView pre_pay;
    @BindView(R.id.more_detail)
    LinearLayout moreDetail;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.qrcode_layout)
    FrameLayout qrcode_layout;
    @BindView(R.id.qrcode_pic)
    ImageView qrcode_pic;
    @BindView(R.id.can_use_title)
    TextView can_use_title;
    @BindView(R.id.had_refund_title)
    TextView had_refund_title;
    @BindView(R.id.had_use_title)
    TextView had_use_title;
    @BindView(R.id.apply_refund)
    TextView apply_refund;
    @BindView(R.id.line_qrcode_pic)
    ImageView line_qrcode_pic;
    @BindView(R.id.store_address)
    TextView store_address;
    @BindView(R.id.order_detail_num_value)
    TextView order_detail_num_value;
    @BindView(R.id.phone_num_value)
    TextView phone_num_value;
    @BindView(R.id.order_time_value)
    TextView order_time_value;
    @BindView(R.id.buy_count_value)
    TextView buy_count_value;
    @BindView(R.id.order_total_price_value)
    TextView order_total_price_value;
    @BindView(R.id.pre_pay_value)
    TextView pre_pay_value;
    @BindView(R.id.order_receiver_value)
    TextView order_receiver_value;
    @BindView(R.id.receiver_address_value)
    TextView receiver_address_value;
    @BindView(R.id.ticket_code)
    TextView ticket_code;
    @BindView(R.id.top_remind)
    TextView top_remind;

    /**
     * Holds the last successful order response. It is null until the first request succeeds, and
     * every order-dependent click case checks it before reading.
     */
    private OrderDetailBean detailBean;
    private String orderId;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.right_img)
    ImageView rightImg;
    /**
     * Each ticket-list adapter is created again on every successful response that has tickets of
     * its kind, and replaces the adapter on its RecyclerView.
     */
    private OrderDetailCanUseListAdapter orderDetailCanUseListAdapter;
    private OrderDetailHadUseListAdapter orderDetailUseListAdapter;
    private OrderDetailUnUseListAdapter orderDetailUnUseListAdapter;
    /**
     * Starts as the status extra, or 0 if that extra is absent. Each successful response
     * overwrites it with the order's simple status, so every branch in the response handler uses
     * the server value.
     */
    private int status;
    /**
     * Codes for the last tapped unused ticket: mBitmap is the 600x600 QR code and mBitmap2 is the
     * 1000x200 CODE_128 barcode.
     */
    private Bitmap mBitmap, mBitmap2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects every bound view and the click handler; until this runs, the view fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initEvent() {
        tvTitleCenter.setText("订单详情");
        // The right title icon is made visible here, and tapping it opens CallCustomerActivity.
        rightImg.setImageResource(R.mipmap.customer);
        rightImg.setVisibility(View.VISIBLE);
        // A missing status extra gives 0, which falls to the else branch below and hides the
        // banner.
        status = getIntent().getIntExtra("status", 0);
        orderId = getIntent().getStringExtra("orderId");
        // The request is asynchronous, so the banner below is set before data arrives. The
        // response handler may later change scan_pay again.
        getOrderDetail(orderId);
        // Status 2 also relabels scan_pay to the review text. onViewClicked compares against that
        // text to decide between the review page and the coupon check screen.
        if (status == 2) {
            top_remind.setText("订单已完成，期待你的评价。");
            top_remind.setVisibility(View.VISIBLE);
            scan_pay.setText("去评价");
        } else if (status == 4) {
            top_remind.setText("订单已过期，请及时处理。");
            top_remind.setVisibility(View.VISIBLE);
        } else {
            top_remind.setVisibility(View.GONE);
        }
        // Pull-to-refresh reuses the stored orderId. Both the success and error callbacks call
        // finishRefresh, so the spinner stops either way.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                getOrderDetail(orderId);
            }
        });

    }


    /**
     * One handler serves all the listed view ids; an id with no case below does nothing.
     */
    @OnClick({R.id.apply_refund, R.id.call_layout, R.id.close_btn, R.id.close_more,R.id.order_one_more,
            R.id.get_more, R.id.prods_haed_layout, R.id.right_img, R.id.scan_pay, R.id.store_address,
            R.id.iv_back, R.id.refund_progress, R.id.store_mes_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_refund:
                // The refund application page gets the order id and the simple status as extras.
                if (detailBean == null) break;
                Intent intent2 = new Intent(this,JsAgentWebActivity.class);
                intent2.putExtra("url_key","http://mapp.shop.example/huimiAppH5/#/pages/refund-oder/apply");
                intent2.putExtra("orderId",detailBean.getOrder().getOrder_id());
                intent2.putExtra("status",detailBean.getOrder().getSimple_status());
                startActivity(intent2);
                break;
            case R.id.call_layout:
                // Building or starting the dial intent is wrapped so any exception, such as no app
                // handling ACTION_DIAL, is swallowed and the click does nothing.
                try {
                    if (detailBean != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + detailBean.getStore().getContact_phone());
                        intent.setData(data);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }

                break;
            case R.id.close_btn:
                // Hides the code overlay that is opened by tapping a usable ticket.
                qrcode_layout.setVisibility(View.GONE);
                break;
            // close_more and get_more swap visibility, so only one of the expanded rules panel and
            // its expand button is shown.
            case R.id.close_more:
                moreDetail.setVisibility(View.GONE);
                getMore.setVisibility(View.VISIBLE);
                break;
            case R.id.order_one_more:
                // Opens the reorder page for this order id.
                if (detailBean == null) break;
                Intent intent = new Intent(this,JsAgentWebActivity.class);
                intent.putExtra("url_key","http://mapp.shop.example/huimiAppH5/#/pages/order/index");
                intent.putExtra("orderId",detailBean.getOrder().getOrder_id());
                startActivity(intent);
                break;
            case R.id.get_more:
                getMore.setVisibility(View.GONE);
                moreDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.prods_haed_layout:
                if (detailBean == null) break;
                // Store and goods ids go along as extras. The goods type picks the page: types 1
                // and 2 have their own pages, and any other type, including 3, uses the goods-info
                // page.
                Intent intent4 = new Intent(this,JsAgentWebActivity.class);
                intent4.putExtra("storeId", detailBean.getStore().getId());
                intent4.putExtra("Id", detailBean.getGoods().getId());
                if (detailBean.getGoods().getType() == 1){
                    intent4.putExtra("url_key","http://mapp.shop.example/huimiAppH5/#/pages/a-set/index");
                }else if (detailBean.getGoods().getType() == 2){
                    intent4.putExtra("url_key","http://mapp.shop.example/huimiAppH5/#/pages/coupon/index");
                }else{
                    intent4.putExtra("url_key","http://mapp.shop.example/huimiAppH5/#/pages/ec-goods/goods-info");
                }
                startActivity(intent4);
                break;
            case R.id.refund_progress:
                if (detailBean == null) break;
                Intent intent3 = new Intent(this,JsAgentWebActivity.class);
                intent3.putExtra("url_key","http://mapp.shop.example/huimiAppH5/#/pages/refund-oder/detail");
                intent3.putExtra("orderId",detailBean.getOrder().getOrder_id());
                startActivity(intent3);
                break;
            case R.id.right_img:
                startActivity(new Intent(this, CallCustomerActivity.class));
                break;
            case R.id.scan_pay:
                if (detailBean == null) break;
                // The choice follows the button's current text, not status. If it shows the review
                // label set in initEvent or in the response handler, the review page opens with
                // the order id and simple status. Otherwise OrderCheckCouponActivity opens with
                // the order id.
                if (scan_pay.getText().toString().equals("去评价")){
                    Intent intent1 = new Intent(this,JsAgentWebActivity.class);
                    intent1.putExtra("url_key","http://mapp.shop.example/huimiAppH5/#/pages/evaluate/index");
                    intent1.putExtra("orderId",detailBean.getOrder().getOrder_id());
                    intent1.putExtra("status",detailBean.getOrder().getSimple_status());
                    startActivity(intent1);
                }else{
                    Intent intent1 = new Intent(this, OrderCheckCouponActivity.class);
                    intent1.putExtra("orderId", detailBean.getOrder().getOrder_id());
                    startActivity(intent1);
                }
                break;
            case R.id.store_address:
            // The store address and the store block share one case and open the shop page with the
            // store and goods ids.
            case R.id.store_mes_layout:
                if (detailBean == null) break;
                Intent intent1 = new Intent(this,JsAgentWebActivity.class);
                intent1.putExtra("storeId", detailBean.getStore().getId());
                intent1.putExtra("Id", detailBean.getGoods().getId());
                intent1.putExtra("url_key","http://mapp.shop.example/huimiAppH5/");
                startActivity(intent1);
                break;
        }
    }

    public void getOrderDetail(String orderId) {
        // The request runs on the IO scheduler and its results come back on the main thread, so
        // both callbacks can change views directly.
        Apis.getOrderDetail(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<OrderDetailBean>>() {
                    @Override
                    public void _onNext(ResponseData<OrderDetailBean> response) {
                        smart_refresh.finishRefresh();
                        // A null response or a non-zero code leaves detailBean and the views as
                        // they were. The refresh indicator has already been stopped above.
                        if (response == null || response.getCode() != 0) {
                            return;
                        }
                        detailBean = response.getData();
                        // The server's simple status replaces the intent value, and all status
                        // checks below use it.
                        status = detailBean.getOrder().getSimple_status();
                        GlideUtils.loadRoundCircleImage(OrderDetailActivity.this, detailBean.getGoods().getTop_pic_url(), prodsIcon,
                                new CenterCrop(), new RoundedCornersTransformation(15, 0,
                                        RoundedCornersTransformation.CornerType.ALL));
                        prodsTitle.setText(detailBean.getGoods().getName());
                        // Subtitle choice: type 3 gets a fixed delivery tagline. Otherwise a
                        // single_client_buy_limit of -1 picks one of two unlimited taglines,
                        // depending on whether booking is required (is_order), and any other limit
                        // gets the short tagline.
                        if (detailBean.getGoods().getType() == 3) {
                            prodsReproduce.setText("精选爆品 包邮");
                        } else {
                            if (detailBean.getGoods().getSingle_client_buy_limit() == -1) {
                                if (detailBean.getGoods().isIs_order()) {
                                    prodsReproduce.setText("不限量  随时退  需预约");
                                } else {
                                    prodsReproduce.setText("不限量  随时退  免预约");
                                }
                            } else {
                                prodsReproduce.setText("随时退  免预约");
                            }
                        }
                        pay_way_value.setText(detailBean.getOrder().getPayWayName());
                        pay_way_order_num_value.setText(detailBean.getOrder().getThird_order_id());
                        prods_price.setText("¥ " + detailBean.getGoods().getActive_price());
                        salesCount.setText("已售出" + detailBean.getGoods().getSales_count());
                        // Type 3 shows the delivery layout and hides the store, rules and coupon
                        // sections. scan_pay is visible only as the review button, when status is
                        // 2.
                        if (detailBean.getGoods().getType() == 3) {
                            if (status == 2) {
                                scan_pay.setText("去评价");
                                scan_pay.setVisibility(View.VISIBLE);
                            } else {
                                scan_pay.setVisibility(View.GONE);
                            }
                            delivery_order_detail_layout.setVisibility(View.VISIBLE);
                            store_mes_layout.setVisibility(View.GONE);
                            use_rules_layout.setVisibility(View.GONE);
                            coupon_layout.setVisibility(View.GONE);
                            order_detail_num_value.setText(detailBean.getOrder().getOrder_no());
                            // Masks the phone as the first three characters, four asterisks, then
                            // everything from index 7; for example, abcdefghijk becomes
                            // abc****hijk. The value needs at least seven characters, or substring
                            // throws inside the handler.
                            String phoneNum = detailBean.getOrder().getUser_phone().substring(0, 3) + "****" +
                                    detailBean.getOrder().getUser_phone().substring(7);
                            phone_num_value.setText(phoneNum);
                            order_time_value.setText(detailBean.getOrder().getPayed_time());
                            buy_count_value.setText(detailBean.getOrder().getBuy_count() + "");
                            order_total_price_value.setText("¥ " + detailBean.getOrder().getTotal_amount());
                            // Delivery orders hide both the prepaid label and its value.
                            pre_pay.setVisibility(View.GONE);
                            pre_pay_value.setVisibility(View.GONE);
                            // The receiver and address rows come from the order's address object.
                            order_receiver_value.setText(detailBean.getOrder().getAddr().getReceiver());
                            receiver_address_value.setText(detailBean.getOrder().getAddr().getAddress_desc());
                        } else {
                            // use_date is read as a list with the start at index 0 and the end at
                            // index 1, and the two are joined with the separator character. When
                            // it is null, the effective-time row keeps its previous text.
                            if (detailBean.getGoods().getUse_date() != null) {
                                String startTime = detailBean.getGoods().getUse_date().get(0);
                                String endTime = detailBean.getGoods().getUse_date().get(1);
                                effectiveTimeValue.setText(startTime + "至" + endTime);
                            }
                            canUsePeriodValue.setText(detailBean.getGoods().getUse_days());
                            // Commas in use_hours become dashes, so "09:00,21:00" is shown as
                            // "09:00-21:00".
                            canUseTimeValue.setText(detailBean.getGoods().getUse_hours().replace(",", "-"));
                            // With empty or null notes, the expand button is hidden and the rules
                            // text is left unset.
                            if (!TextUtils.isEmpty(detailBean.getGoods().getNotes())) {
                                moreRules.setText(detailBean.getGoods().getNotes());
                            } else {
                                getMore.setVisibility(View.GONE);
                            }
                            store_name.setText(detailBean.getStore().getName());
                            store_address.setText(detailBean.getStore().getAddress());
                            operate_time.setText(detailBean.getStore().getBusiness_hours());
                            order_detail_num_value.setText(detailBean.getOrder().getOrder_no());
                            String phoneNum = detailBean.getOrder().getUser_phone().substring(0, 3) + "****" +
                                    detailBean.getOrder().getUser_phone().substring(7);
                            phone_num_value.setText(phoneNum);
                            order_time_value.setText(detailBean.getOrder().getPayed_time());
                            buy_count_value.setText(detailBean.getOrder().getBuy_count() + "");
                            order_total_price_value.setText("¥ " + detailBean.getOrder().getTotal_amount());
                            pre_pay_value.setText("¥ " + detailBean.getOrder().getPayed_amount());
                            // The header count is used plus unused tickets; for example, 2 used
                            // and 3 unused shows 5.
                            huimi_coupon_title.setText("惠特券("
                                    + (detailBean.getOrder().getUsed_ticket_list().size() + detailBean.getOrder().getUnused_ticket_list().size()) + ")");
                            // The used-ticket section appears only when that list is non-empty.
                            // For order status 9, scan_pay then shows the review label, unless the
                            // simple status is 5, in which case it is hidden.
                            if (detailBean.getOrder().getUsed_ticket_list().size() > 0) {
                                orderDetailUseListAdapter = new OrderDetailHadUseListAdapter();
                                had_use_title.setVisibility(View.VISIBLE);
                                had_use_title.setText("已使用(" + detailBean.getOrder().getUsed_ticket_list().size() + ")");
                                had_use_rec.setVisibility(View.VISIBLE);
                                had_use_rec.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                                had_use_rec.setAdapter(orderDetailUseListAdapter);
                                orderDetailUseListAdapter.setNewData(detailBean.getOrder().getUsed_ticket_list());
                                if (detailBean.getOrder().getStatus() == 9) {
                                    if (status != 5){
                                        scan_pay.setText("去评价");
                                    }else{
                                        scan_pay.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // For unused tickets, simple status 1 lists them as usable, with a tap
                            // that shows their codes. Any other status lists them in the refund
                            // section, with a title chosen by status.
                            if (detailBean.getOrder().getUnused_ticket_list().size() > 0) {
                                if (status == 1) {
                                    orderDetailCanUseListAdapter = new OrderDetailCanUseListAdapter();
                                    can_use_title.setText("待使用(" + detailBean.getOrder().getUnused_ticket_list().size() + ")");
                                    can_use_title.setVisibility(View.VISIBLE);
                                    can_use_rec.setVisibility(View.VISIBLE);
                                    can_use_rec.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                                    can_use_rec.setAdapter(orderDetailCanUseListAdapter);
                                    orderDetailCanUseListAdapter.setNewData(detailBean.getOrder().getUnused_ticket_list());
                                    orderDetailCanUseListAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // A tap renders the tapped ticket number as a CODE_128
                                            // barcode and as a QR code. Both are shown in the
                                            // overlay with the number as text, and the overlay
                                            // stays until close_btn is tapped.
                                            mBitmap2 = OrderCheckCouponActivity.createBarCode(detailBean.getOrder().getUnused_ticket_list()
                                                    .get(position).getTicket_no(), BarcodeFormat.CODE_128, 1000, 200);
                                            mBitmap = CodeUtils.createImage(detailBean.getOrder().getUnused_ticket_list()
                                                    .get(position).getTicket_no(), 600, 600, null);
                                            qrcode_pic.setImageBitmap(mBitmap);
                                            line_qrcode_pic.setImageBitmap(mBitmap2);
                                            qrcode_layout.setVisibility(View.VISIBLE);
                                            ticket_code.setText(detailBean.getOrder().getUnused_ticket_list()
                                                    .get(position).getTicket_no());
                                        }
                                    });


                                } else {
                                    // The title counts unused tickets for statuses 2, 3 and 4, but
                                    // used tickets for status 5. Any other status leaves the title
                                    // text unchanged while the section is still shown.
                                    if (status == 2) {
                                        had_refund_title.setText("已退款(" + detailBean.getOrder().getUnused_ticket_list().size() + ")");
                                    } else if (status == 3) {
                                        // Status 3 first shows the refund-progress link, then
                                        // refines by order status. Order statuses 6 and 8 only
                                        // change the title and hide scan_pay.
                                        refund_progress.setVisibility(View.VISIBLE);
                                        if (detailBean.getOrder().getStatus() == 6) {//退款中
                                            had_refund_title.setText("退款中(" + detailBean.getOrder().getUnused_ticket_list().size() + ")");
                                            scan_pay.setVisibility(View.GONE);
                                        } else if (detailBean.getOrder().getStatus() == 8) {//已退款
                                            had_refund_title.setText("已退款(" + detailBean.getOrder().getUnused_ticket_list().size() + ")");
                                            scan_pay.setVisibility(View.GONE);
                                        } else if (detailBean.getOrder().getStatus() == 7 && detailBean.getOrder().getUnused_ticket_list().get(0).getStatus() == 4){
                                            apply_refund.setVisibility(View.VISIBLE);
                                            refund_progress.setVisibility(View.GONE);
                                            scan_pay.setVisibility(View.GONE);
                                            order_one_more.setVisibility(View.GONE);
                                            had_refund_title.setText("已过期(" + detailBean.getOrder().getUnused_ticket_list().size() + ")");
                                            if (detailBean.getOrder().getPay_way() == 2){
                                                top_remind.setText("订单支付宝入账失败，请重新申请退款");
                                            }else{
                                                top_remind.setText("订单微信入账失败，请重新申请退款");
                                            }

                                            top_remind.setVisibility(View.VISIBLE);
                                        }
                                    } else if (status == 4) {
                                        had_refund_title.setText("已过期(" + detailBean.getOrder().getUnused_ticket_list().size() + ")");
                                    } else if (status == 5) {
                                        had_refund_title.setText("已完成(" + detailBean.getOrder().getUsed_ticket_list().size() + ")");
                                    }
                                    // The adapter receives the order status as a constructor
                                    // argument, along with the unused ticket list below.
                                    orderDetailUnUseListAdapter = new OrderDetailUnUseListAdapter(detailBean.getOrder().getStatus());
                                    had_refund_title.setVisibility(View.VISIBLE);
                                    had_refund_rec.setVisibility(View.VISIBLE);
                                    had_refund_rec.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                                    had_refund_rec.setAdapter(orderDetailUnUseListAdapter);
                                    orderDetailUnUseListAdapter.setNewData(detailBean.getOrder().getUnused_ticket_list());

                                }
                            }
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        // On error, only the refresh indicator is stopped; detailBean and the
                        // views keep their previous content.
                        smart_refresh.finishRefresh();
                    }
                });
    }
}
