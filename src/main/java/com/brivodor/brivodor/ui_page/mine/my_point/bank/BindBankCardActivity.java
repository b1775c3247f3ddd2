/*
 * Collects the details needed to bind or change a bank card. The user picks the bank and its
 * branch on search screens opened for a result, picks province and city in a two-level picker, and
 * types the cardholder name and card number. The province and city data comes from the presenter
 * through getDataSuccess, which stores mList and posts MSG_LOAD_DATA. The handler then flattens
 * that data on a worker thread into the picker's name lists. Every text change re-checks
 * isCanClicReset to enable or grey out submit. A confirmed submit hands the fields to
 * addOrChangeBankCard.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseMVPActivity;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.bean.bank.AddressListBean;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.widget.MindItemLayout;
import com.brivodor.brivodor.wxapi.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the MVP view of ProvinceDataPresenter, receiving both the address-list and the submit
 * responses, and as the click target wired by the generated binding class.
 */
public class BindBankCardActivity extends BaseMVPActivity<ProvinceDataPresenter, ProvinceDataView> implements ProvinceDataView {

    /**
     * Assigned by BindBankCardActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.bank_name)
    MindItemLayout bankName;
    @BindView(R.id.bank_belong_city)
    MindItemLayout bankBelongCity;
    @BindView(R.id.bank_branch)
    MindItemLayout bankBranch;
    @BindView(R.id.cardholder)
    MindItemLayout cardholder;
    @BindView(R.id.bank_card_num)
    MindItemLayout bankCardNum;
    @BindView(R.id.submit)
    TextView submitBtn;

    //省
    private List<String> options1Items = new ArrayList<>();
    //市
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Names of the province and city chosen in the picker; they are also sent with the submission,
     * and stay null until a pick is made.
     */
    private String opt1tx, opt2tx;//1 省  2 市
    /**
     * Set by the picker and passed both to the branch search screen and to the submission.
     */
    private String bankBelongProvinceCode;//开户省代码
    private String bankBelongCityCode;//开户市代码
    /**
     * Gates the branch row in onViewClicked; once set by a picker selection it is not cleared.
     */
    private boolean isSelectedCity = false; //是否选择了开户市
    /**
     * Set when the bank search returns RESULT_OK; required by isCanClicReset.
     */
    private boolean isSelectedBankName = false;//是否选择了开户银行
    /**
     * Cleared whenever the bank or the city changes, because the branch must be chosen again for
     * the new bank and location.
     */
    private boolean isSelectedBankBranch = false;//是否选择了开户支行
    /**
     * Replaced as a whole by getDataSuccess; the picker callback indexes into it with the same
     * positions used by options1Items and options2Items.
     */
    private List<AddressListBean.Province> mList = new ArrayList<>();
    /**
     * Created once in initEvent and reused for each submit confirmation.
     */
    private CommonDialog dialog;
    /**
     * Bank code returned by the bank search; sent to the branch search and with the submission.
     */
    private String bankNo;
    /**
     * Branch code from the branch search, reset to null when the bank or city changes.
     */
    private String branchNo;
    /**
     * Snapshot taken in beforeTextChanged; afterTextChanged compares the new length with it to
     * tell typing from deleting.
     */
    private int beforeLength;
    private boolean beforeHad = false;
    // True while the trailing space is being removed by the card number watcher.
    private boolean trimmingSpace = false;
    /**
     * Confirmation text chosen from the "change_card" extra in initEvent; stays null when that
     * extra is absent.
     */
    private String mes;

    /**
     * Supplies the presenter that BaseMVPActivity exposes as mPresenter.
     */
    protected ProvinceDataPresenter createPresenter() {
        return new ProvinceDataPresenter();
    }

