/*
 * Shows a searchable, paged list of merchant applications, filtered by a status picker, and lets
 * the user open, edit or delete entries. Searches, picker choices, pull-to-refresh and load-more
 * each set mPage, mIsRefreshing, postion or searchString, then call getDataIsNetAvaliable, which
 * asks the presenter for a page. The presenter answers through getProxyApplyStatusListSuccess or
 * getProxyApplyStatusListError, which replace or append rows in mList and stop the refresh
 * layout's spinners. Taps open a web page for the row via startActivityForResult, and an OK result
 * reloads page 1 and tells the host activity to refresh. Deletion remembers the row in
 * deletePosition so getDeleteApplySuccess can remove it.
 */
package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyReviewApplyListBean;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.utils.ReturnMes;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.dialog.PromptButton;
import com.brivodor.brivodor.utils.dialog.PromptButtonListener;
import com.brivodor.brivodor.utils.dialog.PromptDialog;
import com.brivodor.brivodor.utils.web.Sun9sJsAgentWebActivity;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：搜索商户
 */
public class ProxysmchtReviewSearchFragment extends BaseMVPFragment<ProxyMchtApplyStatusPresenter, ProxyMchtApplyStatusView> implements ProxyMchtApplyStatusView {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;

    @Override
    protected ProxyMchtApplyStatusPresenter createPresenter() {
        return new ProxyMchtApplyStatusPresenter();
    }

    /**
     * Rows backing the adapter; on a refresh the field is reassigned to the response's list, or to
     * a new empty list when the response has none, and handed to setNewData.
     */
    private List<ProxyReviewApplyListBean.ProxyReviewApplyBean> mList = new ArrayList<>();
    private ProxymchtReviewChildStatusAdapter proxymchtReviewChildStatusAdapter;

    /**
     * Page to request next: reset to 1 on every fresh query and otherwise set from the response's
     * next value; 0 there makes load-more mark no more data instead of requesting.
     */
    private int mPage = 1;
    /**
     * true表示下拉刷新
     */
    private boolean mIsRefreshing = true;
    /**
     * Copy of mPage taken just before each successful response overwrites it, skipped while mPage
     * is 0.
     */
    private int lastPage = 1;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Index chosen in the status picker, sent as the status filter on every request; 0 is the
     * first label, all statuses.
     */
    private int postion = 0;
    /**
     * Picker labels, filled in initData before the picker is built; their order gives the index
     * stored in postion.
     */
    private List<String> pvNoLinkList = new ArrayList<>();
    /**
     * Spacing settings for the list's item decoration; initData puts 20 under bottom_decoration.
     */
    private HashMap<String, Integer> decorationSpaces = new HashMap<>();
    private PromptDialog promptDialog;
    /**
     * Separate dialog for the delete confirmation, raised from a button on promptDialog's action
     * sheet.
     */
    private PromptDialog promptDialog2;
    @BindView(R.id.search_mes)
    EditText searchMes;
    /**
     * Query sent with every request; null until the search key is first pressed, then kept across
     * refreshes, picker changes and load-more.
     */
    private String searchString;
    @BindView(R.id.show_icon)
    ImageView showIcon;
    /**
     * Host activity cast to ReturnMes in initData; a host that does not implement it makes that
     * cast throw ClassCastException.
     */
    private ReturnMes returnMesToActivity;
    /**
     * Row index captured when a delete is confirmed; getDeleteApplySuccess removes this index, so
     * it must still point at the same row when the response arrives.
     */
    private int deletePosition;

