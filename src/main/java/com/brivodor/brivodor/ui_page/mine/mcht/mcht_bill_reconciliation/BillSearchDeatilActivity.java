/*
 * Lists reconciliation records page by page for a date range and a day or month cycle taken from
 * the launching Intent, optionally narrowed to one store picked from CrossApp's store lists. Every
 * load goes through getBillDataIsNetAvaliable, which asks MchtBillReconciliationDataPresenter for
 * page mPage. The presenter answers on the main thread through getBillDataListSuccess or
 * getHomeDataError. mIsRefreshing decides whether a reply replaces the rows or is appended to
 * them, and mPage carries the server's next page number between loads. Tapping a row opens
 * BillReconciliationDeatilActivity with that row's record.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.mcht.BillReconciliationDataList;
import com.brivodor.brivodor.ui_page.mine.mcht.MchtMainActivity;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BillSearchDeatilActivity extends BaseMVPActivity<MchtBillReconciliationDataPresenter, MchtBillReconciliationDataView> implements MchtBillReconciliationDataView{
    @BindView(R.id.bill_smart_refresh)
    SmartRefreshLayout billSmartRefresh;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    /**
     * Replaced as a whole by each refresh reply and cleared when a store is picked. It is never
     * null after a reply, because a null or empty list becomes a new ArrayList.
     */
    private List<BillReconciliationDataList.BillReconciliationBean> mList = new ArrayList<>();
    private OptionsPickerView pvNoLinkOptions;
    private MchtBillReconciliationDataAdapter mchtBillReconciliationDataAdapter;
    @BindView(R.id.mcht_income_status_recycle)
    RecyclerView mRecyclerView;
    private boolean isDay;//true为日，false为月
    private String timeStartDate;
    private String timeEndDate;
    /**
     * Picker index of the chosen store; it is restored into the picker each time the picker
     * closes.
     */
    private int postion;
    /**
     * Sent as is with every request; it stays empty until a store is picked in the picker.
     */
    private String storeId = "";
    /**
     * Page to request next. It is 1 at start and after a refresh or a store change, and otherwise
     * the reply's next value; a value of 0 makes load-more stop without sending a request.
     */
    private int mPage = 1;
    //是否是头部刷新
    private boolean mIsRefreshing = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mcht_bill_search;
    }

    @Override
    protected MchtBillReconciliationDataPresenter createPresenter() {
        return new MchtBillReconciliationDataPresenter();
    }

    /** 获取对账统计（收账统计）（日or月）**/
    private void getBillDataIsNetAvaliable(int t) {
        if (TCUtils.isNetworkAvailable(CrossApp.get())){//判断网络是否可用
            mPresenter.getBillReconciliation(mPage,storeId,t,timeStartDate,timeEndDate);
        }else {
            //关闭下拉和上拉
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
            //刷新适配器
            mchtBillReconciliationDataAdapter.notifyDataSetChanged();
            //设置空布局
            mchtBillReconciliationDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initEvent() {

        // The dates go unchanged into every request; a missing isDay extra defaults to false,
        // which selects the month cycle.
        timeStartDate = getIntent().getStringExtra("start_time");
        timeEndDate = getIntent().getStringExtra("end_time");
        isDay = getIntent().getBooleanExtra("isDay",false);
        tvTitleCenter.setText("全部门店");
        // The picker is built before the first load and shows CrossApp.mStoreNameList as handed to
        // it at this point.
        initNoLinkOptionsPicker();
        mchtBillReconciliationDataAdapter = new MchtBillReconciliationDataAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(BillSearchDeatilActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mchtBillReconciliationDataAdapter);
        mchtBillReconciliationDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));

        // mIsRefreshing starts true, so this first reply replaces the rows.
        if (isDay){
            getBillDataIsNetAvaliable(1);
        }else {
            getBillDataIsNetAvaliable(2);
        }

        //recyclerView的每个item的点击事件
        mchtBillReconciliationDataAdapter.addChildClickViewIds(R.id.money_collect_item_layout);
        // Only taps on money_collect_item_layout inside a row reach this listener, and position is
        // the row's adapter position.
        mchtBillReconciliationDataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BillSearchDeatilActivity.this, BillReconciliationDeatilActivity.class);
                Bundle bundle = new Bundle();
                // Looks the record up in mList by position, so mList must match the adapter's
                // rows.
                bundle.putSerializable("BillReconciliationBean", mList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //下拉
        billSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting mIsRefreshing and page 1 before the request makes the reply replace the
                // rows instead of being appended to them.
                mIsRefreshing = true;
                mPage = 1;
                mchtBillReconciliationDataAdapter.notifyDataSetChanged();
                if (isDay){
                    getBillDataIsNetAvaliable(1);
                }else {
                    getBillDataIsNetAvaliable(2);
                }
            }
        });
        //上拉加载
        billSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // mPage is 0 only after a reply reported no next page; in that case no request is
                // made and the footer switches to its no-more-data state.
                if (mPage != 0){
                    if (isDay){
                        getBillDataIsNetAvaliable(1);
                    }else {
                        getBillDataIsNetAvaliable(2);
                    }
                }else {
                    billSmartRefresh.setNoMoreData(true);
                }
            }
        });
    }

    /**
     * Builds the store picker. The selected index is used in both CrossApp.mStoreNameList and
     * CrossApp.mStoreBeanList, so the two lists must be in the same order and of the same length.
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvTitleCenter.setText(CrossApp.mStoreNameList.get(options1));
                //获取postion
                postion = options1;
                //重新获取门店id
                storeId = CrossApp.mStoreBeanList.get(postion).getId();

                // A new store restarts at page 1 with the old rows cleared. mIsRefreshing keeps
                // its last value, so the reply follows whichever branch of getBillDataListSuccess
                // the previous load used.
                mPage = 1;
                if (isDay){
                    mList.clear();
                    getBillDataIsNetAvaliable(1);
                }else {
                    mList.clear();
                    getBillDataIsNetAvaliable(2);
                }

            }
        })
                .setCancelColor(getResources().getColor(R.color.color_DDDDDD))
                .setTitleText("选择门店")
                .setTitleSize(17)
                .setSubmitColor(getResources().getColor(R.color.color_theme))
                .build();

        pvNoLinkOptions.setPicker(CrossApp.mStoreNameList);

        //在popView关闭是我们要把我们选择的POSITION带回去对应着，不然一旦在加载就会回到第一次加载时候index的位置。应该是让它的index保持
        pvNoLinkOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                pvNoLinkOptions.setSelectOptions(postion,1,1);
            }
        });

        // Before any choice is made, the picker opens on the first store.
        pvNoLinkOptions.setSelectOptions(0,1,1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化ButterKnife
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_search,R.id.center_layout, R.id.btn_back})
    public void onViewClicked(View view) {
        // btn_search closes this screen. center_layout shows the store picker. btn_back opens
        // MchtMainActivity instead of finishing.
        switch (view.getId()) {
            case R.id.btn_search:
                finish();
                break;
            case R.id.center_layout:
                pvNoLinkOptions.show();
                break;
            case R.id.btn_back:
                startActivity(new Intent(BillSearchDeatilActivity.this, MchtMainActivity.class));
                break;
        }
    }

    @Override
    public void getHomeDataError(String error) {
        ToastUtils.showToast(error);
        //关闭下拉和上拉
        billSmartRefresh.finishRefresh();
        billSmartRefresh.finishLoadMore();
        if (mList.size() == 0) {
            //设置空布局
            mchtBillReconciliationDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
        }
    }

    @Override
    public void getBillDataListSuccess(ResponseData<BillReconciliationDataList> respData) {
        // next is read only after the code is checked, so getData() must be non-null on a
        // successful reply. A next of 0 ends paging.
        if (respData.getCode() == 0) {
            mPage = respData.getData().getNext();
            if (mIsRefreshing) {
                //首次刷新完成后的需求逻辑操作，关闭即可
                billSmartRefresh.finishRefresh();
                mList = respData.getData().getList();
                //首次刷新如果没有请求到数据将空布局显示
                if (mList == null || mList.size() == 0){
                    // A null or empty list is swapped for a new ArrayList, so later size and get
                    // calls on mList do not meet null.
                    mList = new ArrayList<>();
                    mchtBillReconciliationDataAdapter.setNewData(mList);
                    //没有请求到数据直接将空布局进行显示
                    mchtBillReconciliationDataAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                }else {
                    //请求到了就对数据进行绑定
                    mchtBillReconciliationDataAdapter.setNewData(mList);
                }
            } else {
                //首次加载完成后的需求逻辑操作，关闭即可
                billSmartRefresh.finishLoadMore();
                // Load-more appends the reply's list to the adapter; mPage already holds the next
                // page for the following load.
                mchtBillReconciliationDataAdapter.addData(respData.getData().getList());
                mchtBillReconciliationDataAdapter.notifyDataSetChanged();
            }
            mchtBillReconciliationDataAdapter.notifyDataSetChanged();
        } else {
            //不成功，但是任然需要将刷新和上拉加载的动画关闭
            billSmartRefresh.finishRefresh();
            billSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void checkNetCode(int checkNetCode, String msg) {

    }
}
