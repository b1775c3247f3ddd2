/*
 * Shows a pageable, pull-to-refresh list of the agent's devices, which can be narrowed by a typed
 * or scanned serial number and by a binding status chosen in a picker. Every query goes through
 * getDataIsNetAvaliable to the presenter, which answers in getProxyMyDevicesSuccess or
 * getProxyMyDevicesError. mPage, mIsRefreshing, postion and searchString are shared state: each
 * trigger sets them before the request, and the reply uses mIsRefreshing to choose between
 * replacing and appending. Tapping a row opens ProxyBindDeviceFragment, and when it returns the
 * list reloads and the host activity is told to refresh.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyMindDevicesListBean;
import com.brivodor.brivodor.ui_page.mine.agent.mcht_manage.CameraZxingActivity;
import com.brivodor.brivodor.utils.ReturnMes;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProxyMyDevicesSearchFragment extends BaseMVPFragment<ProxyMyDevicesPresenter, ProxyMyDeviceView> implements ProxyMyDeviceView {


    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSrlLayout;

    @BindView(R.id.search_mes)
    EditText searchMes;
    @BindView(R.id.show_icon)
    ImageView showIcon;
    /**
     * Serial-number filter sent with every query; it stays null until a search or a scan sets it.
     */
    private String searchString;
    /**
     * Host activity, cast in initData; it is told to refresh after a binding returns.
     */
    private ReturnMes returnMesToActivity;
    /**
     * Request code for the scanner activity.
     */
    private final int REQUEST_CODE = 1001;
    /**
     * Request code given to the bind fragment as its target; a result with this code triggers a
     * reload.
     */
    private final int REQUEST_BIND = 1003;
    /**
     * Rows shown by the adapter; a refresh replaces this reference with the server's list, and row
     * clicks index into it.
     */
    private List<ProxyMindDevicesListBean.ProxyMindDeviceBean> mList = new ArrayList<>();
    private ProxyMyDeviceChildStatusAdapter proxyDeviceChildStatusAdapter;
    /**
     * Index of the chosen status in pvNoLinkList (0 all, 1 bound, 2 unbound), sent as the status
     * filter and used to restore the picker.
     */
    private int postion = 0;
    private ProxyBindDeviceFragment proxyBindDeviceFragment;

    /**
     * Page to request next; it is set from the server's next value after each success, and 0 means
     * there is no further page.
     */
    private int mPage = 1;
    /**
     * True when the reply should replace the list, false when it should be appended for load more.
     */
    private boolean mIsRefreshing = true;
    /**
     * Page reloaded after a binding returns; nothing here changes it, so it stays 1.
     */
    private int lastPage = 1;

    private OptionsPickerView pvNoLinkOptions;
    private List<String> pvNoLinkList = new ArrayList<>();

    @Override
    protected ProxyMyDevicesPresenter createPresenter() {
        return new ProxyMyDevicesPresenter();
    }

    private HashMap<String, Integer> itemSpaces = new HashMap<>();


    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_mcht_device_search_sn);
    }

    /**
     * Builds the status picker; pvNoLinkList must already hold its labels because setPicker reads
     * it here. Choosing a status clears the rows, restarts at page 1 and queries with the new
     * index.
     */
    private void initNoLinkOptionsPicker() {//条件选择器初始化
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = pvNoLinkList.get(options1);
                tvTitleCenter.setText(tx);
                mPage = 1;
                mIsRefreshing = true;
                if (mList != null) {
                    mList.clear();
                }
                postion = options1;
                getDataIsNetAvaliable();

            }
        })
                .setCancelColor(getResources().getColor(R.color.color_DDDDDD))
                .setTitleText("选择状态")
                .setTitleSize(17)
                .setSubmitColor(getResources().getColor(R.color.color_theme_sun9))
                .build();
        pvNoLinkOptions.setPicker(pvNoLinkList);
        // Dismissing without choosing moves the wheel back to the applied status, so the picker
        // doesn't show a status that isn't in effect.
        pvNoLinkOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                pvNoLinkOptions.setSelectOptions(postion, 1, 1);
            }
        });
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }

    // 判断当前是否有网络
    private void getDataIsNetAvaliable() {//网络判断
        // Offline, no request is sent: the refresh and load-more spinners stop and the list shows
        // a no-network placeholder.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {//检查网络
            mPresenter.getMindDevices(mPage, searchString, postion);//请求网络
        } else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();//失败后的刷新
            proxyDeviceChildStatusAdapter.notifyDataSetChanged();
            proxyDeviceChildStatusAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.no_network, "网络似乎断开了…"));
        }
    }

    @Override
    protected void initData() {
        // Throws ClassCastException if the host activity does not implement ReturnMes.
        returnMesToActivity = (ReturnMes) getActivity();
        searchMes.setHint("请输入搜索的设备编号");

        searchMes.setOnEditorActionListener(new TextView.OnEditorActionListener() {//键盘的确认键监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a query, from page 1 with the typed text;
                // returning true consumes it, and other actions get default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        hideKeyboard(searchMes);//隐藏键盘
                        searchString = searchMes.getText().toString();
                        mPage = 1;
                        mIsRefreshing = true;
                        getDataIsNetAvaliable();
                        return true;
                }
                return false;
            }
        });

        // Order matters: the index picked from this list is the status value sent to the server.
        pvNoLinkList.add("全部状态");
        pvNoLinkList.add("已绑定");
        pvNoLinkList.add("未绑定");

        tvTitleCenter.setVisibility(View.VISIBLE);
        showIcon.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("全部状态");
        initNoLinkOptionsPicker();
        itemSpaces.put("bottom_decoration", 20);

        proxyDeviceChildStatusAdapter = new ProxyMyDeviceChildStatusAdapter(R.layout.item_review_mes_list, mList);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(itemSpaces));//边距工具
        mRecyclerView.setAdapter(proxyDeviceChildStatusAdapter);

        // First load: page 1, all statuses, no serial filter.
        getDataIsNetAvaliable();

        mSrlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mIsRefreshing = true;
                mPage = 1;
                proxyDeviceChildStatusAdapter.notifyDataSetChanged();
                getDataIsNetAvaliable();
            }
        });
        mSrlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mIsRefreshing = false;
                // mPage is 0 once the server reports no next page, so load more marks the end
                // instead of asking for page 0.
                if (mPage != 0) {
                    getDataIsNetAvaliable();
                } else {
                    mSrlLayout.setNoMoreData(true);
                }
            }
        });

        proxyDeviceChildStatusAdapter.addChildClickViewIds(R.id.item_mcht_manage_parent);

        proxyDeviceChildStatusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Each row tap adds a new bind fragment for that row's device over this one;
                // targeting it with REQUEST_BIND routes its result back to onActivityResult here.
                proxyBindDeviceFragment = new ProxyBindDeviceFragment();
                proxyBindDeviceFragment.setTargetFragment(ProxyMyDevicesSearchFragment.this, REQUEST_BIND);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ProxyMindDeviceBean", (Serializable) mList.get(position));
                proxyBindDeviceFragment.setArguments(bundle);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.anim_right_in, R.anim.anim_right_out, R.anim.anim_right_in,
                                R.anim.anim_right_out)
                        .add(R.id.fragment_container, proxyBindDeviceFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }


    /**
     * Back pops this fragment, the title area opens the status picker, and the scan button starts
     * the scanner with REQUEST_CODE.
     */
    @OnClick({R.id.scan_click,R.id.center_layout,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.center_layout:
                pvNoLinkOptions.show();
                break;
            case R.id.scan_click:
                Intent intent = new Intent(getActivity(), CameraZxingActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            default:
                break;
        }
    }



    @Override
    public void getProxyMyDevicesSuccess(ResponseData<ProxyMindDevicesListBean> bean) {
        // Code 0 means success; any other code only stops the spinners and leaves the rows as they
        // were.
        if (bean.getCode()==0) {
            // Stored before branching so the next load more asks for the page the server named:
            // after page 1 with next 2, the next request is page 2, and next 0 ends paging.
            mPage = bean.getData().getNext();
            if (mIsRefreshing) {
                mSrlLayout.finishRefresh();
                mList = bean.getData().getList();
                // An empty or missing list still replaces the adapter data so old rows vanish, and
                // then the empty placeholder is shown.
                if (mList == null || mList.size() == 0) {
                    proxyDeviceChildStatusAdapter.setNewData(mList);
                    proxyDeviceChildStatusAdapter.notifyDataSetChanged();
                    proxyDeviceChildStatusAdapter.setEmptyView(getEmptyDataView(mRecyclerView, R.mipmap.empty_view, "暂无该设备信息"));//空列表默认显示的图标
                } else {
                    proxyDeviceChildStatusAdapter.setNewData(mList);
                }
            } else {//加载更多
                mSrlLayout.finishLoadMore();
                // Load more appends the new page after the rows already shown.
                proxyDeviceChildStatusAdapter.addData(bean.getData().getList());
                proxyDeviceChildStatusAdapter.notifyDataSetChanged();
            }
            proxyDeviceChildStatusAdapter.notifyDataSetChanged();
        }else {
            mSrlLayout.finishRefresh();
            mSrlLayout.finishLoadMore();
        }
    }

    @Override
    public void getProxyMyDevicesError(String info) {
        mSrlLayout.finishRefresh();
        mSrlLayout.finishLoadMore();
        // The toast appears only while online; offline, the spinners just stop.
        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
            ToastUtils.showToast(info);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    return;
                }
                // result_type: 1 扫码成功, 2 扫码失败
                if (extras.getInt("result_type") == 1) {
                    String result = extras.getString("result_string");
                    // A scanned link is rejected because it isn't a device number; any other text
                    // becomes the search text and reloads from page 1.
                    if (result.startsWith("http")) {
                        ToastUtils.showToast("信息识别错误");
                    }else {
                        searchMes.setText(result);
                        searchString = searchMes.getText().toString();
                        mPage = 1;
                        mIsRefreshing = true;
                        getDataIsNetAvaliable();
                        ToastUtils.showToast("扫码成功");
                    }
                } else if (extras.getInt("result_type") == 2) {
                    ToastUtils.showToast("扫码失败:");
                }
            }
        }else if (requestCode == REQUEST_BIND) {
            // Sets app-wide refresh flags, then reloads lastPage with an empty serial filter and
            // the current status, replacing the rows; this request goes to the presenter without
            // the network check.
            CrossApp.isRefresh = true;
            CrossApp.isRefreshAll = true;
            mIsRefreshing = true;
            mPresenter.getMindDevices(lastPage,"",postion);
            returnMesToActivity.refresh();
        }
    }

    @Override
    public void showProgress(String proDesc) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void checkNetCode(int Code, String failMsg) {

    }
}