    /**
     * Requests page mPage with the current status index and query, always passing an empty string
     * as the last argument. Offline, it stops both spinners and shows the no-network empty view,
     * leaving the existing rows in place.
     */
    private void getDataIsNetAvaliable() {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            mPresenter.getApplyInfoList(mPage, postion, searchString, "");
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
            proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
            proxymchtReviewChildStatusAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    private void initNoLinkOptionsPicker() {
        // Choosing a status starts a fresh query: the title shows the label, paging resets to 1,
        // the no-more-data flag is cleared and old rows are dropped before loading.
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvTitleCenter.setText(pvNoLinkList.get(options1));
                mPage = 1;
                mIsRefreshing = true;
                mSrlLayout.setNoMoreData(false);
                mList.clear();
                postion = options1;
                getDataIsNetAvaliable();

            }
        }).setCancelColor(getResources().getColor(R.color.color_DDDDDD))
                .setTitleText("选择状态")
                .setTitleSize(17)
                .setSubmitColor(getResources().getColor(R.color.color_theme_sun9))
                .build();
        pvNoLinkOptions.setPicker(pvNoLinkList);
        pvNoLinkOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // On close the wheel returns to postion, so a cancelled pick shows the committed
                // choice the next time the picker opens.
                pvNoLinkOptions.setSelectOptions(postion, 1, 1);
            }
        });
        // Initial wheel position matches the all-statuses title set in initData.
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }

    @Override
    protected void initData() {
        // The host activity is kept so an OK result from the web page can call its refresh.
        returnMesToActivity = (ReturnMes) getActivity();
        promptDialog = new PromptDialog(getActivity());
        // Both dialogs share the same style: touch-dismissable, rounded corners and a 3000 loading
        // duration.
        promptDialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        promptDialog2 = new PromptDialog(getActivity());
        promptDialog2.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        searchMes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; returning false for other actions
                // leaves them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 修改回车键功能
                    hideKeyboard(searchMes);
                    // Unlike the picker, this keeps mList and the no-more-data flag; the refresh
                    // branch of the response replaces mList anyway.
                    searchString = searchMes.getText().toString();
                    mPage = 1;
                    mIsRefreshing = true;
                    getDataIsNetAvaliable();
                    return true;
                }
                return false;
            }
        });

        searchMes.setHint("请输入搜索的商户名称或手机号");
        searchMes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint is hidden while text is present and put back in afterTextChanged once
                // the field is empty again.
                if (s.length() > 0) {
                    searchMes.setHint("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchMes.setHint("请输入搜索的商户名称或手机号");
                }
            }
        });

        // The order defines the status index: 0 all, 1 not submitted, 2 not passed, 3 under
        // review.
        pvNoLinkList.add("全部状态");
        pvNoLinkList.add("未提交");
        pvNoLinkList.add("未通过");
        pvNoLinkList.add("审核中");

        tvTitleCenter.setVisibility(View.VISIBLE);
        showIcon.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("全部状态");
        // The picker is built only after pvNoLinkList is filled, because setPicker receives that
        // list.
        initNoLinkOptionsPicker();

        proxymchtReviewChildStatusAdapter = new ProxymchtReviewChildStatusAdapter(R.layout.item_review_mes_list, mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        decorationSpaces.put("bottom_decoration", 20);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationSpaces));
        mRecyclerView.setAdapter(proxymchtReviewChildStatusAdapter);

        // First load runs with the field defaults, page 1 and mIsRefreshing true, before the
        // refresh listeners are attached.
        getDataIsNetAvaliable();
        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mIsRefreshing = true;
                mPage = 1;
                proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });

        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mIsRefreshing = false;
                // mPage is 0 only when the last response's next value was 0, meaning no further
                // page exists.
                if (mPage != 0) {
                    getDataIsNetAvaliable();
                } else {
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });
        proxymchtReviewChildStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList != null && mList.size() > 0) {
                    // Status 1 or 2 opens the web page with "200", any other status with "300";
                    // the child-click handler uses the same mapping.
                    if (mList.get(position).getStatus() == 1 || mList.get(position).getStatus() == 2) {
                        jumpToH5(position, "200");
                    } else {
                        jumpToH5(position, "300");
                    }
                }
            }
        });

        // Clicks on item_mcht_manage_parent go to the child listener below instead of the item
        // listener.
        proxymchtReviewChildStatusAdapter.addChildClickViewIds(R.id.item_mcht_manage_parent);
        proxymchtReviewChildStatusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                PromptButton cancel = new PromptButton("取消", null);
                cancel.setTextColor(Color.parseColor("#0076ff"));
                if (mList != null && mList.size() > 0) {
                    // Rows with status 1 or 2 get an action sheet with edit and delete; any other
                    // status opens the web page directly with "300".
                    if (mList.get(position).getStatus() == 1 || mList.get(position).getStatus() == 2) {
                        promptDialog.showAlertSheet("", true, cancel, new PromptButton("编辑",
                                        new PromptButtonListener() {
                                            @Override
                                            public void onClick(PromptButton button) {
                                                jumpToH5(position, "200");
                                            }
                                        }),
                                new PromptButton("删除", new PromptButtonListener() {
                                    @Override
                                    public void onClick(PromptButton button) {
                                        // Delete asks for a second confirmation; only its delete
                                        // button sends the request, and its cancel button does
                                        // nothing.
                                        promptDialog2.showWarnAlert("要删除此条进件吗？", new PromptButton("取消", new PromptButtonListener() {
                                            @Override
                                            public void onClick(PromptButton button) {
                                            }
                                        }), new PromptButton("删除", new PromptButtonListener() {
                                            @Override
                                            public void onClick(PromptButton button) {
                                                // The position is stored for the success callback,
                                                // while the id sent to the presenter is read from
                                                // mList at confirm time.
                                                deletePosition = position;
                                                mPresenter.getdeleteApplyInfo(mList.get(deletePosition).getId());
                                            }
                                        }), false);
                                    }
                                }));
                    } else {
                        jumpToH5(position, "300");
                    }
                }
            }
        });
    }

    /**
     * Passes the row's phone number, receipt id and id plus the status code s to the web activity;
     * its result comes back to onActivityResult under OPERATEBACK. Offline, only a toast is shown
     * and nothing opens.
     */
    private void jumpToH5(int position, String s) {
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            Intent intent = new Intent(getActivity(), Sun9sJsAgentWebActivity.class);
            intent.putExtra("url_key", "http://mapp.app-host.example/agentH5/#/entry");
            intent.putExtra("status", s);
            intent.putExtra("merchantPhone", mList.get(position).getPhoneNumber());
            intent.putExtra("mainUserId", mList.get(position).getMerchantReceiptId());
            intent.putExtra("id", mList.get(position).getId());
            startActivityForResult(intent, Sun9sJsAgentWebActivity.OPERATEBACK);
        } else {
            ToastUtils.showLengthToast("网络似乎断开了");
        }
    }

    @Override
    public void onResume() {
        // backFragments is called before the superclass's onResume.
        backFragments();
        super.onResume();
    }

    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.activity_mcht_management);
    }

    @Override
    public void showProgress(String message) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void checkNetCode(int code, String message) {
    }

    @Override
    public void getProxyApplyStatusListSuccess(ResponseData<ProxyReviewApplyListBean> bean) {
        // Code 0 means success; any other code only stops the spinners, leaving the list unchanged
        // and showing no message.
        if (bean.getCode() == 0) {
            if (mPage != 0) {
                lastPage = mPage;
            }
            // Example: requesting page 1 and getting next 2 sets lastPage to 1 and mPage to 2; a
            // later response with next 0 sets lastPage to 2 and mPage to 0, so the next load-more
            // marks no more data.
            mPage = bean.getData().getNext();

            if (mIsRefreshing) {
                mSrlLayout.finishRefresh();
                // Refresh replaces the rows; a null list becomes an empty one, so setNewData and
                // the later add and remove calls always have a list, and the empty-data view is
                // set.
                mList = bean.getData().getList();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                if (mList == null || mList.size() == 0) {
                    proxymchtReviewChildStatusAdapter.setNewData(mList);
                    proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
                    proxymchtReviewChildStatusAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无数据"));
                } else {
                    proxymchtReviewChildStatusAdapter.setNewData(mList);
                    proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
                }
            } else {
                mSrlLayout.finishLoadMore();
                // Load-more appends the page through the adapter.
                proxymchtReviewChildStatusAdapter.addData(bean.getData().getList());
                proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
            }
            proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, so leaving the web page without an OK result keeps the list
        // as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case Sun9sJsAgentWebActivity.OPERATEBACK:
                    mIsRefreshing = true;
                    mPage = 1;
                    mList.clear();
                    getDataIsNetAvaliable();
                    // After reloading, the host activity is also told to refresh.
                    returnMesToActivity.refresh();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void getDeleteApplySuccess(ResponseData<SuccessBean> bean) {
        if (bean.getCode() == 0) {
            //删除成功,刷新列表
            mList.remove(deletePosition);
            proxymchtReviewChildStatusAdapter.setNewData(mList);
            proxymchtReviewChildStatusAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(bean.getMessage());
        }


    }

    @Override
    public void getProxyApplyStatusListError(String mes) {
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
        // Spinners are stopped either way, but the error message is shown only while the network
        // is available.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            ToastUtils.showToast(mes);
        }
    }

    @OnClick({R.id.iv_back, R.id.center_layout, R.id.search_include})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back pops the fragment back stack rather than finishing the activity.
                getFragmentManager().popBackStack();
                break;
            case R.id.search_include:
                searchMes.requestFocus();
                InputMethodManager imm = (InputMethodManager) searchMes.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Tapping the search area focuses the field and forces the soft keyboard open.
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.center_layout:
                pvNoLinkOptions.show();
                break;
            default:
                break;
        }
    }
}
