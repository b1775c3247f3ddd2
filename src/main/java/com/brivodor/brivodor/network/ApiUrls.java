/*
 * Holds, as public static final String constants, every absolute address listed for the app: web
 * pages routed after a # fragment, and HTTP API endpoints. The constants do nothing by themselves;
 * callers read them directly. Each is a compile-time constant, so Java copies its value into every
 * class that uses it, and editing a value here needs those classes recompiled too.
 */
package com.brivodor.brivodor.network;

public class ApiUrls {

    /**
     * Addresses with /#/ are single-page web routes under the huimiAppH5, merchantH5 or agentH5
     * roots, where everything after # is a client-side route the server never receives; addresses
     * with /api/v1/ are endpoints.
     */
    public static final String prodsAset = "http://app-host.example/huimiAppH5/#/pages/a-set/index";
    public static final String prodsCouponUrl = "http://app-host.example/huimiAppH5/#/pages/coupon/index";
    public static final String Share = "http://app-host.example/huimiAppH5/#/pages/share/index";
    public static final String JoinUs = "http://app-host.example/huimiAppH5/#/pages/open-profit/index";
    /**
     * The user agreement and privacy pages share the merchantH5 root with the merchant info and
     * store pages just below.
     */
    public static final String UserProtocolURL = "http://app-host.example/merchantH5/#/article/user";
    public static final String PrivacyProtocolURL = "http://app-host.example/merchantH5/#/article/secret";
    public static final String MerchantInfoURL = "http://app-host.example/merchantH5/#/merchant";
    public static final String MerchantStoresURL = "http://app-host.example/merchantH5/#/shop";
    /**
     * The only agentH5 route in this list.
     */
    public static final String MerchantCheckinH5URL = "http://app-host.example/agentH5/#/entry";
    public static final String HuiMiactivities = "http://app-host.example/huimiAppH5/#/pages/activity/index";
    /**
     * Unlike the routes around it, this stops at the huimiAppH5 root with a trailing slash and
     * carries no # route.
     */
    public static final String storeDetailUrl = "http://app-host.example/huimiAppH5/";
    public static final String ECGood = "http://app-host.example/huimiAppH5/#/pages/ec-goods/goods-info";
    /**
     * The order and pay lookups share the happ/api/v1 prefix; each constant spells out the full
     * address, so changing the host means editing every line that repeats it.
     */
    public static final String GetOrderList = "http://app-host.example/happ/api/v1/order/list";
    public static final String GetQrcodes = "http://app-host.example/happ/api/v1/order/qrcodes";
    public static final String GetOrderDetail = "http://app-host.example/happ/api/v1/order/detail";
    public static final String GetOrderPayQuery = "http://app-host.example/happ/api/v1/pay/query";
    public static final String goGetMore = "http://app-host.example/huimiAppH5/#/pages/order/index";
    /**
     * The only constant on a second host, and a login page rather than a # route or API path.
     */
    public static final String CREDIT_CARD = "http://card-host.example/h5/login";

    /**
     * Merchant-centre web route on the same huimiAppH5 root as the pages above.
     */
    public static final String MCHTCenter = "http://app-host.example/huimiAppH5/#/pages/merchant-center/index";

    public static final String comment = "http://app-host.example/huimiAppH5/#/pages/evaluate/index";
    /**
     * From here to getDefaultConf, happ/api/v1 paths fall into basic (search, categories, logins,
     * registration, SMS code, banner, default config), appUser (favourites, token login, password
     * change) and agent (bonus, casher, team) groups.
     */
    public static final String GetFavorites = "http://app-host.example/happ/api/v1/appUser/favorite/list";
    public static final String deleteFavorites = "http://app-host.example/happ/api/v1/appUser/favorite/cancelMany";
    public static final String GetCategoryQuery = "http://app-host.example/happ/api/v1/basic/categoryQuery";
    public static final String GetServiceCityArea = "http://app-host.example/happ/api/v1/basic/serviceCityArea";
    public static final String GetSearchStoreList = "http://app-host.example/happ/api/v1/basic/search";
    public static final String GetHotStoreOrprodslist = "http://app-host.example/happ/api/v1/basic/hotstoreOrprodslist";
    public static final String GetHomeHotCategory = "http://app-host.example/happ/api/v1/basic/categoryInfo";
    public static final String GetCategoryVersion = "http://app-host.example/happ/api/v1/basic/categoryVersion";
    /**
     * Password, SMS-code and registration logins sit under basic, while tokenLogin sits under
     * appUser.
     */
    public static final String login_api = "http://app-host.example/happ/api/v1/basic/LoginByPassword";
    public static final String tokenLogin = "http://app-host.example/happ/api/v1/appUser/tokenLogin";
    public static final String smslogin_api = "http://app-host.example/happ/api/v1/basic/LoginByCode";
    public static final String sendVerificationCode_api = "http://app-host.example/happ/api/v1/basic/getSmsCode";
    public static final String register_api = "http://app-host.example/happ/api/v1/basic/RegisterByCode";
    /**
     * Changing a password is an appUser call; resetting one is a basic call.
     */
    public static final String changepassword_api = "http://app-host.example/happ/api/v1/appUser/modifyPwd";
    public static final String resetpassword_api = "http://app-host.example/happ/api/v1/basic/resetPwd";
    public static final String GetActBanner = "http://app-host.example/happ/api/v1/basic/mainPageActivityInfo";
    public static final String getCategoryJsonFile = "http://app-host.example/happ/api/v1/basic/getCategoryJsonFile";
    public static final String getBonusAddonList = "http://app-host.example/happ/api/v1/agent/bonus/addonList";
    public static final String getBonusList = "http://app-host.example/happ/api/v1/agent/bonusList";
    public static final String getBonusOrderList = "http://app-host.example/happ/api/v1/agent/bonusOrderList";
    public static final String getBonusStatistic = "http://app-host.example/happ/api/v1/agent/bonusStatistic";
    public static final String getCasherApply = "http://app-host.example/happ/api/v1/agent/bonus/casherApply";
    public static final String getCasherList = "http://app-host.example/happ/api/v1/agent/bonus/casherList";
    public static final String getDefaultConf = "http://app-host.example/happ/api/v1/basic/getDefaultConf";
    /**
     * The agent/api/v1 root starts here, with user/bankCard, basic and merchant paths, interleaved
     * with the remaining happ agent endpoints.
     */
    public static final String addOrChangeBankCard = "http://app-host.example/agent/api/v1/user/bankCard/addOrChange";//增加或者变更银行卡
    public static final String getMyAgentInfo = "http://app-host.example/happ/api/v1/agent/myAgentInfo";
    public static final String getTeamList = "http://app-host.example/happ/api/v1/agent/teamList";
    public static final String getTeamStatistic = "http://app-host.example/happ/api/v1/agent/teamStatistic";
    public static final String getBankBindStatusRecord = "http://app-host.example/agent/api/v1/user/bankCard/get";//银行卡绑定状态记录-用于绑定解绑反显详细信息
    public static final String getBankBindRecord = "http://app-host.example/agent/api/v1/user/bankCard/records/get";//银行卡绑定解绑记录
    public static final String getOpenBankType = "http://app-host.example/agent/api/v1/basic/getUnionPayCodeList";//银行开户行
    public static final String getBankNameType = "http://app-host.example/agent/api/v1/basic/getBankType";//银行id 简称 等信息
    public static final String getAddressListForApp = "http://app-host.example/agent/api/v1/basic/getAddressListForApp";//获取地区列表
    public static final String getMerchantApplyList = "http://app-host.example/agent/api/v1/merchant/apply/getMerchantApplyList";//商户申请记录
    public static final String getApplyInfoList = "http://app-host.example/agent/api/v1/merchant/getApplyInfoList";//商户申请信息
    public static final String getdeleteApplyInfo = "http://app-host.example/agent/api/v1/merchant/apply/deleteApplyInfo";//删除商户申请信息