    /**
     * Drops queued handler messages and posted Runnables, so list appends and toasts do not run
     * after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_bank;
    }

    /**
     * Values of msg.what handled by mHandler; only MSG_LOAD_DATA is sent in this class, from
     * getDataSuccess.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Worker that runs initJsonData; it is created at most once per activity instance because of
     * the null check in the handler.
     */
    private Thread thread;
    /**
     * Static, so its value is shared by every instance of this activity and persists after this
     * one finishes.
     */
    private static boolean isLoaded = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so its messages and posted Runnables run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    Toast.makeText(BindBankCardActivity.this, "Parse Succeed", Toast.LENGTH_SHORT).show();
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(BindBankCardActivity.this, "Parse Failed", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 初始化省市数据
     */
    private void initJsonData() {
        // Runs on the worker thread and builds local lists, which are appended on the UI thread.
        // Index i of options1Items and options2Items always corresponds to mList.get(i), which
        // the picker callback relies on.
        final List<String> provinces = new ArrayList<>();
        final ArrayList<ArrayList<String>> cities = new ArrayList<>();
        // A province with no cities still gets an empty inner list, so the two lists keep the same
        // length and order as mList.
        for (int i = 0; i < mList.size(); i++) {//遍历省份
            provinces.add(mList.get(i).getName());//添加省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            for (int c = 0; c < mList.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                CityList.add(mList.get(i).getCityList().get(c).getName());
            }
            cities.add(CityList);
        }
        // Appending runs on the main thread, which is where showPickerView reads these lists.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items.addAll(provinces);
                options2Items.addAll(cities);
            }
        });
    }

    @Override
    protected void initEvent() {
        // Requests the province and city list at start; the response arrives in getDataSuccess.
        mPresenter.getAddressListForApp();
        dialog = new CommonDialog(this);
        cardholder.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_999999));
        bankCardNum.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_999999));
        // Only digits can be typed; the spaces that group the digits are inserted by the watcher
        // below through setText.
        bankCardNum.getItemCenterTX().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Each of the five watchers recomputes the submit state on any change, including text set
        // by code from onActivityResult and the picker.
        bankName.getItemCenterTX().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled style when all fields pass; otherwise submit is made unclickable and
                // shown greyed.
                if (isCanClicReset()) {
                    submitBtn.setClickable(true);
                    submitBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                    submitBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submitBtn.setClickable(false);
                    submitBtn.setTextColor(getResources().getColor(R.color.color_ccc));
                    submitBtn.setBackgroundResource(R.drawable.btn_round_22dp_f0f0f0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // isCanClicReset does not read the city text itself; the city is covered because the
        // branch can only be chosen after a city is picked.
        bankBelongCity.getItemCenterTX().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCanClicReset()) {
                    submitBtn.setClickable(true);
                    submitBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                    submitBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submitBtn.setClickable(false);
                    submitBtn.setTextColor(getResources().getColor(R.color.color_ccc));
                    submitBtn.setBackgroundResource(R.drawable.btn_round_22dp_f0f0f0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The picker and the bank result both clear isSelectedBankBranch before resetting this
        // text, so the recompute fired here turns submit off.
        bankBranch.getItemCenterTX().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCanClicReset()) {
                    submitBtn.setClickable(true);
                    submitBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                    submitBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submitBtn.setClickable(false);
                    submitBtn.setTextColor(getResources().getColor(R.color.color_ccc));
                    submitBtn.setBackgroundResource(R.drawable.btn_round_22dp_f0f0f0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Cardholder must be non-empty for submit to be enabled.
        cardholder.getItemCenterTX().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCanClicReset()) {
                    submitBtn.setClickable(true);
                    submitBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                    submitBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submitBtn.setClickable(false);
                    submitBtn.setTextColor(getResources().getColor(R.color.color_ccc));
                    submitBtn.setBackgroundResource(R.drawable.btn_round_22dp_f0f0f0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Formats the card number into groups of four digits separated by spaces. It handles both
        // typing and deleting, and keeps the cursor at the end.
        bankCardNum.getItemCenterTX().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Recorded before each edit, including the nested edits caused by setText inside
                // this watcher.
                beforeLength = s.length();
                beforeHad = s.toString().endsWith(" ");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCanClicReset()) {
                    submitBtn.setClickable(true);
                    submitBtn.setBackgroundResource(R.drawable.btn_round_22dp_color_theme);
                    submitBtn.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submitBtn.setClickable(false);
                    submitBtn.setTextColor(getResources().getColor(R.color.color_ccc));
                    submitBtn.setBackgroundResource(R.drawable.btn_round_22dp_f0f0f0);
                }

                String str = s.toString();
                // Input is capped at 36 characters, spaces included; the setText here re-enters
                // this watcher.
                if (str.length() > 36) {
                    bankCardNum.getItemCenterTX().setText(str.substring(0, 36));
                    bankCardNum.getItemCenterTX().requestFocus();
                    //将光标移动最后一位
                    bankCardNum.getItemCenterTX().setSelection(bankCardNum.getItemCenterTX().getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copied into a local because nested setText calls below run beforeTextChanged
                // again and overwrite beforeHad.
                boolean beforeHadSpace = beforeHad;
                int currentLength = s.toString().length();
                boolean afterHad = s.toString().endsWith(" ");
                //如果是输入，每4位后补一个空格
                if (beforeLength < currentLength) {
                    // After the fourth digit of a group a space is appended: typing "1234" becomes
                    // "1234 ". The nested call then sees length 5 with a trailing space and
                    // inserts nothing.
                    if (currentLength == 4 || currentLength == 9 || currentLength == 14 || currentLength == 19 || currentLength == 24 || currentLength == 29) {
                        bankCardNum.getItemCenterTX().setText(new StringBuffer(s).insert(s.length(), " ").toString());
                    } else if (currentLength == 5 || currentLength == 10 || currentLength == 15 || currentLength == 20 || currentLength == 25 || currentLength == 30) {
                        // A length of 5, 10 and so on without a trailing space means a digit
                        // followed a full group with no space, so "12345" becomes "1234 5".
                        if (!afterHad) {
                            bankCardNum.getItemCenterTX().setText(new StringBuffer(s).insert(s.length() - 1, " ").toString());
                        }
                    }
                } else { //如果是删除
                    // Deleting "5" from "1234 5" leaves "1234 ", so the trailing space is removed
                    // to give "1234". trimmingSpace stops the nested call from also deleting the
                    // "4".
                    if (afterHad) {
                        trimmingSpace = true;
                        bankCardNum.getItemCenterTX().setText(new StringBuffer(s).delete(s.length() - 1, s.length()).toString());
                        trimmingSpace = false;
                    }
                    // beforeHadSpace is taken before any nested setText above has run, so it
                    // describes the text from before this edit.
                    if (beforeHadSpace && !trimmingSpace && s.length() > 0) {
                        // Backspacing over a space removes the digit before it too: "1234 "
                        // becomes "1234", then "123". The length check keeps an empty text from
                        // being cut.
                        bankCardNum.getItemCenterTX().setText(new StringBuffer(s).delete(s.length() - 1, s.length()).toString());
                    }
                }
                //设置光标在最后
                bankCardNum.getItemCenterTX().setSelection(bankCardNum.getItemCenterTX().getText().toString().length());
            }
        });
        bankName.setIntercept(true);
        bankBelongCity.setIntercept(true);
        bankBranch.setIntercept(true);
        // The extra sets the title and picks between the add and change confirmation messages.
        if (getIntent().getStringExtra("change_card") != null) {
            tvTitleCenter.setText(getIntent().getStringExtra("change_card"));
            if (getIntent().getStringExtra("change_card").equals("添加银行卡")) {
                mes = "确定添加银行卡？";
            } else {
                mes = "确定更换银行卡？";
            }
        }
    }

    /**
     * Needs a bank name longer than one character, both the bank and the branch chosen, a
     * non-empty cardholder, and a card number longer than 8 characters, spaces included. For
     * example "1234 5678" is 9 characters and passes with 8 digits.
     */
    private boolean isCanClicReset() {
        return bankName.getItemCenterTX().getText().length() > 1 && isSelectedBankName
                && isSelectedBankBranch && cardholder.getItemCenterTX().getText().length() > 0
                && bankCardNum.getItemCenterTX().getText().length() > 8;
    }

    /**
     * 弹出省市两级联动选择
     */
    private void showPickerView() {// 弹出选择器
        // Positions from the picker map directly into mList, because initJsonData built the name
        // lists in mList's order.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking a city resets the branch to the prompt, because a branch
                // belongs to a particular city.
                isSelectedCity = true;
                //返回的分别是三个级别的选中位置
                opt1tx = options1Items.size() > 0 ?
                        mList.get(options1).getName() : "";
                // A province with no cities gives an empty city name and, below, an empty city
                // code.
                opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        mList.get(options1).getCityList().get(option2).getName() : "";

                //省市code
                bankBelongProvinceCode = mList.get(options1).getCode();
                bankBelongCityCode = mList.get(options1).getCityList().size() > 0 ?
                        mList.get(options1).getCityList().get(option2).getCode() : "";
                String tx = opt1tx + " " + opt2tx;
                bankBelongCity.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_999999));
                bankBelongCity.getItemCenterTX().setText(tx);
                isSelectedBankBranch = false;
                branchNo = null;
                bankBranch.getItemCenterTX().setText("请选择开户支行");
                bankBranch.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_DDDDDD));
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_DDDDDD))
                .setTitleText("开户省市")
                .setSubmitText("完成")
                .setTitleSize(17)
                .setSubmitColor(getResources().getColor(R.color.color_theme))
                .build();
        // When the lists are still empty, the address list is requested again and the picker built
        // above is not shown.
        if (options2Items.size() == 0 || options1Items.size() == 0) {
            mPresenter.getAddressListForApp();
        } else {
            pvOptions.setPicker(options1Items, options2Items);
            pvOptions.show();
        }
    }

    /**
     * Request codes matched in onActivityResult to tell the bank result from the branch result.
     */
    public static final int REQUEST_BIND_NAME = 0x1003;
    private static final int REQUEST_BIND_BRANCH = 0x1004;

    @Override
    public void checkNetCode(int code, String message) {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {
    }

    /**
     * Code 0 means success. The new list replaces mList, and parsing for the picker is triggered
     * through the handler.
     */
    @Override
    public void getDataSuccess(ResponseData<AddressListBean> data) {
        if (data.getCode() == 0) {
            mList = data.getData().getList();
            mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        } else {
            ToastUtils.showLengthToast("获取省市区失败");
        }
    }

    @Override
    public void getDataError(String msg) {

    }

    /**
     * On success it sets a result for the caller and opens the bind status screen with "fromBind"
     * set; this activity is left open.
     */
    @Override
    public void getSubmitDataSuccess(ResponseData<SuccessBean> data) {
        if (data.getCode() == 0) {
            setResult(0x1234);
            startActivity(new Intent(BindBankCardActivity.this, BankBindStatusActivity.class).putExtra("fromBind", true));
        } else {
            ToastUtils.showLengthToast(data.getMessage());
        }
    }

    /**
     * Clicks reach here through the debouncing listeners set in the binding class.
     */
    @OnClick({R.id.bank_name, R.id.bank_belong_city, R.id.bank_branch, R.id.iv_back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bank_name:
                startActivityForResult(new Intent(this, BankNameTypeSearchActivity.class), REQUEST_BIND_NAME);
                break;
            case R.id.bank_belong_city:
                showPickerView();
                break;
            case R.id.bank_branch:
                // The branch search needs the bank code plus the province and city codes, so it is
                // only opened after a city is picked.
                if (isSelectedCity) {
                    Intent intent = new Intent(this, BranchTypeSearchActivity.class);
                    intent.putExtra("bankNameNo", bankNo);
                    intent.putExtra("bankBelongProvinceCode", bankBelongProvinceCode);
                    intent.putExtra("bankBelongCityCode", bankBelongCityCode);
                    startActivityForResult(intent, REQUEST_BIND_BRANCH);
                } else {
                    ToastUtils.showToast("请选择开户省市");
                }
                break;
            case R.id.submit:
                // The confirmation dialog opens only when every field passes isCanClicReset.
                if (isCanClicReset()) {
                    dialog.setImageResId(R.mipmap.alert_icon)
                            .setMesColor(R.color.color_666666)
                            .setMessage(mes)
                            .setSingle(false)
                            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    // The card number is sent with its grouping spaces removed;
                                    // bank, branch, province and city are each sent as both code
                                    // and displayed name.
                                    mPresenter.addOrChangeBankCard(cardholder.getItemCenterTX().getText().toString(),
                                            bankCardNum.getItemCenterTX().getText().toString().replaceAll(" ", ""),
                                            bankNo,
                                            bankName.getItemCenterTX().getText().toString(),
                                            branchNo,
                                            bankBranch.getItemCenterTX().getText().toString(),
                                            bankBelongProvinceCode,
                                            opt1tx,
                                            bankBelongCityCode,
                                            opt2tx);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled search, leave every selection
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BIND_NAME:
                    isSelectedBankName = true;
                    String tx = data.getStringExtra("bankName");
                    bankNo = data.getStringExtra("bankNo");
                    bankName.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_999999));
                    bankName.getItemCenterTX().setText(tx);
                    // Choosing a bank resets the branch, since branches are listed per bank.
                    isSelectedBankBranch = false;
                    branchNo = null;
                    bankBranch.getItemCenterTX().setText("请选择开户支行");
                    bankBranch.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_DDDDDD));
                    break;
                case REQUEST_BIND_BRANCH:
                    // Only a branch result sets isSelectedBankBranch, which is the last flag
                    // isCanClicReset needs.
                    isSelectedBankBranch = true;
                    String branchType = data.getStringExtra("bankType");
                    branchNo = data.getStringExtra("branchNo");
                    bankBranch.getItemCenterTX().setTextColor(getResources().getColor(R.color.color_999999));
                    bankBranch.getItemCenterTX().setText(branchType);
                    break;
            }
        }
    }
}
