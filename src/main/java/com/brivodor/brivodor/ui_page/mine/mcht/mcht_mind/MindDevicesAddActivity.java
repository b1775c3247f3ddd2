/*
 * Lets a user register a device under one of their stores. Tapping the store row asks
 * RefreshStoreOrDevices to load the stores; its refreshStoreUi callback fills the picker from the
 * shared CrossApp names and opens it. The SN is typed in or filled from the scan page's result.
 * The title bar's submit button sends the chosen store's id and the SN to Apis.addDevice, and the
 * page closes with RESULT_OK when the server answers code 0. The picker choice is kept in postion
 * and isSelected, which submission reads.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.ui_page.mine.agent.mcht_manage.CameraZxingActivity;
import com.brivodor.brivodor.utils.KeyboardController;
import com.brivodor.brivodor.utils.RefreshStoreOrDevices;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MindDevicesAddActivity extends BaseActivity implements RefreshStoreOrDevices.RefreshStoreUiInterface {

    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_text_right)
    TextView tvTextRightBtn;
    @BindView(R.id.store_name_select)
    TextView storeNameSelect;
    @BindView(R.id.input_sn)
    EditText inputSn;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Set by the first picker choice and never cleared again; submit refuses to send until it is
     * true.
     */
    private boolean isSelected=false;
    /**
     * Index into CrossApp.mStoreBeanList, one more than the picker row, since the picker rows
     * start after the shared list's first entry; choosing row 2 stores 3.
     */
    private int postion;
    private final int REQUEST_CODE=1001;//扫码 的请求码
    private List<String> mStoreNameList=new ArrayList<>();
    private RefreshStoreOrDevices refreshStoreOrDevices;

    @Override
    protected void initEvent() {
        refreshStoreOrDevices=new RefreshStoreOrDevices(this);
        mKeyboardController = new KeyboardController(this);
        initNoLinkOptionsPicker();
        tv_title_center.setVisibility(View.VISIBLE);
        tv_title_center.setText("新增设备");
        tvTextRightBtn.setVisibility(View.VISIBLE);
        tvTextRightBtn.setTextColor(getResources().getColor(R.color.color_theme_sun9));
        tvTextRightBtn.setText("提交");
    }

    @Override
    public void refreshStoreUi() {
        // Cleared and refilled in place because the picker was given this same list object in
        // initNoLinkOptionsPicker.
        mStoreNameList.clear();
        // Removes the first entry from the shared CrossApp name list itself, so the copied rows
        // begin at the old entry 1; the size check skips the removal when the list is empty.
        if(CrossApp.mStoreNameList.size()!=0){
            CrossApp.mStoreNameList.remove(0);
        }
        mStoreNameList.addAll(CrossApp.mStoreNameList);
        // Opens only after the list is refilled, so the picker shows the fresh names.
        pvNoLinkOptions.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_device;
    }
    /**
     * 常用弹出框 PVNoLinkOptions
     */
    private void initNoLinkOptionsPicker() {
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first wheel is used; option2 and options3 are ignored.
                postion=options1+1;
                isSelected=true;
                storeNameSelect.setText(mStoreNameList.get(options1));
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_DDDDDD))
                .setTitleText("选择门店")
                .setTitleSize(17)
                .setSubmitColor(getResources().getColor(R.color.color_theme))
                .build();
        pvNoLinkOptions.setPicker(mStoreNameList);
        pvNoLinkOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Subtracts one to turn the bean index back into a row, so the next opening starts
                // on the last chosen store.
                pvNoLinkOptions.setSelectOptions(postion-1,1,1);
            }
        });
        // Starts the wheel on the first row before any choice.
        pvNoLinkOptions.setSelectOptions(0,1,1);
    }

    @OnClick({R.id.bind_store_layout, R.id.iv_back, R.id.scan_code, R.id.device_sn_layout,R.id.tv_text_right})
    public void onViewClicked(View view) {
        // device_sn_layout is routed here too but matches no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.bind_store_layout:
                // Only starts the load; the picker opens later from the refreshStoreUi callback.
                refreshStoreOrDevices.getStoreList(this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.scan_code:
                // The scanner's answer comes back through onActivityResult with this request code.
                startActivityForResult(new Intent(this, CameraZxingActivity.class),REQUEST_CODE);
                break;
            case R.id.tv_text_right:
                // The SN is checked before the store, so an empty SN is reported first even when
                // no store is chosen.
                if(!TextUtils.isEmpty(inputSn.getText().toString())){
                    // With a store chosen, the id comes from the bean at postion: picker row 0
                    // sends entry 1's id.
                    if(!isSelected){
                        ToastUtils.showToast("请选择门店");
                    }else
                    getDevicesList(CrossApp.mStoreBeanList.get(postion).getId(),inputSn.getText().toString());
                }else{
                    ToastUtils.showToast("请输入设备SN号");
                }
                break;
        }
    }

    /**
     * 扫描后的回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares with the literal 1001, the same value as REQUEST_CODE, so both must change
        // together.
        if (requestCode == 1001) {
            // A scan page that closes without a result intent or extras leaves the SN field
            // unchanged.
            if (null == data) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the scanned text in result_string; 2 only shows a failure
            // toast; any other type is ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                ToastUtils.showToast("扫码成功");
                inputSn.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showToast("扫码失败:" );
            }
        }
    }

    /**
     * 新增设备
     */
    public void getDevicesList(String storeId,String devSn) {
        // The request runs on the io scheduler and its callbacks on the main thread, as they touch
        // views and finish the page.
        Apis.addDevice(storeId,devSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<SuccessBean>>() {
                    @Override
                    public void _onNext(ResponseData<SuccessBean> t) {
                        if (null != t) {
                            // Only code 0 sets RESULT_OK and finishes; the server message is
                            // toasted for every non-null response, success or not.
                            if(t.getCode()==0){
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                            ToastUtils.showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        // Errors are shown only while the network is up, so a failure while
                        // offline stays silent.
                        if (TCUtils.isNetworkAvailable(CrossApp.get())) {
                            ToastUtils.showToast(msg);
                        }
                    }
                });
    }
}