    /**
     * Agent-side merchant and device management on agent/api/v1; getMindDevices and getMchtList
     * use myDevice paths, the rest use merchant paths.
     */
    public static final String getMchtManageDetail = "http://app-host.example/agent/api/v1/merchant/merchantDetailInfo";//代理商商户详情
    public static final String getMchtDeviceMesDetail = "http://app-host.example/agent/api/v1/merchant/deviceInfoList";//商户设备详情列表
    public static final String getMchtManageList = "http://app-host.example/agent/api/v1/merchant/merchantlist";//代理商商户管理列表
    public static final String getMchtStoreMes = "http://app-host.example/agent/api/v1/merchant/storeList";//代理商商户门店信息
    public static final String getMindDevices = "http://app-host.example/agent/api/v1/myDevice/devicelist";//代理商设备管理
    public static final String bindMchtDevice = "http://app-host.example/agent/api/v1/merchant/bindDevice";//代理商绑定设备
    public static final String addMchtDevice = "http://app-host.example/agent/api/v1/merchant/devicelist";//代理商机具查询
    public static final String getMchtList = "http://app-host.example/agent/api/v1/myDevice/getMerchantList";//代理商设备管理商户列表
    /**
     * The merchantMntApp root covers device and store management here, then orders, statements and
     * refunds below.
     */
    public static final String addDevice = "http://app-host.example/merchantMntApp/api/v1/device/add";//增加设备（机具）
    public static final String updateDevice = "http://app-host.example/merchantMntApp/api/v1/device/update";//修改设备（机具）
    public static final String getDevicesList = "http://app-host.example/merchantMntApp/api/v1/device/getList";//获取设备列表
    public static final String getStoreList = "http://app-host.example/merchantMntApp/api/v1/device/storeList";//获取门店列表
    public static final String getSearchDeviceList = "http://app-host.example/merchantMntApp/api/v1/device/deviceList";//搜索设备列表
    public static final String getHomeBillData = "http://app-host.example/merchantMntApp/api/v1/order/getOrderList";//商户首页


    /**
     * A different path from getHomeBillData above: getOrderListData rather than getOrderList.
     */
    public static final String getBillData = "http://app-host.example/merchantMntApp/api/v1/order/getOrderListData";//商户销量汇总
    public static final String getBill_Reconciliation = "http://app-host.example/merchantMntApp/api/v1/order/reportList";//商户对账单
    /**
     * The refund lookup and the refund request are both merchantMntApp calls; the two constants
     * after them are huimiAppH5 web routes, not API calls.
     */
    public static final String getRefundOrderInfo = "http://app-host.example/merchantMntApp/api/v1/refund/OrderInfo";//退款订单信息
    public static final String goRefund = "http://app-host.example/merchantMntApp/api/v1/refund/refund";//商户退款请求


    /**
     * The apply and progress pages share the refund-oder route and differ only in apply versus
     * detail.
     */
    public static final String applyRefund = "http://app-host.example/huimiAppH5/#/pages/refund-oder/apply";//生成退款单二维码
    public static final String goRefundProgress = "http://app-host.example/huimiAppH5/#/pages/refund-oder/detail";//退款进度

    /**
     * The version check lives on the agent/api/v1 root under system.
     */
    public static final String updateApp = "http://app-host.example/agent/api/v1/system/getLatestVersion";//获取最新版本
}
