/*
 * Shows a paged, pull-to-refresh list of team members of one kind, chosen by the "type" argument,
 * along with a member count. initData registers for events, sets up the list and starts the first
 * load. Refresh restarts at page 1, and load-more continues from the page number the last response
 * returned. getTeamList either replaces or appends adapter rows depending on mIsRefreshing, and
 * updates the row count and the error layout. teamNums is set only from MyHuimiPointsEvent in
 * onEventBus.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.my_team.MyHuimiPointsEvent;
import com.brivodor.brivodor.bean.my_team.MyTeamListBean;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.ui_page.mine.MyTeamPresenter;
import com.brivodor.brivodor.utils.TCUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTeamFragment extends BaseFragment {

    private MyTeamContributionAdapter myTeamContributionAdapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.error_tx)
    TextView error_tx;
    @BindView(R.id.record_datas_size)
    TextView recordDatasSize;
    @BindView(R.id.error_layout)
    RelativeLayout error_layout;
    /**
     * Next page to request; each successful response overwrites it with the server's next value,
     * and 0 stops load-more.
     */
    private int mPage = 1;
    /**
     * True makes the next response replace the list, false makes it append; the two listeners set
     * it and the response callback reads it.
     */
    private boolean mIsRefreshing = true;
    private int type;
    /**
     * Holds the list from the last first-page response; the failure paths check it to decide
     * whether to show the error layout.
     */
    private List<MyTeamListBean.MyTeamBean> mList = new ArrayList<>();

    /**
     * Without a network connection no request is made, but both spinners are still finished so
     * they don't stay running.
     */
    private void getBillDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            getTeamList(mPage);
            MyTeamPresenter.getTeamStatistic();
        } else {
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
            myTeamContributionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        EventBusUtil.register(this);
        // The hosting activity sets "type" to 1 or 2; getArguments must not be null here, and a
        // missing key falls back to 1.
        type = getArguments().getInt("type", 1);
        myTeamContributionAdapter = new MyTeamContributionAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(myTeamContributionAdapter);

        // The first load runs with mIsRefreshing still at its initial true, so it replaces rather
        // than appends.
        getBillDataIsNetAvaliable();
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefreshing = true;
                mPage = 1;
                myTeamContributionAdapter.notifyDataSetChanged();
                getBillDataIsNetAvaliable();
            }
        });

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefreshing = false;
                // After a response whose next value is 0, load-more sends no request and marks the
                // footer as having no more data.
                if (mPage != 0) {
                    getBillDataIsNetAvaliable();
                } else {
                    smart_refresh.setNoMoreData(true);
                }
            }
        });
    }


    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutById(R.layout.fragment_myteam_layout);
    }

    public void getTeamList(int page) {
        Apis.getTeamList(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<MyTeamListBean>>() {
                    @Override
                    public void _onNext(ResponseData<MyTeamListBean> data) {
                        if (data != null) {
                            if (data.getCode() == 0) {
                                // Updated before branching so both refresh and load-more advance:
                                // for example, refresh requests page 1, the response has next 2,
                                // and the following load-more requests page 2.
                                mPage = data.getData().getNext();
                                if (mIsRefreshing) {
                                    smart_refresh.finishRefresh();
                                    // The response list may be null or empty; both cases fall to
                                    // the branch that shows the error layout.
                                    mList = data.getData().getList();
                                    if (mList != null && mList.size() != 0) {
                                        error_layout.setVisibility(View.GONE);
                                        myTeamContributionAdapter.setNewData(mList);
                                        recordDatasSize.setText("" + myTeamContributionAdapter.getData().size());
                                    } else {
                                        // An empty first page shows the error layout and clears
                                        // the previous rows from the adapter.
                                        error_layout.setVisibility(View.VISIBLE);
                                        myTeamContributionAdapter.setNewData(new ArrayList<MyTeamListBean.MyTeamBean>());
                                        recordDatasSize.setText("" + myTeamContributionAdapter.getData().size());
                                    }
                                } else {
                                    smart_refresh.finishLoadMore();
                                    error_layout.setVisibility(View.GONE);
                                    // Appends the page below the rows already shown; mList is not
                                    // reassigned here.
                                    myTeamContributionAdapter.addData(data.getData().getList());
                                    recordDatasSize.setText("" + myTeamContributionAdapter.getData().size());
                                    myTeamContributionAdapter.notifyDataSetChanged();
                                }
                                myTeamContributionAdapter.notifyDataSetChanged();
                            } else {
                                // A non-zero code shows the error layout only when mList holds
                                // nothing, so a failed load-more leaves the existing rows visible.
                                if (mList == null || mList.size() == 0) {
                                    error_layout.setVisibility(View.VISIBLE);
                                }
                                smart_refresh.finishRefresh();
                                smart_refresh.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void _onError(String s) {
                        // Network errors follow the same rule as a non-zero code and still finish
                        // both spinners.
                        if (mList == null || mList.size() == 0) {
                            error_layout.setVisibility(View.VISIBLE);
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                    }
                });
    }

    @BindView(R.id.team_nums)
    TextView teamNums;

    @BindView(R.id.team_show_layout)
    ConstraintLayout teamShowLayout;

    @OnClick(R.id.team_show_layout)
    public void onViewClicked() {
    }

    /**
     * MAIN thread mode lets the handler call setText directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MyHuimiPointsEvent myHuimiPointsEvent) {
        if (myHuimiPointsEvent == null || myHuimiPointsEvent.getMyTeamNumBean() == null) {
            return;
        }
        // Both tabs receive the same event; type 1 reads getIn_di_team_counts and any other type
        // reads getIn_di_mcht_team_counts.
        if (type == 1) {
            teamNums.setText("" + myHuimiPointsEvent.getMyTeamNumBean().getIn_di_team_counts());
        } else {
            teamNums.setText("" + myHuimiPointsEvent.getMyTeamNumBean().getIn_di_mcht_team_counts());
        }

    }


}
