/*
 * Wraps each server call the app makes as a static method that returns an RxJava Observable of
 * ResponseData<T>. Every method fills a new HashMap with request fields and turns it into the POST
 * body through ReqBody.getReqBody. It posts that body with OkGo to a fixed absolute URL. An
 * anonymous Converter reads the whole reply text and parses it with the one shared Gson into
 * ResponseData of that method's bean type. The only shared state is that Gson plus, for the
 * location-aware store queries, the static CrossApp.selectedCity and CrossApp.hadselectedCity. No
 * request goes out until the returned Observable is subscribed.
 */
package com.brivodor.brivodor.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableBody;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.bean.ActBannerBeanList;
import com.brivodor.brivodor.bean.AppUdateBean;
import com.brivodor.brivodor.bean.CategoryVersionBean;
import com.brivodor.brivodor.bean.CollectStoreProdsBean;
import com.brivodor.brivodor.bean.DefualtCity;
import com.brivodor.brivodor.bean.HomeHeadItem;
import com.brivodor.brivodor.bean.HotStoreOrProdsList;
import com.brivodor.brivodor.bean.LoginBean;
import com.brivodor.brivodor.bean.MyAgentInfoBean;
import com.brivodor.brivodor.bean.MyBonusListBean;
import com.brivodor.brivodor.bean.MyPromoteDivideListBean;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.SearchStoreBeans;
import com.brivodor.brivodor.bean.ServiceCityArea;
import com.brivodor.brivodor.bean.UserBonusApplyListBean;
import com.brivodor.brivodor.bean.UserBonusIncomeListBean;
import com.brivodor.brivodor.bean.agent.ProxyMchtDeviceMesListBean;
import com.brivodor.brivodor.bean.agent.ProxyMchtDeviceSearchListBean;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageDetailBean;
import com.brivodor.brivodor.bean.agent.ProxyMchtManageListBean;
import com.brivodor.brivodor.bean.agent.ProxyMchtStoreMesListBean;
import com.brivodor.brivodor.bean.agent.ProxyMindDevicesListBean;
import com.brivodor.brivodor.bean.agent.ProxyReviewApplyListBean;
import com.brivodor.brivodor.bean.agent.SearchDeviceListBean;
import com.brivodor.brivodor.bean.agent.StoreListBean;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.bean.bank.AddressListBean;
import com.brivodor.brivodor.bean.bank.BankBindStatusBean;
import com.brivodor.brivodor.bean.bank.BankBindStatusRecordListBean;
import com.brivodor.brivodor.bean.bank.BankNameTypeBean;
import com.brivodor.brivodor.bean.bank.BranchTypeBean;
import com.brivodor.brivodor.bean.mcht.BillCurrentData;
import com.brivodor.brivodor.bean.mcht.BillDetailDataList;
import com.brivodor.brivodor.bean.mcht.BillReconciliationDataList;
import com.brivodor.brivodor.bean.mcht.DevicesListBean;
import com.brivodor.brivodor.bean.mcht.MchtOrderRefundInfo;
import com.brivodor.brivodor.bean.mcht.MchtReundSuccess;
import com.brivodor.brivodor.bean.my_team.MyHuimiPointsEvent;
import com.brivodor.brivodor.bean.my_team.MyTeamListBean;
import com.brivodor.brivodor.bean.my_team.MyTeamNumBean;
import com.brivodor.brivodor.bean.order.OrderCouponBean;
import com.brivodor.brivodor.bean.order.OrderDetailBean;
import com.brivodor.brivodor.bean.order.OrderListBean;
import com.brivodor.brivodor.bean.order.OrderPay;
import com.brivodor.brivodor.ui_page.home.sort.sort_recycler.bean.SortBean;
import com.brivodor.brivodor.ui_page.mine.agent.devices.ProxyMerchantListBean;
import com.brivodor.brivodor.ui_page.mine.agent.mcht_audit.ProxyMchtAppListBean;
import com.brivodor.brivodor.ui_page.nearby.presenter.CategoryStoreBeans;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Response;

/**
 * 业务接口包装类
 */
public class Apis {
    /**
     * One Gson reused by every converter in this class. A Gson instance keeps no per-call state
     * and may be shared across threads, so converters running at the same time can all use it and
     * none needs its own copy.
     */
    private static Gson gson = new Gson();

