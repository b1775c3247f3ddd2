/*
 * Shows the user's bonus points, team size, the bound bank card and a paged bonus list, and links
 * to the card, cash-out, team, referrer and customer-service screens. initEvent sets up the list
 * and asks MyTeamPresenter for team stats, bonus stats and bank-bind status. The answers come back
 * as EventBus events: BankStatusEvent sets the card views and the bind flags, and
 * MyHuimiPointsEvent sets the team count or the bonus figures and list rows. The fields cached by
 * these handlers are sent to the cash-out screen. Pull-to-refresh and any returning activity
 * result send the same three requests again.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cby.aspectj.annotation.JSingleClick;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ShowBankIconBean;
import com.brivodor.brivodor.bean.bank.BankStatusEvent;
import com.brivodor.brivodor.bean.my_team.MyHuimiPointsEvent;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.ui_page.mine.CallCustomerActivity;
import com.brivodor.brivodor.ui_page.mine.MyTeamPresenter;
import com.brivodor.brivodor.ui_page.mine.my_point.bank.BankBindStatusActivity;
import com.brivodor.brivodor.ui_page.mine.my_point.bank.BindBankCardActivity;
import com.brivodor.brivodor.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuimiPromoteActivity extends BaseActivity {

    @BindView(R.id.money_package_num)
    TextView moneyPackageNum;
    @BindView(R.id.withdrawing)
    TextView withdrawing;
    @BindView(R.id.bind_bank_card)
    TextView bindBankCard;
    @BindView(R.id.bank_img)
    ImageView bankImg;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.change_bind)
    TextView changeBind;
    @BindView(R.id.change_bank_layout)
    ConstraintLayout changeBankLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.team_nums)
    TextView teamNums;
    @BindView(R.id.point_unit1)
    ImageView pointUnit1;
    @BindView(R.id.total_point_num)
    TextView totalPointNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    private int mPage = 1;
    /**
     * Selects how a bonus event is applied. While true, the event replaces the whole list and ends
     * the pull-to-refresh spinner. While false, it appends the event's rows and ends load-more.
     */
    private boolean mIsRefreshing = true;
    private MyBonusListAdapter myBonusListAdapter;

    /**
     * Filled from the latest bank and bonus events and sent on to the cash-out screen. They stay
     * null until the matching event has arrived.
     */
    private String bankNum;
    private String banknameStr;
    private String min_bonus;
    private String lockMoney;
    private String bonus_fee;

    /**
     * Status of the current card record and of the new card record, both reset to 0 when that
     * record is absent.
     */
    private int bankStatus = 0;
    private int newBankStatus = 0;

    /**
     * isHadBind and isHaveNew record whether the current and new records exist. isShowBind is true
     * only when a current record exists with a status other than 2 or 5. It decides which bank
     * views show and what the bind button opens.
     */
    private boolean isHadBind = false;
    private boolean isHaveNew = false;
    private boolean isShowBind = false;

    /**
     * Holds the rows the item-click handler indexes by position. A refresh replaces it with the
     * same list handed to the adapter.
     */
    private List<MyHuimiPointsEvent.BonusListBean> bonusListBeans = new ArrayList<>();
    /**
     * Spacing values read by RecyclerViewSpacesItemDecoration under these four keys, 20 on every
     * side of each row.
     */
    private HashMap<String, Integer> stringIntegerHashMap2 = new HashMap<>();
    /**
     * onActivityResult never checks the request code, so any screen started for a result triggers
     * a full reload when it returns.
     */
    public static final int REQUEST_BIND_SUCCESS = 0x1234;
    public static final int GOGETCASEH = 0x1234;

    /**
     * Sets up the list, sends the three data requests and registers for events. The results are
     * handled by the two onEventBus methods below, not returned here.
     */
    @Override
    protected void initEvent() {
        // The map must be filled before the decoration is built from it.
        stringIntegerHashMap2.put("top_decoration", 20);
        stringIntegerHashMap2.put("bottom_decoration", 20);
        stringIntegerHashMap2.put("left_decoration", 20);
        stringIntegerHashMap2.put("right_decoration", 20);

        myBonusListAdapter = new MyBonusListAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap2));
        recyclerview.setAdapter(myBonusListAdapter);

        MyTeamPresenter.getTeamStatistic();
        MyTeamPresenter.getBonusStatistic();
        MyTeamPresenter.getBankBindStatusRecord();

        EventBusUtil.register(this);

        myBonusListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @JSingleClick(3000)
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HuimiPromoteActivity.this, MyPromoteTypeActivity.class);
                Bundle bundle = new Bundle();
                // Throws if position is past the end of bonusListBeans, so this list must hold the
                // same rows the adapter shows.
                MyHuimiPointsEvent.BonusListBean bonusListBean = bonusListBeans.get(position);
                // The bean is sent whole as a Serializable extra under the key "bonusListBean".
                bundle.putSerializable("bonusListBean", (Serializable) bonusListBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Requests all three data sets again. The spinner is stopped in the bonus-event
                // handler by finishRefresh, not here.
                MyTeamPresenter.getTeamStatistic();
                MyTeamPresenter.getBonusStatistic();
                MyTeamPresenter.getBankBindStatusRecord();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_promotion_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // HuimiPromoteActivity_ViewBinding. The view fields are null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Applies a bank-bind status result. getCur() is the current card record and getNewX() a
     * separate new record, and each is handled on its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BankStatusEvent bankStatusEvent) {
        if (bankStatusEvent.getBankBindStatusBean().getCur() != null) {
            isHadBind = true;
            bankStatus = bankStatusEvent.getBankBindStatusBean().getCur().getStatus();
            bankNum = bankStatusEvent.getBankBindStatusBean().getCur().getBankCardNo();

            // Status 2 or 5 shows the card row with its name and icon. Any other status, for
            // example 1, shows the bind button instead.
            if (bankStatus != 2 && bankStatus != 5) {
                isShowBind = true;
            } else {
                isShowBind = false;
            }

            if (isShowBind) {
                bindBankCard.setVisibility(View.VISIBLE);
                changeBankLayout.setVisibility(View.GONE);
            } else {
                changeBankLayout.setVisibility(View.VISIBLE);
                bindBankCard.setVisibility(View.GONE);
                banknameStr = bankStatusEvent.getBankBindStatusBean().getCur().getBankName();
                // Shows the last four characters of the card number: "6222000012345678" has length
                // 16, substring(12) gives "5678", and the label reads "Name(5678)". The number
                // needs at least four characters, or substring throws.
                int start = bankStatusEvent.getBankBindStatusBean().getCur().getBankCardNo().length();
                bankName.setText(banknameStr + "(" + bankStatusEvent.getBankBindStatusBean().getCur().getBankCardNo().substring(start - 4) + ")");
                // The bank number must be a decimal string, since parseInt throws otherwise. Its
                // value picks the icon through ShowBankIconBean.getIcon.
                int bankNo = Integer.parseInt(bankStatusEvent.getBankBindStatusBean().getCur().getBankNo());
                bankImg.setImageResource(ShowBankIconBean.getIcon(bankNo));
            }
        } else {
            // With no current record, the bind button shows and a click on it opens
            // BindBankCardActivity, because isShowBind is false.
            isHadBind = false;
            isShowBind = false;
            bankStatus = 0;
            bindBankCard.setVisibility(View.VISIBLE);
            changeBankLayout.setVisibility(View.GONE);
        }

        if (bankStatusEvent.getBankBindStatusBean().getNewX() != null) {
            newBankStatus = bankStatusEvent.getBankBindStatusBean().getNewX().getStatus();
            isHaveNew = true;
        }else{
            newBankStatus = 0;
            isHaveNew = false;
        }


    }

    /**
     * Handles three kinds of bonus event: a request for a full reload, a team-count result, or
     * bonus figures with a page of rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MyHuimiPointsEvent myHuimiPointsEvent) {
        if (myHuimiPointsEvent != null) {
            // A refresh-all event carries no data to show. It only sends the three requests again.
            if (myHuimiPointsEvent.isRefreshAll()) {
                //刷新是一整体
                MyTeamPresenter.getTeamStatistic();
                MyTeamPresenter.getBonusStatistic();
                MyTeamPresenter.getBankBindStatusRecord();

            } else {
                //单独一个
                if (myHuimiPointsEvent.isCheckTeam()) {
                    if (myHuimiPointsEvent.getMyTeamNumBean() != null) {
                        // Appending "" turns the count into a String, so setText does not treat a
                        // number as a resource id.
                        teamNums.setText(myHuimiPointsEvent.getMyTeamNumBean().getDi_total_counts() + "");
                    }
                } else {
                    if (mIsRefreshing) {
                        //代表的是下拉刷新获取的信息


                        if (!TextUtils.isEmpty(myHuimiPointsEvent.getLock_bonus())) {
                            // The match is on the exact text "0.00". "0.00" hides the in-exchange
                            // line, while "0" or "0.0" would still show it, e.g. "兑换中:0".
                            if (!myHuimiPointsEvent.getLock_bonus().equals("0.00")) {
                                withdrawing.setText("兑换中:" + myHuimiPointsEvent.getLock_bonus());
                                withdrawing.setVisibility(View.VISIBLE);
                            } else {
                                withdrawing.setVisibility(View.GONE);
                            }
                        } else {
                            withdrawing.setVisibility(View.GONE);
                        }


                        bonus_fee = myHuimiPointsEvent.getBonus_fee();
                        min_bonus = myHuimiPointsEvent.getMin_bonus();
                        lockMoney = myHuimiPointsEvent.getLock_bonus();
                        //我的奖金积分
                        totalPointNum.setText(myHuimiPointsEvent.getTotal_bonus());
                        moneyPackageNum.setText(myHuimiPointsEvent.getValid_bonus());
                        smart_refresh.finishRefresh();
                        bonusListBeans = myHuimiPointsEvent.getBonus_list();
                        // A null or empty list clears the old rows and shows the empty view.
                        if (bonusListBeans != null && bonusListBeans.size() != 0) {
                            myBonusListAdapter.setNewData(bonusListBeans);
                        } else {
                            myBonusListAdapter.setNewData(null);
                            myBonusListAdapter.setEmptyView(getEmptyDataView(recyclerview, R.mipmap.empty_view, "暂无数据"));
                        }
                    } else {
                        smart_refresh.finishLoadMore();
                        // Appends the event's rows to what the adapter already holds.
                        // bonusListBeans is not updated here.
                        myBonusListAdapter.addData(myHuimiPointsEvent.getBonus_list());
                        myBonusListAdapter.notifyDataSetChanged();
                    }
                    myBonusListAdapter.notifyDataSetChanged();

                }


            }
        }
    }

    /**
     * One handler for every clickable view, wired by the generated binding. promotion_data_title
     * is wired but does nothing when clicked.
     */
    @OnClick({R.id.bind_bank_card, R.id.call_customer, R.id.change_bind, R.id.go_get_cash, R.id.iv_back, R.id.my_referrer, R.id.promotion_data_title, R.id.my_team_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_bank_card:
                //绑定银行卡
                if (isShowBind) {
                    startActivity(new Intent(HuimiPromoteActivity.this, BankBindStatusActivity.class));
                } else {
                    Intent intent = new Intent(HuimiPromoteActivity.this, BindBankCardActivity.class);
                    intent.putExtra("change_card", "添加银行卡");
                    startActivityForResult(intent, REQUEST_BIND_SUCCESS);
                }
                break;
            case R.id.call_customer:
                //联系客服
                startActivity(new Intent(HuimiPromoteActivity.this, CallCustomerActivity.class));

                break;
            case R.id.change_bind:
                //更换绑定
                startActivity(new Intent(HuimiPromoteActivity.this, BankBindStatusActivity.class));
                break;
            case R.id.go_get_cash:
                //去提现
                Intent intent = new Intent(HuimiPromoteActivity.this, HuimiGoGetCashActivity.class);
                // Valid bonus and bank name are read from the text on screen, so they match what
                // the user sees, even before any event has filled them.
                intent.putExtra("valid_bonus", moneyPackageNum.getText().toString());
                intent.putExtra("bonus_fee", bonus_fee);
                intent.putExtra("min_bonus", min_bonus);
                intent.putExtra("lockMoney", lockMoney);
                intent.putExtra("isHadBind", isHadBind);
                intent.putExtra("bankNum", bankNum);
                intent.putExtra("bankStatus", bankStatus);
                intent.putExtra("newBankStatus", newBankStatus);
                intent.putExtra("isHaveNew", isHaveNew);
                intent.putExtra("bankName", bankName.getText().toString());
                // Returning from cash-out goes through onActivityResult, which reloads the
                // balances.
                startActivityForResult(intent, GOGETCASEH);
                break;
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.my_referrer:
                //我的推荐人
                startActivity(new Intent(HuimiPromoteActivity.this, MyReferrerActivity.class));
                break;
            case R.id.promotion_data_title:
                //我的推荐信息
                break;
            case R.id.my_team_layout:
                //我的团队
                startActivity(new Intent(HuimiPromoteActivity.this, MyTeamPromoteActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyTeamPresenter.getTeamStatistic();
        MyTeamPresenter.getBonusStatistic();
        MyTeamPresenter.getBankBindStatusRecord();
    }
}
