/*
 * Lets the user pick a city from a server-supplied list, a history grid or the device's located
 * city, then stores the choice in CrossApp and AppConfig, posts ChangeCityRefreshHome on EventBus
 * and finishes. Location runs through runtime permissions and then the AMap MapView: locating
 * turns on the map's location layer, and its first fix triggers the city list request, while
 * getLocation reads the last fix after a delay and fills the header. The list is sorted with
 * PinyinComparator, filtered by the search box and navigated with the SideBar. The header's status
 * text also serves as state, because try_again branches on the exact strings written to
 * gps_remind.
 */
package com.brivodor.brivodor.ui_page.home.city;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.bean.ChangeCityRefreshHome;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.ServiceCityArea;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;
import com.brivodor.brivodor.sharedpreference.AppConfig;
import com.brivodor.brivodor.utils.TCUtils;
import com.brivodor.brivodor.utils.ToastUtils;
import com.brivodor.brivodor.utils.permission.PermissionUtils;
import com.brivodor.brivodor.widget.EditTextClear;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市页面
 */

public class CitySelecterActivity extends BaseActivity {
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.dialog)
    TextView dialog;
    /**
     * Recreated on every load or failure and null until the first one, so the SideBar and filter
     * paths check it before use.
     */
    private SortAdapter adapter;
    @BindView(R.id.search_input)
    EditTextClear search_input;
    @BindView(R.id.map)
    MapView map;
    private GridView mGridView;
    private MyGridViewAdapter gvAdapter;
    private TextView gps_city;
    private TextView gps_remind;
    private TextView try_again;
    private ImageView gps_status_pic;
    /**
     * Raw city list from the last successful server response, from which filledData builds
     * SourceDateList.
     */
    private List<City> citysList;
    @BindView(R.id.no_city_data)
    FrameLayout no_city_data;
    /**
     * isHad and index are scratch state for saveCityHistory's lookup, and isHad is reset to false
     * whenever it was set.
     */
    private boolean isHad = false;
    private int index;
    /**
     * Set by the first map location callback so that the city list is requested only once per
     * activity instance.
     */
    private boolean isFirst = false;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Rows currently shown, and the source for row taps. It must stay in the same order as the
     * adapter's rows, since taps index into it.
     */
    private List<City> filterDateList = new ArrayList<>();

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private AMap mAmap;
    /**
     * Full sorted list that filterData draws from. It is reassigned, not refilled, on each
     * successful response.
     */
    private List<City> SourceDateList = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * requestEach emits one Permission per requested name, so accept runs once for each of the
     * three. Only a grant of the coarse permission starts locating, so a grant of fine alone does
     * nothing here. A denial that still allows a rationale is ignored. A permanent denial sets the
     * header to the text that try_again maps to device settings.
     */
    private void requestPermissions2() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                locating();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                        } else {
                            if (gps_status_pic != null)
                                gps_status_pic.setImageResource(R.mipmap.error_gps);
                            if (gps_remind != null)
                                gps_remind.setText("未打开GPS定位权限");
                            if (try_again != null) {
                                try_again.setText("去打开");
                                try_again.setVisibility(View.VISIBLE);
                            }
                            // The list is bound even without location, so the header and whatever
                            // SourceDateList holds are shown.
                            adapter = new SortAdapter(CitySelecterActivity.this, SourceDateList);
                            sortListView.setAdapter(adapter);
                        }
                    }
                });
    }

    /**
     * 判断GPS是否打开或网络是否可用
     *
     * @param context
     * @return true 表示可以定位
     */
    public static final boolean isOPen(Context context) {
        // Either source is enough: with GPS off but a network connection, this returns true and
        // locating goes ahead.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络是否可用
        boolean network = TCUtils.isNetworkAvailable(CrossApp.get());
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * Request code shared by startActivityForResult in the try_again handler and the switch in
     * onActivityResult; the two must stay equal.
     */
    private final int REQUEST_CODE_LOCATION_SETTINGS = 0x124;

    /**
     * Reached only after the coarse permission is granted. With a provider on, it enables the
     * map's location layer and schedules a delayed read; the change listener fires for each fix,
     * but isFirst lets only the first one request the city list. With no provider, the header
     * shows the text that try_again maps to the system location settings.
     */
    private void locating() {
        if (isOPen(this)) {
            mAmap = map.getMap();
            mAmap.setMyLocationEnabled(true);
            getLocation();
            mAmap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    if (!isFirst) {
                        isFirst = true;
                        getServiceCityArea();
                    }
                }
            });
        } else {
            if (gps_status_pic != null)
                gps_status_pic.setImageResource(R.mipmap.error_gps);
            if (gps_remind != null)
                gps_remind.setText("未打开GPS定位");
            if (try_again != null) {
                try_again.setText("去打开");
                try_again.setVisibility(View.VISIBLE);
            }
            adapter = new SortAdapter(this, SourceDateList);
            sortListView.setAdapter(adapter);
        }
    }

    private void getLocation() {
        Handler handler = new Handler();
        // The location is read once, 2000 ms later, from the map's last fix. If locating has not
        // set mAmap by then, because permission is pending or denied, this read shows nothing;
        // locating starts another read once it sets mAmap.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (mAmap != null) {
                    // The map's location is cast to AMap's inner location type to read city, city
                    // code and error code, and an error code of 0 is taken as a usable fix.
                    Inner_3dMap_location location = (Inner_3dMap_location) mAmap.getMyLocation();
                    if (location != null) {
                        if (location.getErrorCode() == 0) {
                            City tempCity = new City();
                            tempCity.setCity(location.getCity());
                            tempCity.setCitycode(location.getCityCode());
                            // eCityName is left empty, so getSection files this city under "#".
                            tempCity.seteCityName("");
                            tempCity.setLat(String.valueOf(location.getLatitude()));
                            tempCity.setLon(String.valueOf(location.getLongitude()));
                            tempCity.setProvince(location.getProvince());
                            // Cached for the whole app: onCreate reuses it later and skips
                            // locating when its city name is non-empty.
                            CrossApp.locatedCity = tempCity;
                            if (CrossApp.locatedCity != null) {
                                gps_city.setText(CrossApp.locatedCity.getCity());
                                gps_city.setVisibility(View.VISIBLE);
                                gps_remind.setText("GPS定位");
                                if (try_again != null) try_again.setVisibility(View.GONE);
                            }
                            if (gps_status_pic != null)
                                gps_status_pic.setImageResource(R.mipmap.location_icon_yellow);
                        } else {
                            if (gps_status_pic != null)
                                gps_status_pic.setImageResource(R.mipmap.error_gps);
                            // This text makes try_again rerun the permission request and the
                            // delayed read.
                            if (gps_remind != null)
                                gps_remind.setText("未获取GPS定位");
                            if (try_again != null) {
                                try_again.setText("重试");
                                try_again.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (gps_status_pic != null)
                            gps_status_pic.setImageResource(R.mipmap.error_gps);
                        if (gps_remind != null)
                            gps_remind.setText("未获取GPS定位");
                        if (try_again != null) {
                            try_again.setText("重试");
                            try_again.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }, 2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selecter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The MapView receives the saved state here; its other lifecycle calls are forwarded in
        // onResume, onPause and onDestroy.
        map.onCreate(savedInstanceState);
        // With no cached located city, or one with an empty name, location starts from scratch.
        // Otherwise the cached city fills the header and the list is requested at once, without a
        // new fix. gps_city and gps_remind come from initViews, which must have run before this
        // point.
        if (CrossApp.locatedCity == null) {
            requestPermissions2();
            getLocation();
        } else {
            if (TextUtils.isEmpty(CrossApp.locatedCity.getCity())) {
                requestPermissions2();
                getLocation();
            } else {
                getServiceCityArea();
                gps_city.setVisibility(View.VISIBLE);
                gps_city.setText(CrossApp.locatedCity.getCity());
                gps_remind.setText("GPS定位");
                // Bound to the still-empty SourceDateList, so the header shows until the response
                // replaces the adapter.
                adapter = new SortAdapter(CitySelecterActivity.this, SourceDateList);
                sortListView.setAdapter(adapter);
            }
        }
    }

    /**
     * Fetches the served cities on an IO thread and handles the answer on the main thread. On
     * success, CrossApp.serviceCityArea and SourceDateList are replaced, each city gets its sort
     * letter, and the list is sorted with pinyinComparator, which initViews sets up. A null result
     * or null data leaves everything as it was.
     */
    public void getServiceCityArea() {
        Apis.getServiceCityArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<ServiceCityArea>>() {
                    @Override
                    public void _onNext(ResponseData<ServiceCityArea> result) {
                        if (result != null) {
                            CrossApp.serviceCityArea = result.getData();
                            if (CrossApp.serviceCityArea != null) {
                                citysList = CrossApp.serviceCityArea.getCityList();
                                SourceDateList = filledData(citysList);
                                Collections.sort(SourceDateList, pinyinComparator);
                                // filterDateList is filled as a separate copy in the same order.
                                // Sharing the list would let filterData's clear empty
                                // SourceDateList before it is read.
                                filterDateList.clear();
                                for (City city : SourceDateList) {
                                    filterDateList.add(city);
                                }
                                adapter = new SortAdapter(CitySelecterActivity.this, SourceDateList);
                                sortListView.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void _onError(String error) {
                        // On failure the list is rebound to whatever SourceDateList already holds,
                        // which is empty on a first load.
                        adapter = new SortAdapter(CitySelecterActivity.this, SourceDateList);
                        sortListView.setAdapter(adapter);
                    }
                });
    }

    @Override
    protected void initEvent() {
        // Each text change reruns filterData on the box's whole current contents.
        citysList = new ArrayList<>();
        search_input.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        initViews();
    }

    /**
     * Inflates the header with the located city, status, retry control and history grid, loads the
     * history from AppConfig, and sets up the SideBar and the tap handlers.
     */
    private void initViews() {
        View head_view = View.inflate(this, R.layout.head_city_list, null);
        mGridView = (GridView) head_view.findViewById(R.id.id_gv_remen);
        gps_city = head_view.findViewById(R.id.gps_city);
        gps_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing the located city sets hadselectedCity to 1, the value saveCityHistory
                // uses when a choice matches the located city. This path does not add the city to
                // the history.
                CrossApp.hadselectedCity = 1;
                CrossApp.selectedCity = CrossApp.locatedCity;
                EventBus.getDefault().post(new ChangeCityRefreshHome());
                finish();
            }
        });
        gps_remind = head_view.findViewById(R.id.gps_remind);
        try_again = head_view.findViewById(R.id.try_again);
        try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the exact status text. A denied permission opens the app's device
                // settings, location off opens the system location settings for a result, and a
                // failed fix retries. Any other text, such as the locating message, does nothing.
                if (gps_remind.getText().toString().equals("未打开GPS定位权限")) {
                    PermissionUtils.goToDeviceSetting(CitySelecterActivity.this);
                } else if (gps_remind.getText().toString().equals("未打开GPS定位")) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                } else if (gps_remind.getText().toString().equals("未获取GPS定位")) {
                    requestPermissions2();
                    getLocation();
                }
            }
        });
        // The stored history is cast unchecked, and a missing entry gives null, which starts an
        // empty list. gvAdapter and saveCityHistory work on this same CrossApp list.
        CrossApp.historyCities = (List<City>) AppConfig.get("selectedHistoriesCity", "historiesCity");
        if (CrossApp.historyCities == null) {
            CrossApp.historyCities = new ArrayList<City>();
        }
        gps_status_pic = head_view.findViewById(R.id.gps_status_pic);
        gvAdapter = new MyGridViewAdapter(this, CrossApp.historyCities);
        mGridView.setAdapter(gvAdapter);
        // A transparent drawable removes the grid's press highlight.
        mGridView.setSelector(new ColorDrawable(0));
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if (s.equals("热门")) {
                    sortListView.setSelection(0);
                }
                // The header case has no return, so it also runs the lookup below with its first
                // character. Only a found position, not -1, moves the list, and nothing happens
                // before the first adapter exists.
                if (adapter == null) return;
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        // As a header, head_view is list position 0, so each city row sits one position past its
        // index in filterDateList.
        sortListView.addHeaderView(head_view);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideSoftInput(search_input.getWindowToken());
                // Position 0 is the header, so tapping position 3 picks filterDateList.get(2).
                if (position != 0) {
                    City city = filterDateList.get(position - 1);
                    saveCityHistory(city);
                    EventBus.getDefault().post(new ChangeCityRefreshHome());
                    finish();
                }
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index CrossApp.historyCities directly, and saving moves the
                // tapped city to the front.
                CrossApp.selectedCity = CrossApp.historyCities.get(position);
                saveCityHistory(CrossApp.selectedCity);
                EventBus.getDefault().post(new ChangeCityRefreshHome());
                finish();
            }
        });
    }

    /**
     * 存储历史选中城市
     */
    private void saveCityHistory(City city) {
        // History is matched by city name, and getCity() must be non-null for every entry. An
        // existing city moves to the front, and a new one is appended at the end. The list holds at
        // most six entries: before a new city is added to a full list, its last entry is dropped.
        // The size-5 branch and the other branch act the same.
        while (CrossApp.historyCities.size() > 6) {
            // This trim matters only for a stored list longer than six.
            CrossApp.historyCities.remove(CrossApp.historyCities.size() - 1);
        }
        boolean known = false;
        for (City c : CrossApp.historyCities) {
            if (c.getCity().equals(city.getCity())) {
                known = true;
            }
        }
        // A city already present is never dropped here: in a full list of six that contains it, it
        // moves from its index to position 0 and the count stays six.
        if (!known && CrossApp.historyCities.size() == 6) {
            CrossApp.historyCities.remove(CrossApp.historyCities.size() - 1);
        }
        if (CrossApp.historyCities.size() <= 6) {
            if (CrossApp.historyCities.size() == 5) {
                for (int i = 0; i < CrossApp.historyCities.size(); i++) {
                    if (CrossApp.historyCities.get(i).getCity().equals(city.getCity())) {
                        index = i;
                        isHad = true;
                    }
                }

                if (isHad) {
                    isHad = false;
                    CrossApp.historyCities.remove(index);
                    CrossApp.historyCities.add(0, city);
                } else {
                    CrossApp.historyCities.add(city);
                }
            } else {
                for (int i = 0; i < CrossApp.historyCities.size(); i++) {
                    if (CrossApp.historyCities.get(i).getCity().equals(city.getCity())) {
                        index = i;
                        isHad = true;
                    }
                }
                if (CrossApp.historyCities.size() > 0) {
                    if (isHad) {
                        isHad = false;
                        CrossApp.historyCities.remove(index);
                        CrossApp.historyCities.add(0, city);
                    } else {
                        CrossApp.historyCities.add(city);
                    }
                } else {
                    CrossApp.historyCities.add(city);
                }
            }
        }
        // getView reads CrossApp.historyCities, so this refresh shows the new order.
        gvAdapter.notifyDataSetChanged();
        CrossApp.selectedCity = city;
        // hadselectedCity is 1 when the chosen name equals the located city's name, and 2
        // otherwise, including when there is no located city.
        if (CrossApp.locatedCity != null) {
            if (CrossApp.selectedCity.getCity().equals(CrossApp.locatedCity.getCity())) {
                CrossApp.hadselectedCity = 1;
            } else {
                CrossApp.hadselectedCity = 2;
            }
        } else {
            CrossApp.hadselectedCity = 2;
        }
        // Both the selection and the history are written on every save; initViews reads the
        // history back under the same keys.
        AppConfig.save("selectedCity", "hadselectedCity", CrossApp.selectedCity);
        AppConfig.save("selectedHistoriesCity", "historiesCity", CrossApp.historyCities);
    }

    /**
     * Shows each history entry's name in a grid cell, reusing a recycled cell and its cached
     * TextView when one is passed in. getView reads CrossApp.historyCities rather than the list
     * given to the constructor; initViews passes that same object.
     */
    private class MyGridViewAdapter extends MyBaseAdapter<City, GridView> {
        private LayoutInflater inflater;

        public MyGridViewAdapter(Context pContext, List<City> pList) {
            super(pContext, pList);
            inflater = LayoutInflater.from(pContext);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            View view = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.item_remen_city, null);
                viewHolder.id_tv_cityname = (TextView) view
                        .findViewById(R.id.id_tv_cityname);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            final City datas = CrossApp.historyCities.get(position);
            viewHolder.id_tv_cityname.setText(datas.getCity());
            return view;
        }

        class ViewHolder {
            TextView id_tv_cityname;
        }
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<City> filledData(List<City> date) {
        List<City> mSortList = new ArrayList<City>();
        // Sets each city's sortLetters in place and returns a new list holding the same City
        // objects. Parsed text "xian" gives "X", and text starting with anything but a letter
        // gives "#". Each name must be non-null and its parsed text non-empty, because the first
        // character is taken.
        for (City city : date) {
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(city.getCity());
            String sortString = pinyin.substring(0, 1).toUpperCase();                    // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                city.setSortLetters(sortString.toUpperCase());
            } else {
                city.setSortLetters("#");
            }

            mSortList.add(city);
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // An empty box restores every city. The empty view is hidden here, but it is shown again
        // below if the source list is itself empty.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            for (City city : SourceDateList) {
                filterDateList.add(city);
            }
            no_city_data.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            for (City city : SourceDateList) {
                String name = city.getCity();
                // A city matches when its name contains the typed text or its parsed text starts
                // with it; typing "he" keeps a city whose parsed text is "hefei".
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(city);
                }
            }
        }
        // When nothing matches, the empty view is shown and the adapter is given the empty list,
        // so no previous rows stay in it.
        if (filterDateList.size() == 0) {
            no_city_data.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.updateListView(filterDateList);
            }
        } else {
            no_city_data.setVisibility(View.GONE);
            // 根据a-z进行排序
            Collections.sort(filterDateList, pinyinComparator);
            if (adapter != null) {
                adapter.updateListView(filterDateList);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        hideSoftInput(search_input.getWindowToken());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is told of each activity lifecycle step, as AMap's MapView requires.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing mAmap before the map is destroyed makes a pending getLocation read find null
        // and skip.
        mAmap = null;
        map.onDestroy();
        super.onDestroy();
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput(IBinder token) {
        // A null token, from a view with no window, is skipped. HIDE_NOT_ALWAYS hides the keyboard
        // unless it was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity.RESULT_OK是一个final int常量，结果码值为-1
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            return;
        switch (requestCode) {
            // Only the location-settings request is acted on. If location is now on, the status
            // is reset to "locating", and permissions and the delayed read run again.
            case REQUEST_CODE_LOCATION_SETTINGS:
                if (isOPen(this)) {
                    if (gps_status_pic != null)
                        gps_status_pic.setImageResource(R.mipmap.location_icon_yellow);
                    if (gps_remind != null)
                        gps_remind.setText("正在获取GPS定位...");
                    if (try_again != null) try_again.setVisibility(View.GONE);
                    requestPermissions2();
                    getLocation();
                } else {
                    // If location is still off, only a toast appears. The header keeps its
                    // location-off text, so try_again still opens the settings.
                    ToastUtils.showToastWithDIY("gps尚未打开噢");
                }
                break;
        }
    }
}