    /**
     * Posts the phone number and password under the keys phone and password and emits the parsed
     * ResponseData<LoginBean>. The keys are the server's field names and are plain strings, so a
     * renamed key still compiles and only fails at the server. Each call builds its own map, so
     * concurrent logins never share fields.
     */
    public static Observable<ResponseData<LoginBean>> login(String userName, String pwd) {
        // A HashMap keeps no insertion order, so if ReqBody.getReqBody walks the map, the fields
        // can come out in any order whatever order the put calls use. Only the key names and
        // values matter here.
        HashMap<String,Object> map = new HashMap<>();
        map.put("password",pwd);
        map.put("phone",userName);
        // OkGo.post creates a PostRequest typed to the converted result. upRequestBody sets the
        // body made by ReqBody.getReqBody from the map. adapt(new ObservableBody) turns the
        // request into a cold Observable that runs the call only when subscribed and emits only
        // the converted body, not the HTTP response wrapper.
        return OkGo.<ResponseData<LoginBean>>post("http://api.example/happ/api/v1/basic/LoginByPassword").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<LoginBean>>() {
                    // OkGo calls this converter with the raw okhttp3 Response. Whatever it returns
                    // is what the Observable emits, and any Throwable it throws reaches the
                    // subscriber's onError. For example, a reply that is not valid JSON makes Gson
                    // throw here.
                    @Override
                    public ResponseData<LoginBean> convertResponse(Response response) throws Throwable {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // ResponseData<LoginBean> at runtime. Passing ResponseData.class alone
                        // would make Gson fill the payload with generic maps instead of LoginBean
                        // objects, and casts in callers would fail later.
                        Type type = new TypeToken<ResponseData<LoginBean>>() {
                        }.getType();
                        // body().string() reads the whole body into one String and consumes it, so
                        // it can be read only once per response; a second read elsewhere would
                        // fail. Gson then matches JSON names to the fields of ResponseData and
                        // LoginBean, and JSON members with no matching field are ignored.
                        ResponseData<LoginBean> data = gson.fromJson(response.body().string(), type);
                        // The returned object becomes the single item the Observable emits for
                        // this request.
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<LoginBean>>());
    }
    /**
     * Asks for a LoginBean without adding any field of its own. The map is empty, so nothing that
     * identifies the user is put into the body by this method. The reply is parsed exactly like
     * login.
     */
    public static Observable<ResponseData<LoginBean>> tokenLogin() {
        HashMap<String,Object> map = new HashMap<>();
        // An empty map is still passed to ReqBody.getReqBody, so the request always carries
        // whatever body that method builds from no fields rather than having no body set.
        return OkGo.<ResponseData<LoginBean>>post("http://api.example/happ/api/v1/appUser/tokenLogin").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<LoginBean>>() {
                    @Override
                    public ResponseData<LoginBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<LoginBean>>() {
                        }.getType();
                        ResponseData<LoginBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<LoginBean>>());
    }
    /**
     * Same request and parse flow as login, but it sends phone under phone and the code under
     * smsCode (camelCase) instead of a password. The reply is again a ResponseData<LoginBean>.
     */
    public static Observable<ResponseData<LoginBean>> smslogin(String phone, String smscode) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("smsCode",smscode);
        return OkGo.<ResponseData<LoginBean>>post("http://api.example/happ/api/v1/basic/LoginByCode").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<LoginBean>>() {
                    @Override
                    public ResponseData<LoginBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<LoginBean>>() {
                        }.getType();
                        ResponseData<LoginBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<LoginBean>>());
    }
    /**
     * Posts only the phone number and parses the reply as ResponseData<String>. The payload must
     * therefore be a JSON string or null. An object in that place makes Gson throw inside the
     * converter, which shows up as onError and not as a null payload.
     */
    public static Observable<ResponseData<String>> getVerification(String phone) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        return OkGo.<ResponseData<String>>post("http://api.example/happ/api/v1/basic/getSmsCode").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<String>>() {
                    @Override
                    public ResponseData<String> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<String>>() {
                        }.getType();
                        ResponseData<String> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<String>>());
    }
    /**
     * Sends phone, sms_code and new_pwd with snake_case keys, while smslogin and doRegister use
     * the camelCase smsCode. Copying a key from one of those methods into this one changes what
     * the server receives. The reply is typed as ResponseData<LoginBean>.
     */
    public static Observable<ResponseData<LoginBean>> resetPwd(String phone,String smsCode,String newPwd) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("new_pwd",newPwd);
        map.put("phone",phone);
        map.put("sms_code",smsCode);
        return OkGo.<ResponseData<LoginBean>>post("http://api.example/happ/api/v1/basic/resetPwd").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<LoginBean>>() {
                    @Override
                    public ResponseData<LoginBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<LoginBean>>() {
                        }.getType();
                        ResponseData<LoginBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<LoginBean>>());
    }

    /**
     * 获取所有城市地级市
     * @return
     */
    public static Observable<ResponseData<ServiceCityArea>> getServiceCityArea() {
        // Fetches the area list with an empty body. Unlike the store queries it attaches no city
        // or location fields, so it does not read CrossApp.selectedCity and can run before any
        // city has been chosen.
        HashMap<String,Object> map = new HashMap<>();
        return OkGo.<ResponseData<ServiceCityArea>>post("http://api.example/happ/api/v1/basic/serviceCityArea").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ServiceCityArea>>() {
                    @Override
                    public ResponseData<ServiceCityArea> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ServiceCityArea>>() {}.getType();
                        ResponseData<ServiceCityArea> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ServiceCityArea>>());
    }


    /**
     * 获取首页 的热门分类
     * @return
     */
    public static Observable<ResponseData<HomeHeadItem>> getHomeHotCategory() {
        // Another empty-body request. Because nothing about the selected city is sent, the reply
        // cannot be narrowed by location from this side; the HomeHeadItem payload is whatever the
        // server returns for everyone.
        HashMap<String,Object> map = new HashMap<>();
        return OkGo.<ResponseData<HomeHeadItem>>post("http://api.example/happ/api/v1/basic/categoryInfo").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<HomeHeadItem>>() {
                    @Override
                    public ResponseData<HomeHeadItem> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<HomeHeadItem>>() {}.getType();
                        ResponseData<HomeHeadItem> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<HomeHeadItem>>());
    }


    /**
     * 获取所有分类的版本号
     * @return
     */
    public static Observable<ResponseData<CategoryVersionBean>> getCategoryVersion() {
        // Returns the category version data in CategoryVersionBean. This method keeps nothing
        // between calls, so any comparison with an earlier version, or a follow-up call to
        // getCategoryJsonFile, is up to the caller.
        HashMap<String,Object> map = new HashMap<>();
        return OkGo.<ResponseData<CategoryVersionBean>>post("http://api.example/happ/api/v1/basic/categoryVersion").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<CategoryVersionBean>>() {
                    @Override
                    public ResponseData<CategoryVersionBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<CategoryVersionBean>>() {}.getType();
                        ResponseData<CategoryVersionBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<CategoryVersionBean>>());
    }


    /**
     * 获取服务器最新版本 的分类json字段
     * @return
     */
    public static Observable<ResponseData<SortBean>> getCategoryJsonFile() {
        // Parses the category data straight into ResponseData<SortBean> in one step. The whole
        // reply is first held in memory as one String by body().string(), so memory use grows with
        // the size of the category data.
        HashMap<String,Object> map = new HashMap<>();
        return OkGo.<ResponseData<SortBean>>post("http://api.example/happ/api/v1/basic/getCategoryJsonFile").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<SortBean>>() {
                    @Override
                    public ResponseData<SortBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<SortBean>>() {}.getType();
                        ResponseData<SortBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<SortBean>>());
    }



    /**
     * 获取定位城市 信息
     * @return
     */
    public static Observable<ResponseData<DefualtCity>> getDefaultConf() {
        // Sends an empty map and decodes the reply into DefualtCity. It reads nothing from
        // CrossApp, so it can be called before CrossApp.selectedCity has been set.
        HashMap<String,Object> map = new HashMap<>();
        return OkGo.<ResponseData<DefualtCity>>post("http://api.example/happ/api/v1/basic/getDefaultConf").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<DefualtCity>>() {
                    @Override
                    public ResponseData<DefualtCity> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<DefualtCity>>() {}.getType();
                        ResponseData<DefualtCity> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<DefualtCity>>());
    }


    /**
     * 获取首页热门门店或商品数据
     * @param categoryName
     * @param categoryCode
     * @param distance
     * @param sortRule
     * @param categoryTags
     * @param page
     * @return
     */
    public static Observable<ResponseData<HotStoreOrProdsList>> getHotStoreOrprodslist(String categoryName,String categoryCode,String distance,
                                                                                       int sortRule,String categoryTags,int page) {

        // Builds one request from two sources: six location fields read from the static CrossApp
        // state, then the caller's filter and paging arguments. CrossApp.selectedCity must be
        // non-null before this is called. Otherwise the first getProvince() call throws a
        // NullPointerException straight away, before any Observable exists, so that error never
        // reaches an onError handler.
        HashMap<String,Object> map = new HashMap<>();
        map.put("province",CrossApp.selectedCity.getProvince());
        map.put("city", CrossApp.selectedCity.getCity());
        map.put("cityCode",CrossApp.selectedCity.getCitycode());
        // The value of CrossApp.hadselectedCity goes under the key type unchanged; no conversion
        // or check happens here.
        map.put("type",CrossApp.hadselectedCity);
        // lat and lon are copied from the selected city object at the moment of the call. A later
        // change to CrossApp.selectedCity does not alter a request that has already been built,
        // even if it is subscribed later.
        map.put("lat",CrossApp.selectedCity.getLat());
        map.put("lon",CrossApp.selectedCity.getLon());

        // The keys cateGoryName and cateGoryCode use this exact casing, while the parameters are
        // spelled categoryName and categoryCode. HashMap keys are case-sensitive, so the strings
        // here, not the parameter names, decide what the server sees.
        map.put("cateGoryName", categoryName);
        map.put("cateGoryCode",categoryCode);
        map.put("distance",distance);
        // sortRule and page are ints and are autoboxed to Integer in the Object-valued map.
        // distance and categoryTags are Strings, and a null argument is stored as a null value
        // rather than left out, because HashMap accepts null values.
        map.put("sortRule",sortRule);
        map.put("categoryTags",categoryTags);
        // page is passed through without any check, so whether the first page is 0 or 1 is agreed
        // between the caller and the server, not enforced here.
        map.put("page",page);
        return OkGo.<ResponseData<HotStoreOrProdsList>>post("http://api.example/happ/api/v1/basic/hotstoreOrprodslist").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<HotStoreOrProdsList>>() {
                    @Override
                    public ResponseData<HotStoreOrProdsList> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<HotStoreOrProdsList>>() {}.getType();
                        ResponseData<HotStoreOrProdsList> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<HotStoreOrProdsList>>());
    }


    /**
     * 根据分类获取 数据
     * @param categoryName
     * @param categoryCode
     * @param distance
     * @param sortRule
     * @param categoryTags
     * @param page
     * @return
     */
    public static Observable<ResponseData<CategoryStoreBeans>> getCategoryQuery(String categoryName,String categoryCode,String distance,
                                                                                       int sortRule,String categoryTags,int page) {

        // Sends the same twelve fields under the same keys as getHotStoreOrprodslist, including
        // the CrossApp location block and its non-null precondition. It posts to a different
        // endpoint and parses into CategoryStoreBeans. The location keys are written out again in
        // each such method, so a change to them must be repeated in every copy.
        HashMap<String,Object> map = new HashMap<>();
        map.put("province",CrossApp.selectedCity.getProvince());
        map.put("city", CrossApp.selectedCity.getCity());
        map.put("cityCode",CrossApp.selectedCity.getCitycode());
        map.put("type",CrossApp.hadselectedCity);
        map.put("lat",CrossApp.selectedCity.getLat());
        map.put("lon",CrossApp.selectedCity.getLon());

        map.put("cateGoryName", categoryName);
        map.put("cateGoryCode",categoryCode);
        map.put("distance",distance);
        map.put("sortRule",sortRule);
        map.put("categoryTags",categoryTags);
        map.put("page",page);
        return OkGo.<ResponseData<CategoryStoreBeans>>post("http://api.example/happ/api/v1/basic/categoryQuery").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<CategoryStoreBeans>>() {
                    @Override
                    public ResponseData<CategoryStoreBeans> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<CategoryStoreBeans>>() {}.getType();
                        ResponseData<CategoryStoreBeans> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<CategoryStoreBeans>>());
    }




    /**
     * search for store
     * @param category
     * @param searchKey
     * @param page
     * @return
     */
    public static Observable<ResponseData<SearchStoreBeans>> getSearchStoreList(String category, String searchKey, int page) {
        // Sends the six CrossApp location fields, then category, searchKey and page; there is no
        // distance, sort or tag filter in this search. A null CrossApp.selectedCity throws before
        // the request is built, as in the other location-aware methods.
        HashMap<String,Object> map = new HashMap<>();
        map.put("province",CrossApp.selectedCity.getProvince());
        map.put("city", CrossApp.selectedCity.getCity());
        map.put("cityCode",CrossApp.selectedCity.getCitycode());
        map.put("type",CrossApp.hadselectedCity);
        map.put("lat",CrossApp.selectedCity.getLat());
        map.put("lon",CrossApp.selectedCity.getLon());

        map.put("category",category);
        map.put("searchKey",searchKey);

        map.put("page",page);
        // The map now holds nine entries, six shared location fields and three search fields, all
        // turned into one body.
        return OkGo.<ResponseData<SearchStoreBeans>>post("http://api.example/happ/api/v1/basic/search").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<SearchStoreBeans>>() {
                    @Override
                    public ResponseData<SearchStoreBeans> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<SearchStoreBeans>>() {}.getType();
                        ResponseData<SearchStoreBeans> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<SearchStoreBeans>>());
    }



    /**
     *获取 banner 列表
     * @param category
     * @param categoryCode
     * @return
     */
    public static Observable<ResponseData<ActBannerBeanList>> getActBanner(int category, String categoryCode) {
        // Uses the CrossApp location block followed by two banner selectors, so it shares the
        // non-null precondition on CrossApp.selectedCity. The reply is parsed into
        // ActBannerBeanList.
        HashMap<String,Object> map = new HashMap<>();
        map.put("province",CrossApp.selectedCity.getProvince());
        map.put("city", CrossApp.selectedCity.getCity());
        map.put("cityCode",CrossApp.selectedCity.getCitycode());
        map.put("type",CrossApp.hadselectedCity);
        map.put("lat",CrossApp.selectedCity.getLat());
        map.put("lon",CrossApp.selectedCity.getLon());
        // The int parameter named category goes out under the key postion, so the parameter name
        // does not show the key the server reads; a caller passing a position value must use this
        // argument.
        map.put("postion",category);
        map.put("categoryCode",categoryCode);
        return OkGo.<ResponseData<ActBannerBeanList>>post("http://api.example/happ/api/v1/basic/mainPageActivityInfo").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ActBannerBeanList>>() {
                    @Override
                    public ResponseData<ActBannerBeanList> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ActBannerBeanList>>() {}.getType();
                        ResponseData<ActBannerBeanList> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ActBannerBeanList>>());
    }

    /**
     * register
     */
    public static Observable<ResponseData<LoginBean>> doRegister(String phoneNUm,String vericode ,String aphone ) {
        // Registers with phone and smsCode and also sends aphone under agentPhone. The reply is
        // parsed into LoginBean, the same bean the login calls return, so callers handle it with
        // the same type.
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",phoneNUm);
        map.put("smsCode",vericode);
        map.put("agentPhone",aphone);

        return OkGo.<ResponseData<LoginBean>>post("http://api.example/happ/api/v1/basic/RegisterByCode").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<LoginBean>>() {
                    @Override
                    public ResponseData<LoginBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<LoginBean>>() {}.getType();
                        ResponseData<LoginBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<LoginBean>>());
    }

    /**
     * Pages through orders with page, search_key and status. status is an int code whose values
     * are set by the server. A null searchKey is put into the map as a null value rather than
     * dropped.
     */
    public static Observable<ResponseData<OrderListBean>> getOrderList(int page, String searchKey, int status) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("search_key",searchKey);
        map.put("status",status);
        return OkGo.<ResponseData<OrderListBean>>post("http://api.example/happ/api/v1/order/list").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<OrderListBean>>() {
                    @Override
                    public ResponseData<OrderListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<OrderListBean>>() {}.getType();
                        ResponseData<OrderListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<OrderListBean>>());
    }
    /**
     * Looks up one order by its id, sent under order_id, and decodes the reply into
     * OrderDetailBean.
     */
    public static Observable<ResponseData<OrderDetailBean>> getOrderDetail(String orderid) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("order_id",orderid);
        return OkGo.<ResponseData<OrderDetailBean>>post("http://api.example/happ/api/v1/order/detail").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<OrderDetailBean>>() {
                    @Override
                    public ResponseData<OrderDetailBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<OrderDetailBean>>() {}.getType();
                        ResponseData<OrderDetailBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<OrderDetailBean>>());
    }
    /**
     * The int parameter type and the order id go out under type and order_id. The reply is decoded
     * into OrderPay.
     */
    public static Observable<ResponseData<OrderPay>> GetOrderPayQuery(int type,String order_id) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("order_id",order_id);
        map.put("type",type);
        return OkGo.<ResponseData<OrderPay>>post("http://api.example/happ/api/v1/pay/query").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<OrderPay>>() {
                    @Override
                    public ResponseData<OrderPay> convertResponse(Response response) throws Throwable {
                        // This local Type variable is also named type and hides the int parameter
                        // inside convertResponse. Within the converter the name type therefore
                        // means the Gson Type; the int was already copied into the map before the
                        // converter was created.
                        Type type = new TypeToken<ResponseData<OrderPay>>() {}.getType();
                        ResponseData<OrderPay> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<OrderPay>>());
    }
    /**
     * Fetches the codes for an order by order_id; the payload is OrderCouponBean.
     */
    public static Observable<ResponseData<OrderCouponBean>> GetQrcodes(String order_id) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("order_id",order_id);
        return OkGo.<ResponseData<OrderCouponBean>>post("http://api.example/happ/api/v1/order/qrcodes").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<OrderCouponBean>>() {
                    @Override
                    public ResponseData<OrderCouponBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<OrderCouponBean>>() {}.getType();
                        ResponseData<OrderCouponBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<OrderCouponBean>>());
    }
    /**
     * Requests one page of favorites. page is the only field sent, so page size is decided by the
     * server.
     */
    public static Observable<ResponseData<CollectStoreProdsBean>> getFavorites(int page) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        return OkGo.<ResponseData<CollectStoreProdsBean>>post("http://api.example/happ/api/v1/appUser/favorite/list").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<CollectStoreProdsBean>>() {
                    @Override
                    public ResponseData<CollectStoreProdsBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<CollectStoreProdsBean>>() {}.getType();
                        ResponseData<CollectStoreProdsBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<CollectStoreProdsBean>>());
    }
    /**
     * Puts the whole String[] under the single key ids, so any number of favorites go out in one
     * request. How the array is written into the body is decided by ReqBody.getReqBody. An empty
     * array still causes a request.
     */
    public static Observable<ResponseData<String>> deleteFavorites(String[] ids) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("ids",ids);
        return OkGo.<ResponseData<String>>post("http://api.example/happ/api/v1/appUser/favorite/cancelMany").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<String>>() {
                    @Override
                    public ResponseData<String> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<String>>() {}.getType();
                        // The payload is parsed as a String, as in getVerification, so a JSON
                        // object in that place fails in the converter and reaches onError.
                        ResponseData<String> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<String>>());
    }



    /**
     * 获取商家申请列表
     * @param page
     * @param searchKey
     * @return
     */
    public static Observable<ResponseData<ProxyMchtAppListBean>> getMerchantApplyList(int page, String searchKey) {
        // Pages merchant applications using page and searchKey and decodes the reply into
        // ProxyMchtAppListBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("searchKey",searchKey);
        return OkGo.<ResponseData<ProxyMchtAppListBean>>post("http://api.example/agent/api/v1/merchant/apply/getMerchantApplyList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ProxyMchtAppListBean>>() {
                    @Override
                    public ResponseData<ProxyMchtAppListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ProxyMchtAppListBean>>() {}.getType();
                        ResponseData<ProxyMchtAppListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ProxyMchtAppListBean>>());
    }


    /**
     * 删除申请的记录
     * @param id
     * @return
     */
    public static Observable<ResponseData<SuccessBean>> getdeleteApplyInfo(String id) {
        // Despite the get prefix this posts a single record id under id. The server's reply is
        // decoded into a SuccessBean inside ResponseData.
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",id);
        return OkGo.<ResponseData<SuccessBean>>post("http://api.example/agent/api/v1/merchant/apply/deleteApplyInfo").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<SuccessBean>>() {
                    @Override
                    public ResponseData<SuccessBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<SuccessBean>>() {}.getType();
                        ResponseData<SuccessBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<SuccessBean>>());
    }

    /**
     * 商家审核
     * @param page
     * @param status
     * @param searchKey
     * @return
     */
    public static Observable<ResponseData<ProxyReviewApplyListBean>> getApplyInfoList(int page, int status,String searchKey,String mainUserId) {
        // Sends page, status, searchKey and mainUserId. mainUserId is not listed in the Javadoc
        // above, but the signature requires it and it is always put into the map, null included.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("status",status);
        map.put("searchKey",searchKey);
        map.put("mainUserId",mainUserId);
        return OkGo.<ResponseData<ProxyReviewApplyListBean>>post("http://api.example/agent/api/v1/merchant/getApplyInfoList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ProxyReviewApplyListBean>>() {
                    @Override
                    public ResponseData<ProxyReviewApplyListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ProxyReviewApplyListBean>>() {}.getType();
                        ResponseData<ProxyReviewApplyListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ProxyReviewApplyListBean>>());
    }


    public static Observable<ResponseData<StoreListBean>> getStoreList( ) {
        HashMap<String,Object> map = new HashMap<>();
        // page is fixed at 1 and the method takes no arguments, so each call asks for the first
        // page only. Reaching any later page would need a new parameter.
        map.put("page",1);
        return OkGo.<ResponseData<StoreListBean>>post("http://api.example/merchantMntApp/api/v1/device/storeList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<StoreListBean>>() {
                    @Override
                    public ResponseData<StoreListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<StoreListBean>>() {}.getType();
                        ResponseData<StoreListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<StoreListBean>>());
    }



    /**
     * 检索设备列表
     * @return
     */
    public static Observable<ResponseData<SearchDeviceListBean>> getSearchDeviceList( ) {
        HashMap<String,Object> map = new HashMap<>();
        // Uses the same fixed page 1 as getStoreList and sends no search key, so the caller cannot
        // filter or page this list through this method.
        map.put("page",1);
        return OkGo.<ResponseData<SearchDeviceListBean>>post("http://api.example/merchantMntApp/api/v1/device/deviceList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<SearchDeviceListBean>>() {
                    @Override
                    public ResponseData<SearchDeviceListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<SearchDeviceListBean>>() {}.getType();
                        ResponseData<SearchDeviceListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<SearchDeviceListBean>>());
    }


    /**
     * 获取商家列表
     * @param page
     * @param searchKey
     * @return
     */
    public static Observable<ResponseData<ProxyMchtManageListBean>> getMchtManageList(int page, String searchKey) {
        // Pages the merchant list using page and searchKey and decodes the reply into
        // ProxyMchtManageListBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("searchKey",searchKey);
        return OkGo.<ResponseData<ProxyMchtManageListBean>>post("http://api.example/agent/api/v1/merchant/merchantlist").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ProxyMchtManageListBean>>() {
                    @Override
                    public ResponseData<ProxyMchtManageListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ProxyMchtManageListBean>>() {}.getType();
                        ResponseData<ProxyMchtManageListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ProxyMchtManageListBean>>());
    }

    /**
     * 获取详情
     * @param merchantId
     * @return
     */
    public static Observable<ResponseData<ProxyMchtManageDetailBean>> getMchtManageDetail(String merchantId) {
        // Fetches one merchant by merchantId and decodes the reply into ProxyMchtManageDetailBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("merchantId",merchantId);
        return OkGo.<ResponseData<ProxyMchtManageDetailBean>>post("http://api.example/agent/api/v1/merchant/merchantDetailInfo").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ProxyMchtManageDetailBean>>() {
                    @Override
                    public ResponseData<ProxyMchtManageDetailBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ProxyMchtManageDetailBean>>() {}.getType();
                        ResponseData<ProxyMchtManageDetailBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ProxyMchtManageDetailBean>>());
    }

    /**
     * 检索要添加的设备。
     * @param page
     * @param merchantId
     * @param searchKey
     * @param deviceType
     * @return
     */
    public static Observable<ResponseData<ProxyMchtDeviceSearchListBean>> addMchtDevice( int page,String merchantId,String searchKey,int deviceType) {
        // Posts page, searchKey, deviceType and merchantId and returns a device list in
        // ProxyMchtDeviceSearchListBean, not a confirmation. The request that pairs a device with
        // a merchant is bindMchtDevice.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("searchKey",searchKey);
        map.put("deviceType",deviceType);
        map.put("merchantId",merchantId);
        return OkGo.<ResponseData<ProxyMchtDeviceSearchListBean>>post("http://api.example/agent/api/v1/merchant/devicelist").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ProxyMchtDeviceSearchListBean>>() {
                    @Override
                    public ResponseData<ProxyMchtDeviceSearchListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ProxyMchtDeviceSearchListBean>>() {}.getType();
                        ResponseData<ProxyMchtDeviceSearchListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ProxyMchtDeviceSearchListBean>>());
    }


    /**
     * 绑定一个设备。
     * @param merchantId
     * @param deviceId
     * @return
     */
    public static Observable<ResponseData<String>> bindMchtDevice( String merchantId,String deviceId) {
        // Binds by the pair deviceId and merchantId. The reply payload is parsed as a plain
        // String, so an object payload would throw in the converter.
        HashMap<String,Object> map = new HashMap<>();
        map.put("deviceId",deviceId);
        map.put("merchantId",merchantId);
        return OkGo.<ResponseData<String>>post("http://api.example/agent/api/v1/merchant/bindDevice").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<String>>() {
                    @Override
                    public ResponseData<String> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<String>>() {}.getType();
                        ResponseData<String> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<String>>());
    }



    /**
     * 获取设备信息的详情
     * @param type
     * @param merchantId
     * @return
     */
    public static Observable<ResponseData<ProxyMchtDeviceMesListBean>> getMchtDeviceMesDetail(int type,String merchantId) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",type);
        map.put("merchantId",merchantId);
        // The reply is decoded into ProxyMchtDeviceMesListBean, which holds the device entries for
        // the given merchantId.
        return OkGo.<ResponseData<ProxyMchtDeviceMesListBean>>post("http://api.example/agent/api/v1/merchant/deviceInfoList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ProxyMchtDeviceMesListBean>>() {
                    @Override
                    public ResponseData<ProxyMchtDeviceMesListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ProxyMchtDeviceMesListBean>>() {}.getType();
                        ResponseData<ProxyMchtDeviceMesListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ProxyMchtDeviceMesListBean>>());
    }



    /**
     * 获取门店 详情
     * @param page
     * @param merchantId
     * @return
     */
    public static Observable<ResponseData<ProxyMchtStoreMesListBean>> getMchtStoreMes(int page,String merchantId) {
        // Lists the stores of one merchant, one page at a time. merchantId and page are both
        // required and the reply is ProxyMchtStoreMesListBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("merchantId",merchantId);
        map.put("page",page);
        return OkGo.<ResponseData<ProxyMchtStoreMesListBean>>post("http://api.example/agent/api/v1/merchant/storeList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ProxyMchtStoreMesListBean>>() {
                    @Override
                    public ResponseData<ProxyMchtStoreMesListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ProxyMchtStoreMesListBean>>() {}.getType();
                        ResponseData<ProxyMchtStoreMesListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ProxyMchtStoreMesListBean>>());
    }


    /**
     * 获取代理商设备列表
     * @param page
     * @param searchKey
     * @param state
     * @return
     */
    public static Observable<ResponseData<ProxyMindDevicesListBean>> getMindDevices(int page,String searchKey,int state) {
        // Pages the device list using page, searchKey and the int state filter, whose values are
        // set by the server.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("searchKey",searchKey);
        map.put("state",state);
        return OkGo.<ResponseData<ProxyMindDevicesListBean>>post("http://api.example/agent/api/v1/myDevice/devicelist").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ProxyMindDevicesListBean>>() {
                    @Override
                    public ResponseData<ProxyMindDevicesListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ProxyMindDevicesListBean>>() {}.getType();
                        ResponseData<ProxyMindDevicesListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ProxyMindDevicesListBean>>());
    }

    /**
     *  获取代理商 商家列表
     * @param page
     * @param searchKey
     * @return
     */
    public static Observable<ResponseData<ProxyMerchantListBean>> getMchtList(int page,String searchKey) {
        // Pages a merchant list using page and searchKey. It posts to a different endpoint from
        // getMchtManageList and parses a different bean, ProxyMerchantListBean, so the two are not
        // interchangeable.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("searchKey",searchKey);
        return OkGo.<ResponseData<ProxyMerchantListBean>>post("http://api.example/agent/api/v1/myDevice/getMerchantList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<ProxyMerchantListBean>>() {
                    @Override
                    public ResponseData<ProxyMerchantListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<ProxyMerchantListBean>>() {}.getType();
                        ResponseData<ProxyMerchantListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<ProxyMerchantListBean>>());
    }



    /**
     * 获取资金清算汇总
     * @param page
     * @param storeId
     * @param orderType
     * @param day
     * @return
     */
    public static Observable<ResponseData<BillCurrentData>> getHomeBillData(int page, String storeId,int orderType, String day) {
        // day is a String passed as given. No date formatting or validation happens here, so the
        // caller must supply the format the server reads. orderType and page are ints and are
        // autoboxed.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("storeId",storeId);
        map.put("orderType",orderType);
        map.put("day",day);

        return OkGo.<ResponseData<BillCurrentData>>post("http://api.example/merchantMntApp/api/v1/order/getOrderList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<BillCurrentData>>() {
                    @Override
                    public ResponseData<BillCurrentData> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<BillCurrentData>>() {}.getType();
                        ResponseData<BillCurrentData> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<BillCurrentData>>());
    }


    /**
     * 查询流水明细
     *
     * @param page
     * @param storeId
     * @param orderType
     * @return
     */
    public static Observable<ResponseData<BillDetailDataList>> getBillData(int page, String storeId,int orderType) {
        // Same store and order-type filters as getHomeBillData but with no day field, decoded into
        // BillDetailDataList.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("storeId",storeId);
        map.put("orderType",orderType);
        return OkGo.<ResponseData<BillDetailDataList>>post("http://api.example/merchantMntApp/api/v1/order/getOrderListData").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<BillDetailDataList>>() {
                    @Override
                    public ResponseData<BillDetailDataList> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<BillDetailDataList>>() {}.getType();
                        ResponseData<BillDetailDataList> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<BillDetailDataList>>());
    }

    /**
     *  资金对账报表
     * @param page
     * @param storeId
     * @param reportType
     * @param start
     * @param end
     * @return
     */
    public static Observable<ResponseData<BillReconciliationDataList>> getBillReconciliation(int page, String storeId,int reportType, String start,String end) {
        // start and end bound the report period as plain Strings. Nothing here checks their format
        // or that start comes before end; reportType selects the kind of report as an int code.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("storeId",storeId);
        map.put("reportType",reportType);
        map.put("start",start);
        map.put("end",end);

        return OkGo.<ResponseData<BillReconciliationDataList>>post("http://api.example/merchantMntApp/api/v1/order/reportList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<BillReconciliationDataList>>() {
                    @Override
                    public ResponseData<BillReconciliationDataList> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<BillReconciliationDataList>>() {}.getType();
                        ResponseData<BillReconciliationDataList> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<BillReconciliationDataList>>());
    }
    /**
     *  查询订单
     * @param merchantOrderNo
     * @return
     */
    public static Observable<ResponseData<MchtOrderRefundInfo>> getRefundOrderInfo(String merchantOrderNo) {
        // Looks up one order by merchantOrderNo and decodes it into MchtOrderRefundInfo. It sends
        // nothing else.
        HashMap<String,Object> map = new HashMap<>();
        map.put("merchantOrderNo",merchantOrderNo);


        return OkGo.<ResponseData<MchtOrderRefundInfo>>post("http://api.example/merchantMntApp/api/v1/refund/OrderInfo").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<MchtOrderRefundInfo>>() {
                    @Override
                    public ResponseData<MchtOrderRefundInfo> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<MchtOrderRefundInfo>>() {}.getType();
                        ResponseData<MchtOrderRefundInfo> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<MchtOrderRefundInfo>>());
    }

    /**
     *  发起退款
     * @param merchantOrderNo
     * @return
     */
    public static Observable<ResponseData<MchtReundSuccess>> goRefund(String merchantOrderNo, String devSn, String refundAmount) {
        // refundAmount is a String, so the amount goes out exactly as the caller formatted it,
        // with no rounding or numeric check here. merchantOrderNo and devSn are sent alongside it.
        HashMap<String,Object> map = new HashMap<>();
        map.put("merchantOrderNo",merchantOrderNo);
        map.put("devSn",devSn);
        map.put("refundAmount",refundAmount);


        return OkGo.<ResponseData<MchtReundSuccess>>post("http://api.example/merchantMntApp/api/v1/refund/refund").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<MchtReundSuccess>>() {
                    @Override
                    public ResponseData<MchtReundSuccess> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<MchtReundSuccess>>() {}.getType();
                        ResponseData<MchtReundSuccess> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<MchtReundSuccess>>());
    }

    /**
     *  获取设备 列表
     * @param page
     * @param storeId
     * @param type
     * @return
     */
    public static Observable<ResponseData<DevicesListBean>> getDevicesList(int page,int type, String storeId,String searchKey) {
        // Sends four fields: page, the int filter type, storeId and searchKey. As in
        // GetOrderPayQuery, the converter's local Type type hides the int parameter inside
        // convertResponse only.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("type", type);
        map.put("storeId",storeId);
        map.put("searchKey",searchKey);

        return OkGo.<ResponseData<DevicesListBean>>post("http://api.example/merchantMntApp/api/v1/device/getList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<DevicesListBean>>() {
                    @Override
                    public ResponseData<DevicesListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<DevicesListBean>>() {}.getType();
                        ResponseData<DevicesListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<DevicesListBean>>());
    }

    /**
     *  增加 设备
     * @param storeid
     * @param sdn
     * @return
     */
    public static Observable<ResponseData<SuccessBean>> addDevice(String storeid,String sdn) {
        // The sdn argument goes under devSn and storeid under storeId. The reply is a SuccessBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("devSn",sdn);
        map.put("storeId",storeid);


        return OkGo.<ResponseData<SuccessBean>>post("http://api.example/merchantMntApp/api/v1/device/add").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<SuccessBean>>() {
                    @Override
                    public ResponseData<SuccessBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<SuccessBean>>() {}.getType();
                        ResponseData<SuccessBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<SuccessBean>>());
    }


    /**
     *  更新设备
     * @param id
     * @param sdn
     * @return
     */
    public static Observable<ResponseData<SuccessBean>> changeDevice(String id,String sdn) {
        // Uses the same two keys as addDevice, so the two calls differ only in their endpoint. The
        // reply is a SuccessBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("devSn",sdn);
        map.put("storeId",id);


        return OkGo.<ResponseData<SuccessBean>>post("http://api.example/merchantMntApp/api/v1/device/update").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<SuccessBean>>() {
                    @Override
                    public ResponseData<SuccessBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<SuccessBean>>() {}.getType();
                        ResponseData<SuccessBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<SuccessBean>>());
    }


    /**
     * 修改密码
     */

    public static Observable<ResponseData<SuccessBean>> changePwd(String newcode,String vcode ,String phone ) {
        // The parameter order is (newcode, vcode, phone), the reverse of resetPwd's (phone,
        // smsCode, newPwd), while the keys are the same snake_case names. All three are Strings,
        // so arguments swapped at a call site still compile and send the values under each other's
        // keys.
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("sms_code",vcode);
        map.put("new_pwd",newcode);

        return OkGo.<ResponseData<SuccessBean>>post("http://api.example/happ/api/v1/appUser/modifyPwd").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<SuccessBean>>() {
                    @Override
                    public ResponseData<SuccessBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<SuccessBean>>() {}.getType();
                        ResponseData<SuccessBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<SuccessBean>>());
    }

    /**
     * Sends only the constant type 1 and decodes the reply into AppUdateBean. Any comparison with
     * the installed version happens in the caller.
     */
    public static Observable<ResponseData<AppUdateBean>> updateApp() {

        HashMap<String,Object> map = new HashMap<>();
        map.put("type", 1);

        return OkGo.<ResponseData<AppUdateBean>>post("http://api.example/agent/api/v1/system/getLatestVersion").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<AppUdateBean>>() {
                    @Override
                    public ResponseData<AppUdateBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<AppUdateBean>>() {}.getType();
                        ResponseData<AppUdateBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<AppUdateBean>>());
    }


    /**
     * 提交提现申请
     */
    public static Observable<ResponseData<SuccessBean>> getCasherApply(String count) {
        // The String count is sent under the key bonus unchanged, so the amount's format and
        // precision are whatever the caller passes.
        HashMap<String,Object> map = new HashMap<>();
        map.put("bonus",count);

        return OkGo.<ResponseData<SuccessBean>>post("http://api.example/happ/api/v1/agent/bonus/casherApply").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<SuccessBean>>() {
                    @Override
                    public ResponseData<SuccessBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<SuccessBean>>() {}.getType();
                        ResponseData<SuccessBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<SuccessBean>>());
    }



    /**
     * 获取获利列表
     * @param page
     * @return
     */
    public static Observable<ResponseData<UserBonusIncomeListBean>> getBonusAddonList(int page) {
        // counts is fixed at 20, so a page is asked to hold up to 20 rows. With pages numbered
        // from 1, page 3 would cover rows 41 to 60, provided the server applies this count.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("counts",20);

        return OkGo.<ResponseData<UserBonusIncomeListBean>>post("http://api.example/happ/api/v1/agent/bonus/addonList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<UserBonusIncomeListBean>>() {
                    @Override
                    public ResponseData<UserBonusIncomeListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<UserBonusIncomeListBean>>() {}.getType();
                        ResponseData<UserBonusIncomeListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<UserBonusIncomeListBean>>());
    }


    /**
     * 获取消费列表 提现列表
     * @param page
     * @return
     */
    public static Observable<ResponseData<UserBonusApplyListBean>> getCasherList(int page) {
        // Uses the same fixed count of 20 per page as getBonusAddonList but posts to a different
        // endpoint and decodes into UserBonusApplyListBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("counts",20);

        return OkGo.<ResponseData<UserBonusApplyListBean>>post("http://api.example/happ/api/v1/agent/bonus/casherList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<UserBonusApplyListBean>>() {
                    @Override
                    public ResponseData<UserBonusApplyListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<UserBonusApplyListBean>>() {}.getType();
                        ResponseData<UserBonusApplyListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<UserBonusApplyListBean>>());
    }


    /**
     * 获取团队
     * @param type
     * @param page
     * @return
     */
    public static Observable<ResponseData<MyTeamListBean>> getTeamList(int type,int page) {
        // Sends type and page, both ints, to page through team members of the given type, decoded
        // into MyTeamListBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("type",type);

        return OkGo.<ResponseData<MyTeamListBean>>post("http://api.example/happ/api/v1/agent/teamList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<MyTeamListBean>>() {
                    @Override
                    public ResponseData<MyTeamListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<MyTeamListBean>>() {}.getType();
                        ResponseData<MyTeamListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<MyTeamListBean>>());
    }


    /**
     * 获取团队信息统计
     * @return
     */
    public static Observable<ResponseData<MyTeamNumBean>> getTeamStatistic() {
        // Empty-body request for the team totals, decoded into MyTeamNumBean.
        HashMap<String,Object> map = new HashMap<>();

        return OkGo.<ResponseData<MyTeamNumBean>>post("http://api.example/happ/api/v1/agent/teamStatistic").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<MyTeamNumBean>>() {
                    @Override
                    public ResponseData<MyTeamNumBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<MyTeamNumBean>>() {}.getType();
                        ResponseData<MyTeamNumBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<MyTeamNumBean>>());
    }



    /**
     * 获取收益统计
     * @return
     */
    public static Observable<ResponseData<MyHuimiPointsEvent>> getBonusStatistic() {
        // Empty-body request whose reply is decoded into MyHuimiPointsEvent. Gson fills that class
        // by field name like any other bean.
        HashMap<String,Object> map = new HashMap<>();

        return OkGo.<ResponseData<MyHuimiPointsEvent>>post("http://api.example/happ/api/v1/agent/bonusStatistic").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<MyHuimiPointsEvent>>() {
                    @Override
                    public ResponseData<MyHuimiPointsEvent> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<MyHuimiPointsEvent>>() {}.getType();
                        ResponseData<MyHuimiPointsEvent> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<MyHuimiPointsEvent>>());
    }

    /**
     * 上级代理信息
     * @return
     */
    public static Observable<ResponseData<MyAgentInfoBean>> getMyAgentInfo() {
        // Empty-body request decoded into MyAgentInfoBean.
        HashMap<String,Object> map = new HashMap<>();

        return OkGo.<ResponseData<MyAgentInfoBean>>post("http://api.example/happ/api/v1/agent/myAgentInfo").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<MyAgentInfoBean>>() {
                    @Override
                    public ResponseData<MyAgentInfoBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<MyAgentInfoBean>>() {}.getType();
                        ResponseData<MyAgentInfoBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<MyAgentInfoBean>>());
    }



    /**
     * 获取绑卡状态
     * @return
     */
    public static Observable<ResponseData<BankBindStatusBean>> getBankBindStatusRecord() {
        // Despite Record in its name, this sends an empty body and decodes a single
        // BankBindStatusBean. The paged history is fetched by getBankBindRecord.
        HashMap<String,Object> map = new HashMap<>();

        return OkGo.<ResponseData<BankBindStatusBean>>post("http://api.example/agent/api/v1/user/bankCard/get").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<BankBindStatusBean>>() {
                    @Override
                    public ResponseData<BankBindStatusBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<BankBindStatusBean>>() {}.getType();
                        ResponseData<BankBindStatusBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<BankBindStatusBean>>());
    }



    /**
     * 获取省份列表
     * @return
     */
    public static Observable<ResponseData<AddressListBean>> getAddressListForApp() {
        // Empty-body request for the address data, decoded into AddressListBean. It reads nothing
        // from CrossApp.
        HashMap<String,Object> map = new HashMap<>();

        return OkGo.<ResponseData<AddressListBean>>post("http://api.example/agent/api/v1/basic/getAddressListForApp").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<AddressListBean>>() {
                    @Override
                    public ResponseData<AddressListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<AddressListBean>>() {}.getType();
                        ResponseData<AddressListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<AddressListBean>>());
    }


    /**
     * 获取银行 列表
     * @param page
     * @param searchKey
     * @return
     */
    public static Observable<ResponseData<BankNameTypeBean>> getBankNameType(int page,String searchKey) {
        // Pages the bank list using page and searchKey and decodes the reply into
        // BankNameTypeBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("searchKey",searchKey);

        return OkGo.<ResponseData<BankNameTypeBean>>post("http://api.example/agent/api/v1/basic/getBankType").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<BankNameTypeBean>>() {
                    @Override
                    public ResponseData<BankNameTypeBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<BankNameTypeBean>>() {}.getType();
                        ResponseData<BankNameTypeBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<BankNameTypeBean>>());
    }


    /**
     * 获取开户银行
     * @param province
     * @param city
     * @param bankNo
     * @param searchKey
     * @param page
     * @return
     */
    public static Observable<ResponseData<BranchTypeBean>> getOpenBankType(String province, String city, String bankNo,
                                                                           String searchKey, int page) {
        // province, city and bankNo narrow the branch search together with searchKey and page.
        // These values come from the arguments, not from CrossApp, so this lookup does not depend
        // on the city selected elsewhere in the app.
        HashMap<String,Object> map = new HashMap<>();
        map.put("province",province);
        map.put("city",city);
        map.put("bankNo",bankNo);
        map.put("searchKey",searchKey);
        map.put("page",page);

        return OkGo.<ResponseData<BranchTypeBean>>post("http://api.example/agent/api/v1/basic/getUnionPayCodeList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<BranchTypeBean>>() {
                    @Override
                    public ResponseData<BranchTypeBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<BranchTypeBean>>() {}.getType();
                        ResponseData<BranchTypeBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<BranchTypeBean>>());
    }





    public static Observable<ResponseData<SuccessBean>> addOrChangeBankCard(String bankCardHolder, String bankCardNo, String bankNo, String bankName,
                                                                            String branchNo, String branchName, String branchProvCode, String branchProvName,
                                                                            String branchCityCode, String branchCityName) {
        // Ten String fields go out under keys equal to the parameter names. All ten share one
        // type, so swapping two neighbours, such as branchProvCode and branchProvName, still
        // compiles and sends each value under the other's key. The same request is used whether a
        // card is being added or changed.
        HashMap<String,Object> map = new HashMap<>();
        map.put("bankCardHolder",bankCardHolder);
        map.put("bankCardNo",bankCardNo);
        map.put("bankNo",bankNo);
        map.put("bankName",bankName);
        map.put("branchNo",branchNo);
        map.put("branchName",branchName);
        map.put("branchProvCode",branchProvCode);
        map.put("branchProvName",branchProvName);
        map.put("branchCityCode",branchCityCode);
        map.put("branchCityName",branchCityName);

        return OkGo.<ResponseData<SuccessBean>>post("http://api.example/agent/api/v1/user/bankCard/addOrChange").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<SuccessBean>>() {
                    @Override
                    public ResponseData<SuccessBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<SuccessBean>>() {}.getType();
                        ResponseData<SuccessBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<SuccessBean>>());
    }

    /**
     * 获取绑卡的记录列表
     * @param page
     * @return
     */
    public static Observable<ResponseData<BankBindStatusRecordListBean>> getBankBindRecord(int page) {
        // Pages the card-binding history by page only and decodes the reply into
        // BankBindStatusRecordListBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);

        return OkGo.<ResponseData<BankBindStatusRecordListBean>>post("http://api.example/agent/api/v1/user/bankCard/records/get").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<BankBindStatusRecordListBean>>() {
                    @Override
                    public ResponseData<BankBindStatusRecordListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<BankBindStatusRecordListBean>>() {}.getType();
                        ResponseData<BankBindStatusRecordListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<BankBindStatusRecordListBean>>());
    }


    /**
     * 获取代理收益
     * @param page
     * @param type
     * @param date_type
     * @param start_flag
     * @param end_flag
     * @return
     */
    public static Observable<ResponseData<MyBonusListBean>> getBonusList(int page, int type,
                                                                             int date_type, String start_flag, String end_flag) {
        // type and date_type are int codes set by the server. start_flag and end_flag are Strings
        // passed through as given, with no check on their format or order.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("type",type);
        map.put("date_type",date_type);
        map.put("start_flag",start_flag);
        map.put("end_flag",end_flag);

        return OkGo.<ResponseData<MyBonusListBean>>post("http://api.example/happ/api/v1/agent/bonusList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<MyBonusListBean>>() {
                    @Override
                    public ResponseData<MyBonusListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<MyBonusListBean>>() {}.getType();
                        ResponseData<MyBonusListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<MyBonusListBean>>());
    }


    /**
     * 获取代理收益 订单
     * @param page
     * @param type
     * @param date_type
     * @param date_flag
     * @param di_status
     * @return
     */
    public static Observable<ResponseData<MyPromoteDivideListBean>> getBonusOrderList(int page, int type,
                                                                         int date_type, String date_flag, int di_status) {
        // Differs from getBonusList by sending a single date_flag instead of a start and end pair
        // and by adding the int di_status filter. The reply is MyPromoteDivideListBean.
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("type",type);
        map.put("date_type",date_type);
        map.put("date_flag",date_flag);
        map.put("di_status",di_status);

        return OkGo.<ResponseData<MyPromoteDivideListBean>>post("http://api.example/happ/api/v1/agent/bonusOrderList").upRequestBody(
                ReqBody.getReqBody(map))
                .converter(new Converter<ResponseData<MyPromoteDivideListBean>>() {
                    @Override
                    public ResponseData<MyPromoteDivideListBean> convertResponse(Response response) throws Throwable {
                        Type type = new TypeToken<ResponseData<MyPromoteDivideListBean>>() {}.getType();
                        ResponseData<MyPromoteDivideListBean> data = gson.fromJson(response.body().string(), type);
                        return data;
                    }
                })
                .adapt(new ObservableBody<ResponseData<MyPromoteDivideListBean>>());
    }

}
