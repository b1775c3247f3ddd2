/*
 * Shows one device's details, passed in as fragment arguments, and lets the user move the device
 * to another store. Tapping the store row loads the stores through RefreshStoreOrDevices, whose
 * refreshStoreUi callback fills and opens the picker; a pick updates the shown store, records its
 * row and enables the save button. Save sends the chosen store's id and the device SN to
 * Apis.changeDevice; on success the target fragment is told and this fragment leaves the back
 * stack. The back arrow and the hardware back key both pop the back stack.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.utils.RefreshStoreOrDevices;
import com.brivodor.brivodor.utils.StringUtils;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MindDevicesChangeFragment extends BaseFragment implements RefreshStoreOrDevices.RefreshStoreUiInterface {

    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_text_right_btn)
    TextView tvTextRightBtn;
    @BindView(R.id.sn_value)
    TextView snValue;
    @BindView(R.id.bind_store_value)
    TextView bindStoreValue;
    @BindView(R.id.device_type_value)
    TextView deviceTypeValue;
    @BindView(R.id.active_time_value)
    TextView activeTimeValue;
    private OptionsPickerView pvNoLinkOptions;

    /**
     * Picker row of the chosen store; its bean is CrossApp.mStoreBeanList entry postion + 1, as the
     * picker leaves out the first ("all stores") entry.
     */
    private int postion;
    /**
     * SN from the arguments, shown on the page and sent unchanged with a store change.
     */
    private String devSn;
    private RefreshStoreOrDevices refreshStoreOrDevices;
    private List<String> mStoreNameList = new ArrayList<>();

    @Override
    public void refreshStoreUi() {
        // Copies the shared names without the first entry; the shared lists stay whole, as the
        // console's pages index them with their own saved positions.
        mStoreNameList.clear();
        // subList needs at least one shared entry; an empty shared list makes it throw.
        mStoreNameList.addAll(CrossApp.mStoreNameList.subList(1, CrossApp.mStoreNameList.size()));
        pvNoLinkOptions.show();

    }

    @Override
    protected View loadViewLayout(Bundle bundle) {
        return getLayoutFromId(R.layout.fragment_device_detail);
    }

    @Override
    protected void initData() {
        refreshStoreOrDevices=new RefreshStoreOrDevices(this);
        Bundle bundle = getArguments();
        // The opener must supply arguments holding these four string keys.
        devSn=bundle.getString("snValue");
        snValue.setText(devSn);
        deviceTypeValue.setText(bundle.getString("deviceTypeValue"));
        // activeTimeValue must be present: "0" shows the not-activated label, and any other value
        // is formatted as a time.
        if(bundle.getString("activeTimeValue").equals("0")){
            activeTimeValue.setText("未激活");
        }else{
            activeTimeValue.setText(StringUtils.timedate(bundle.getString("activeTimeValue")));
        }
        bindStoreValue.setText(bundle.getString("bindStoreValue"));
        initNoLinkOptionsPicker();
        tv_title_center.setVisibility(View.VISIBLE);
        tv_title_center.setText("设备详情");
        tvTextRightBtn.setVisibility(View.VISIBLE);
        tvTextRightBtn.setText("保存");
        // Save stays disabled until a store is picked, so postion holds a real choice when save is
        // pressed.
        tvTextRightBtn.setEnabled(false);
    }
    /**
     * 常用弹出框 PVNoLinkOptions
     */

    private void initNoLinkOptionsPicker() {
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Keeps the picker row; the save handler adds one to reach the bean.
                postion=options1;
                tvTextRightBtn.setEnabled(true);
                tvTextRightBtn.setBackgroundResource(R.drawable.btn_round_4dp_color_theme);
                bindStoreValue.setText(mStoreNameList.get(postion));
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_DDDDDD))
                .setTitleText("选择门店")
                .setTitleSize(17)
                .setSubmitColor(getResources().getColor(R.color.color_theme))
                .build();
        // The picker keeps this list, which refreshStoreUi refills before showing it.
        pvNoLinkOptions.setPicker(mStoreNameList);
        pvNoLinkOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Reopens the picker on the last chosen row; before any pick this is 0, the first
                // row.
                pvNoLinkOptions.setSelectOptions(postion,1,1);
            }
        });
        pvNoLinkOptions.setSelectOptions(0,1,1);
    }
    /**
     * 修改设备
     */
    public void changeDevice(String storeId,String devSn) {
        // Runs the request on the io scheduler and its callbacks on the main thread, where they
        // change views and the back stack.
        Apis.changeDevice(storeId,devSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<SuccessBean>>() {
                    @Override
                    public void _onNext(ResponseData<SuccessBean> t) {
                        if (null != t) {
                            // On code 0 the target fragment receives request code 4113 with
                            // RESULT_OK and the page closes. The server message is shown either way.
                            if (t.getCode() == 0) {
                                // The opener must have set a target fragment for this result to
                                // reach it.
                                getTargetFragment().onActivityResult(4113, Activity.RESULT_OK,new Intent());
                                getActivity().getSupportFragmentManager().popBackStack();
                            }
                            ToastUtils.showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only passes completion on to RxObserver.
                        super.onComplete();
                    }

                    @Override
                    public void _onError(String msg) {
                        // Errors are toasted only while the network is available.
                        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                            ToastUtils.showToast(msg);
                        }
                    }
                });
    }

    @OnClick({R.id.bind_store_layout,R.id.iv_back,R.id.tv_text_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_store_layout:
                refreshStoreOrDevices.getStoreList(getActivity());
                break;
            case R.id.iv_back:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_text_right_btn:
                // Picker row 0 sends the id of CrossApp.mStoreBeanList entry 1, matching the name
                // list that leaves out the first entry.
                changeDevice(CrossApp.mStoreBeanList.get(postion + 1).getId(),devSn);
                break;
        }
    }

    @Override
    public void onResume() {
        // The root must be focusable in touch mode and hold focus, or it gets no key events and
        // the listener never runs.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Acts on key down only, so one back press pops once; other keys fall through.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    return true;
                } else {
                    return false;
                }
            }
        });
        super.onResume();
    }
}
