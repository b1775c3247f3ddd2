/*
 * Shows the bonus totals of one bonus type, with two tabs of bonus records: daily and monthly.
 * initEvent reads the BonusListBean and the type from the intent extras to fill the summary
 * header. It then creates one MyPromoteDataChildFragment per tab, with timeType 1 or 2 and the
 * same type. Pull-to-refresh on this screen calls refreshNew on both fragments, and the indicator
 * stops when a Refresh event arrives over EventBus. Coming back from any started activity,
 * including the time selection screen, starts that same refresh.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.Refresh;
import com.brivodor.brivodor.bean.my_team.MyHuimiPointsEvent;
import com.brivodor.brivodor.eventbus.EventBusUtil;
import com.brivodor.brivodor.ui_page.mine.OperateBillSelectTimeActivity;
import com.brivodor.brivodor.ui_page.mine.agent.inid_status.ViewPagerAdapter;
import com.brivodor.brivodor.widget.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPromoteTypeActivity extends BaseActivity {

    /**
     * Request code used when opening the time selection screen.
     */
    public static final int REFRESHDATA = 0X111;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.vp_time_data1)
    NoScrollViewPager mViewPager;

    @BindView(R.id.tab_bill_status1)
    XTabLayout mTabLayout;
    @BindView(R.id.promote_point_num)
    TextView promote_point_num;
    @BindView(R.id.my_reward_num)
    TextView my_reward_num;
    @BindView(R.id.my_team_num)
    TextView my_team_num;
    @BindView(R.id.my_role_num)
    TextView my_role_num;
    @BindView(R.id.income_title)
    TextView income_title;
    @BindView(R.id.my_reward_title)
    TextView my_reward_title;
    @BindView(R.id.my_team_title)
    TextView my_team_title;
    @BindView(R.id.promote_data_title)
    TextView promote_data_title;

    @BindView(R.id.my_role_layout)
    ConstraintLayout my_role_layout;

    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    private MyPromoteDataChildFragment monthChildFragment;
    private MyPromoteDataChildFragment dayChildFragment;
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Bonus type passed to both fragments and to the time selection screen. It stays 0 when the
     * intent has no extras or no bean.
     */
    private int type;

    private MyHuimiPointsEvent.BonusListBean bonusListBean;
    private String incometitle;

    /**
     * Any Refresh event ends this screen's refresh indicator; a fragment posts one after a
     * successful first page. The null check covers events that arrive while srl_layout is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Refresh event) {
        if (event != null) {
            //请求结束
            if (srl_layout != null) {
                srl_layout.finishRefresh();
            }
        }
    }

    @Override
    protected void initEvent() {
        // Registration has to come before any refresh, because the fragments report that they are
        // done only through this event.
        EventBusUtil.register(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            bonusListBean = (MyHuimiPointsEvent.BonusListBean)
                    bundle.getSerializable("bonusListBean");
            if (bonusListBean != null) {
                // An explicit type extra takes priority over the bean's own type. Example: extra 5
                // with a bean of type 6 uses the type 5 layout.
                type = this.getIntent().getIntExtra("type", bonusListBean.getType());
                // Type 6 shows the third row with the extra bonus. Type 5 relabels the first two
                // rows as order bonuses. Any other type shows the two default rows.
                if (type == 6) {
                    my_reward_num.setText("+" + bonusListBean.getDi_bonus());
                    my_team_num.setText("+" + bonusListBean.getIn_di_bonus());
                    my_role_num.setText("+" + bonusListBean.getExtra_bonus());
                    income_title.setText("推广伙伴惠特值统计");
                    my_role_layout.setVisibility(View.VISIBLE);
                }else if(type == 5) {
                    my_reward_title.setText("平台订单奖励");
                    my_team_title.setText("收银订单奖励");
                    my_reward_num.setText("+" + bonusListBean.getMcht_order_bonus());
                    my_team_num.setText("+" + bonusListBean.getReceipt_order_bonus());
                    my_role_layout.setVisibility(View.GONE);
                    income_title.setText(bonusListBean.getTypeName());
                } else {
                    my_reward_num.setText("+" + bonusListBean.getDi_bonus());
                    my_team_num.setText("+" + bonusListBean.getIn_di_bonus());
                    my_role_layout.setVisibility(View.GONE);
                    income_title.setText(bonusListBean.getTypeName());
                }
                //惠特值总收益
                promote_point_num.setText(bonusListBean.getTotal_bonus());
                promote_data_title.setText(bonusListBean.getTypeName());
                //标题
                tvTitleCenter.setVisibility(View.GONE);
            }
        }

        //初始化fragment
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        //按天分润数据
        dayChildFragment = new MyPromoteDataChildFragment();
        // Each fragment reads timeType and type from its arguments in initData, so both keys must
        // be set here.
        Bundle dayBundle = new Bundle();// 创建Bundle对象
        dayBundle.putInt("timeType", 1);
        dayBundle.putInt("type", type);
        dayChildFragment.setArguments(dayBundle);

        //按月分润数据
        monthChildFragment = new MyPromoteDataChildFragment();
        Bundle monthBundle = new Bundle();// 创建Bundle对象
        monthBundle.putInt("timeType", 2);
        monthBundle.putInt("type", type);
        monthChildFragment.setArguments(monthBundle);

        fragmentList.add(dayChildFragment);
        fragmentList.add(monthChildFragment);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{
                "日汇总", "月汇总"});
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        //viewpager缓存页面的个数
        mViewPager.setOffscreenPageLimit(2);
        //刷新
        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both tabs start again from page 1; the indicator stops through onEventBus.
                dayChildFragment.refreshNew();
                monthChildFragment.refreshNew();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.go_select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.go_select_time:
                // The current type goes along to the time selection screen.
                Intent intent = new Intent(this, OperateBillSelectTimeActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, REFRESHDATA);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // autoRefresh fires the refresh listener above, so both tabs reload whenever any started
        // activity returns, whatever the result code.
        srl_layout.autoRefresh();
    }

}
