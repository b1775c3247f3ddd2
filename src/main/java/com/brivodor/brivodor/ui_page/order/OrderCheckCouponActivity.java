/*
 * Loads the tickets of one order and lists them in two groups: unused tickets and used tickets.
 * The page title shows the total number of tickets. Tapping the code button on an unused ticket
 * builds a CODE_128 barcode and a QR code from its ticket number and shows them in an overlay. The
 * close button hides the overlay. The barcode helpers render a ZXing bit matrix into an ARGB
 * bitmap, and can optionally add the encoded text centred below the bars.
 */
package com.brivodor.brivodor.ui_page.order;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.order.OrderCouponBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.youth.banner.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class OrderCheckCouponActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.head_prods_title)
    TextView headProdsTitle;
    @BindView(R.id.effective_time)
    TextView effectiveTime;
    @BindView(R.id.can_use_count)
    TextView canUseCount;
    @BindView(R.id.can_use_rec)
    RecyclerView canUseRec;
    @BindView(R.id.had_use_count)
    TextView hadUseCount;
    @BindView(R.id.had_use_rec)
    RecyclerView hadUseRec;
    @BindView(R.id.had_used_layout)
    ConstraintLayout hadUsedLayout;

    /**
     * Filled in by the response. The item click listener reads it again later to find the ticket
     * number at the tapped position.
     */
    private OrderCouponBean orderCouponBean;
    private OrderCouponCanUseListAdapter orderDetailCanUseListAdapter;
    private OrderDetailCheckCouponseListAdapter orderDetailCheckCouponseListAdapter;
    /**
     * Overlay that shows one ticket's codes. A ticket tap makes it visible and the close button
     * hides it.
     */
    @BindView(R.id.qrcode_layout)
    FrameLayout qrcode_layout;
    @BindView(R.id.qrcode_pic)
    ImageView qrcode_pic;

    @BindView(R.id.line_qrcode_pic)
    ImageView line_qrcode_pic;

    @BindView(R.id.ticket_code)
    TextView ticket_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_prods_cunpon;
    }

    /**
     * The "orderId" intent extra is passed to the request as is.
     */
    @Override
    protected void initEvent() {
        String orderId = getIntent().getStringExtra("orderId");
        getOrderDetail(orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.close_btn:
                qrcode_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fetches the order's ticket lists and fills the screen, but only when the response code is 0.
     * Each of the two lists is set up only when it is non-empty.
     */
    public void getOrderDetail(String orderId) {
        Apis.GetQrcodes(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<OrderCouponBean>>() {
                    @Override
                    public void _onNext(ResponseData<OrderCouponBean> orderDetailBeanResponseData) {
                        // A null response leaves the screen unchanged.
                        if (orderDetailBeanResponseData == null)
                            return;
                        //获取成功
                        if (orderDetailBeanResponseData.getCode() == 0) {
                            orderCouponBean = orderDetailBeanResponseData.getData();
                            if (orderCouponBean != null) {
                                // Null lists count as zero. For example, 3 unused and 2 used
                                // tickets give a title of "惠特券(5)".
                                tvTitleCenter.setText("惠特券("+((orderCouponBean.getUnused_ticket_list() == null ? 0 : orderCouponBean.getUnused_ticket_list().size())+(orderCouponBean.getUsed_ticket_list() == null ? 0 : orderCouponBean.getUsed_ticket_list().size()))+")");
                                headProdsTitle.setText(orderCouponBean.getOrder_desc());
                                effectiveTime.setText("有效时间至: " + orderCouponBean.getGoods_end_at());
                                //可使用券列表
                                if (orderCouponBean.getUnused_ticket_list() != null &&
                                        orderCouponBean.getUnused_ticket_list().size() > 0) {
                                    canUseCount.setText("可用券码("+orderCouponBean.getUnused_ticket_list().size()+"张)");
                                    orderDetailCanUseListAdapter = new OrderCouponCanUseListAdapter();
                                    canUseRec.setLayoutManager(new LinearLayoutManager(OrderCheckCouponActivity.this));
                                    canUseRec.setAdapter(orderDetailCanUseListAdapter);
                                    orderDetailCanUseListAdapter.setNewData(orderCouponBean.getUnused_ticket_list());

                                    // Only taps on the qrcode_click child view reach the listener
                                    // below.
                                    orderDetailCanUseListAdapter.addChildClickViewIds(R.id.qrcode_click);
                                    orderDetailCanUseListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Position is an index into the unused list, the same
                                            // list handed to the adapter. The barcode is requested
                                            // at 1000 by 200 pixels, with no hints and no text
                                            // under the bars.
                                            mBitmap2=createBarCode(orderCouponBean.getUnused_ticket_list().get(position).getTicket_no(),BarcodeFormat.CODE_128,1000,200);
                                            // The QR code is 600 by 600 and encodes the same
                                            // ticket number as the barcode.
                                            mBitmap=CodeUtils.createImage(orderCouponBean.getUnused_ticket_list().get(position).getTicket_no(),600,600, null);

                                            qrcode_pic.setImageBitmap(mBitmap);
                                            line_qrcode_pic.setImageBitmap(mBitmap2);
                                            qrcode_layout.setVisibility(View.VISIBLE);
                                            ticket_code.setText(orderCouponBean.getUnused_ticket_list().get(position).getTicket_no());
                                        }
                                    });
                                }

                                    //已使用券列表
                                    if (orderCouponBean.getUsed_ticket_list() != null &&
                                            orderCouponBean.getUsed_ticket_list().size() > 0) {
                                        // Reached whether or not unused tickets exist; with no
                                        // used tickets the used section keeps its layout
                                        // default.
                                        hadUsedLayout.setVisibility(View.VISIBLE);
                                        hadUseCount.setText("已使用("+orderCouponBean.getUsed_ticket_list().size()+"张)");
                                        orderDetailCheckCouponseListAdapter = new OrderDetailCheckCouponseListAdapter();
                                        hadUseRec.setLayoutManager(new LinearLayoutManager(OrderCheckCouponActivity.this));
                                        hadUseRec.setAdapter(orderDetailCheckCouponseListAdapter);
                                        orderDetailCheckCouponseListAdapter.setNewData(orderCouponBean.getUsed_ticket_list());
                                    }
                            }
                        }
                    }

                    // Errors are ignored, so the screen keeps whatever it showed before.
                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    /**
     * These hold the most recently generated QR and barcode bitmaps.
     */
    private Bitmap mBitmap,mBitmap2;

    /**
     * Each shorter overload fills in defaults and calls the next one.
     */
    public static Bitmap createBarCode(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) {
        return createBarCode(contents, format, desiredWidth, desiredHeight, null);
    }

    public static Bitmap createBarCode(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight, Map<EncodeHintType, ?> hints) {
        // Defaults: no text under the bars, text size 40, black bars.
        return createBarCode(contents, format, desiredWidth, desiredHeight, hints, false, 40, Color.BLACK);
    }

    public static Bitmap createBarCode(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight, Map<EncodeHintType, ?> hints,
                                       boolean isShowText, int textSize, int textColor) {
        // Empty or null contents return null without calling the encoder.
        if (TextUtils.isEmpty(contents)) {
            return null;
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // The matrix size is read back rather than assumed, because the encoder may return a
            // matrix of a different size than the one requested.
            BitMatrix matrix = writer.encode(contents, format, desiredWidth, desiredHeight, hints);

            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row. With a width of 1000, row 3 starts at index 3000.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // A set module takes textColor and an unset module is white, so textColor also
                    // sets the colour of the bars.
                    pixels[offset + x] = matrix.get(x, y) ? textColor : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (isShowText) {
                // The gap around the text is half the text size. For example, a size of 40 gives a
                // 20-pixel gap above and below.
                return addCode(bitmap, contents, textSize, textColor, textSize / 2);
            } else {
                return bitmap;
            }
        } catch (WriterException e) {
            // An encoding failure is logged and the method falls through to return null.
            LogUtils.w(e.getMessage());
        }
        return null;
    }

    /**
     * Returns a taller copy of src with code drawn centred underneath. It returns src unchanged
     * when code is empty. It returns null when src is null or has no size, or when drawing fails.
     */
    private static Bitmap addCode(Bitmap src, String code, int textSize, int textColor, int offset) {
        if (src == null) {
            return null;
        }

        if (TextUtils.isEmpty(code)) {
            return src;
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();

        if (srcWidth > 0 && srcHeight > 0) {
            // The extra height is the text size plus the gap above and below. For example, 200 +
            // 40 + 2×20 gives 280.
            Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight + textSize + offset * 2, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(src, 0, 0, null);

                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(textSize);
                textPaint.setColor(textColor);
                textPaint.setTextAlign(Paint.Align.CENTER);
                // This is the text baseline. With the example above, 200 + 20 + 20 = 240, which is
                // inside the 280-pixel bitmap.
                float textY = srcHeight + textSize / 2 + offset;
                // The text is aligned CENTER, so x is the middle of the image rather than the left
                // edge of the text.
                canvas.drawText(code, srcWidth / 2, textY, textPaint);

                canvas.save();
                canvas.restore();
                return bitmap;
            } catch (Exception e) {

            }
        }
        // This is reached only when the source has zero width or height, or when drawing threw.
        return null;
    }

}
