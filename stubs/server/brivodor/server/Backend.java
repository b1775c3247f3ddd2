/*
 * Serves the app's requests from in-memory JSON tables. The constructor turns each table given as
 * cols plus rows into an array of objects keyed by column name, then registers every path with its
 * endpoint and access flags. handle parses the body as JSON or as a form-encoded string, looks up
 * the caller through the token map, applies the flags and wraps the endpoint's result. Endpoints
 * share db, whose rows they change in place, along with the pending SMS codes and session tokens,
 * so a code or token made by one call is checked by a later one. handle is synchronized, so
 * requests through it run one at a time; a Fail becomes its own code and message, and any other
 * runtime error becomes code 500.
 */
package brivodor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * State and endpoints of the stand-in backend (not app code). Every table of data.json is a JSON array in {@link #db};
 * each endpoint reads the request body and the logged-in user and answers from, or writes to, those tables.
 * Envelope: {"code":0,"message":"...","data":...}; code -1 = missing/unknown token (the app's "log in again"),
 * code 1 = refused (message says why). Times are "yyyy-MM-dd HH:mm:ss" in the data, epoch seconds where the beans
 * hold ints; shop amounts are yuan strings, merchant bill amounts cents.
 */
public final class Backend {
    static final int PUB = 0, LOGIN = 1, AGENT = 2, MCHT = 4, STR = 8;
    private static final String H = "/happ/api/v1/", A = "/agent/api/v1/", M = "/merchantMntApp/api/v1/";
    private static final String[] CARD = {"bankCardHolder", "bankCardNo", "bankNo", "bankName", "branchNo", "branchName",
            "branchProvCode", "branchProvName", "branchCityCode", "branchCityName"};
    private static final String[] BONUS_TYPES = {"", "会员平台订单获取惠特值", "会员收银订单获取惠特值", "商户平台订单获取惠特值",
            "商户收银订单获取惠特值", "持续管理补贴获取惠特值", "推广伙伴获取惠特值", "会员线上消费奖励", "推广商品奖励"};
    private static final TimeZone TZ = TimeZone.getTimeZone("Asia/Shanghai");

    interface Ep {
        Object run(JsonObject body, JsonObject user) throws Fail;
    }

    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The whole state: the tables of data.json plus what the endpoints wrote. */
    public final JsonObject db;
    /** phone -> last code made (kept for tests); {@link #pending}: codes not used yet. */
    final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final Map<String, String> pending = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, Ep> eps = new HashMap<>();
    private final Map<String, Integer> flags = new HashMap<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private String token;
    private int seq = 1;

    Backend(JsonObject data) {
        db = data;
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(db.entrySet())) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("cols")) {
                JsonArray cols = e.getValue().getAsJsonObject().getAsJsonArray("cols"), rows = new JsonArray();
                for (JsonElement r : e.getValue().getAsJsonObject().getAsJsonArray("rows")) {
                    JsonObject o = new JsonObject();
                    for (int i = 0; i < cols.size(); i++) {
                        o.add(cols.get(i).getAsString(), r.getAsJsonArray().get(i));
                    }
                    rows.add(o);
                }
                db.add(e.getKey(), rows);
            }
        }
        routes();
    }

    /** Answers one request; null when no endpoint has this path. */
    synchronized String handle(String host, String path, String token, String body) {
        if ("api.app.example".equals(host) && path.endsWith("/basic/getCategoryJsonFile")) {
            return gson.toJson(categoryFile());
        }
        Ep ep = eps.get(path);
        if (ep == null) {
            return null;
        }
        int f = flags.get(path);
        JsonObject res = o("code", 0, "message", "success");
        try {
            JsonObject b = parse(body);
            this.token = token;
            JsonObject u = token == null ? null : user(tokens.get(token));
            if ((f & (LOGIN | AGENT | MCHT)) != 0 && u == null) {
                throw new Fail(-1, "登录已失效，请重新登录");
            }
            refuse((f & AGENT) != 0 && n(u, "level") <= 0 || (f & MCHT) != 0 && (n(u, "mStatus") < 2 || s(u, "merchantId").isEmpty()),
                    "还没有开通该权限哦!");
            res.add("data", j(ep.run(b, u)));
        } catch (Fail e) {
            res = o("code", e.code, "message", e.getMessage(), "data", (f & STR) == 0 ? new JsonObject() : null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = o("code", 500, "message", "服务器异常: " + e);
        }
        return gson.toJson(res);
    }

    private void on(String path, int flag, Ep ep) {
        eps.put(path, ep);
        flags.put(path, flag);
    }

    private void routes() {
        // ---- account
        on(H + "basic/getSmsCode", STR, (b, u) -> {
            String phone = phone(b);
            // No SMS is sent. The code is a random number from 0 to 999999, zero-padded to six
            // digits (42 gives 000042). It is printed to standard output and kept in pending,
            // where checkCode accepts it once and then removes it, and also in sentCodes, which
            // keeps it.
            String code = String.format("%06d", random.nextInt(1000000));
            pending.put(phone, code);
            sentCodes.put(phone, code);
            System.out.println("[stand-in backend] SMS code for " + phone + ": " + code);
            return "验证码已发送";
        });
        on(H + "basic/LoginByPassword", PUB, (b, u) -> {
            JsonObject user = account(s(b, "phone"));
            refuse(s(user, "password").isEmpty() || !s(user, "password").equals(s(b, "password")), "密码错误");
            return session(user);
        });
        on(H + "basic/LoginByCode", PUB, (b, u) -> {
            JsonObject user = account(s(b, "phone"));
            checkCode(s(b, "phone"), s(b, "smsCode"));
            return session(user);
        });
        on(H + "appUser/tokenLogin", LOGIN, (b, u) -> loginBean(u, token));
        on(H + "appUser/modifyPwd", LOGIN, (b, u) -> {
            refuse(!s(u, "phone").equals(s(b, "phone")), "手机号与当前账号不符");
            return setPassword(u, b);
        });
        on(H + "basic/resetPwd", PUB, (b, u) -> {
            setPassword(account(s(b, "phone")), b);
            return loginBean(user(s(b, "phone")), null);
        });
        on(H + "basic/RegisterByCode", PUB, (b, u) -> {
            String phone = phone(b), inviter = s(b, "agentPhone");
            refuse(user(phone) != null, "该手机号已注册");
            refuse(user(inviter) == null, "邀请人不存在");
            checkCode(phone, s(b, "smsCode"));
            JsonObject nu = o("phone", phone, "password", "", "name", "用户" + phone.substring(7), "level", 0,
                    "level_name", "普通会员", "aStatus", 0, "mStatus", 0, "merchantId", "", "inviter", inviter, "created", now());
            arr("users").add(nu);
            return loginBean(nu, null);
        });
        on(A + "system/getLatestVersion", PUB, (b, u) -> db.get("version"));

        // ---- home, nearby, category, search
        on(H + "basic/serviceCityArea", PUB, (b, u) -> o("cityList", db.get("cities")));
        on(H + "basic/getDefaultConf", PUB, (b, u) -> o("default_city", find("cities", "citycode", s(db, "defaultCity"))));
        on(H + "basic/categoryVersion", PUB, (b, u) -> o("version", s(db, "categoryVersion")));
        on(H + "basic/getCategoryJsonFile", PUB, (b, u) -> categoryFile());
        on(H + "basic/categoryInfo", PUB, (b, u) -> o("firstLevel", hotCategories("first", 1), "secodLevel", hotCategories("second", 2)));
        on(H + "basic/hotstoreOrprodslist", PUB, (b, u) -> page(feed(b, true, s(b, "cateGoryCode"), ""), b, 10, "list"));
        on(H + "basic/categoryQuery", PUB, (b, u) -> page(feed(b, false, s(b, "cateGoryCode"), ""), b, 10, "stores"));
        on(H + "basic/search", PUB, (b, u) -> page(feed(b, false, s(b, "category"), s(b, "searchKey")), b, 10, "stores"));
        on(H + "basic/mainPageActivityInfo", PUB, (b, u) -> {
            JsonArray main = new JsonArray(), slave = new JsonArray();
            for (JsonObject r : t("banners")) {
                if (n(r, "position") == n(b, "postion") && s(r, "categoryCode").equals(s(b, "categoryCode"))
                        && (s(r, "city").isEmpty() || s(r, "city").equals(s(b, "cityCode")))) {
                    ("main".equals(s(r, "slot")) ? main : slave).add(
                            o("icon", s(r, "icon"), "target_type", n(r, "target_type"), "target_content", s(r, "target_content")));
                }
            }
            return o("mainBanner", o("content", main), "slaveBanner", o("content", slave));
        });

        // ---- shopper: orders, favourites
        on(H + "order/list", LOGIN, (b, u) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject od : mine("orders", "user", u)) {
                JsonObject r = orderRow(od);
                if ((n(b, "status") == 0 || n(od, "simple_status") == n(b, "status"))
                        && like(s(b, "search_key"), s(r, "order_desc"), s(od, "order_no"))) {
                    l.add(r);
                }
            }
            return page(desc(l, "buy_at"), b, 10, "list");
        });
        on(H + "order/detail", LOGIN, (b, u) -> {
            JsonObject od = order(b, u), r = orderRow(od), p = find("products", "id", s(od, "goods"));
            JsonObject st = find("stores", "id", s(p, "storeId"));
            boolean paid = n(od, "pay_status") == 3;
            r.addProperty("pay_way", n(od, "pay_way"));
            r.addProperty("payed_amount", paid ? s(r, "total_amount") : "0.00");
            r.addProperty("payed_time", paid ? s(od, "buy_at") : "");
            r.addProperty("third_order_id", paid ? "4200" + s(od, "order_no") : "");
            r.addProperty("user_phone", s(u, "phone"));
            r.add("addr", o("receiver", s(u, "name"), "address_desc", s(st, "address")));
            r.add("unused_ticket_list", tickets(od, false, false));
            r.add("used_ticket_list", tickets(od, true, false));
            return o("order", r, "goods", o("id", s(p, "id"), "name", s(p, "name"), "type", goodsType(p), "top_pic_url", s(p, "pic"),
                    "active_price", s(p, "price"), "sales_count", n(p, "sales"), "single_client_buy_limit", n(p, "limit"),
                    "is_order", p.get("isOrder"), "use_date", java.util.Arrays.asList(s(od, "buy_at").substring(0, 10), s(od, "goods_end_at")),
                    "use_days", s(p, "useDays"), "use_hours", s(p, "useHours"), "notes", s(p, "notes")),
                    "store", o("id", s(st, "id"), "name", s(st, "name"), "address", s(st, "address"),
                            "business_hours", s(st, "hours"), "contact_phone", s(st, "phone")));
        });
        on(H + "pay/query", LOGIN, (b, u) -> o("order_id", s(b, "order_id"), "pay_status", n(order(b, u), "pay_status")));
        on(H + "order/qrcodes", LOGIN, (b, u) -> {
            JsonObject od = order(b, u), r = orderRow(od);
            return o("order_desc", s(r, "order_desc"), "goods_end_at", s(od, "goods_end_at"),
                    "unused_ticket_list", tickets(od, false, true), "used_ticket_list", tickets(od, true, false));
        });
        on(H + "appUser/favorite/list", LOGIN, (b, u) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : mine("favorites", "user", u)) {
                JsonObject st = find("stores", "id", s(f, "store_id")), p = find("products", "id", s(f, "goods_id"));
                l.add(o("id", s(f, "id"), "type", n(f, "type"), "store_id", s(f, "store_id"), "goods_id", s(f, "goods_id"),
                        "store_name", s(st, "name"), "goods_name", s(p, "name"), "goods_active_price", s(p, "price"),
                        "pic_url", s(p != null ? p : st, "pic"), "business_hours", s(st, "hours"), "per_consume", s(st, "perConsumption"),
                        "score", s(st, "score"), "store_tags", st.get("tags"), "prodUseRules", s(p, "useRules")));
            }
            return page(l, b, 10, "list");
        });
        on(H + "appUser/favorite/cancelMany", LOGIN | STR, (b, u) -> {
            Set<String> ids = new HashSet<>();
            JsonElement e = b.get("ids");
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    ids.add(x.getAsString());
                }
            } else if (e != null && !e.isJsonNull()) {
                Collections.addAll(ids, e.getAsString().split("[\\s,\\[\\]\"]+"));
            }
            int count = 0;
            for (JsonObject f : mine("favorites", "user", u)) {
                if (ids.contains(s(f, "id"))) {
                    arr("favorites").remove(f);
                    count++;
                }
            }
            refuse(count == 0, "收藏不存在");
            return "已取消" + count + "个收藏";
        });

        // ---- promoter: team, points, withdrawals, referrers
        on(H + "agent/teamStatistic", LOGIN, (b, u) -> {
            List<JsonObject> di = team(u, true), all = team(u, false);
            return o("di_team_counts", merchants(di, false).size(), "in_di_team_counts", merchants(all, false).size(),
                    "di_mcht_team_counts", merchants(di, true).size(), "in_di_mcht_team_counts", merchants(all, true).size(),
                    "di_total_counts", all.size());
        });
        on(H + "agent/teamList", LOGIN, (b, u) -> page(map(desc(merchants(team(u, false), n(b, "type") == 2), "created"),
                m -> o("type", n(b, "type"), "levelName", s(m, "level_name"), "name", s(m, "name"), "phone", s(m, "phone"),
                        "created_at", s(m, "created"))), b, 10, "list"));
        on(H + "agent/bonusStatistic", LOGIN, (b, u) -> {
            Map<Integer, double[]> byType = new TreeMap<>();
            for (JsonObject r : mine("bonuses", "user", u)) {
                byType.computeIfAbsent(n(r, "type"), k -> new double[6])[n(r, "kind")] += d(r, "amount");
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, double[]> e : byType.entrySet()) {
                double[] k = e.getValue();
                list.add(o("type", e.getKey(), "di_bonus", money(k[1]), "in_di_bonus", money(k[2]), "extra_bonus", money(k[3]),
                        "mcht_order_bonus", money(k[4]), "receipt_order_bonus", money(k[5]),
                        "total_bonus", money(k[1] + k[2] + k[3] + k[4] + k[5]), "is_show", true));
            }
            double[] p = purse(u);
            JsonObject conf = db.getAsJsonObject("bonusConf");
            return o("total_bonus", money(p[0]), "valid_bonus", money(p[1]), "lock_bonus", money(p[2]),
                    "bonus_fee", s(conf, "bonus_fee"), "min_bonus", s(conf, "min_bonus"), "lock_status", 0, "bonus_list", list);
        });
        on(H + "agent/bonusList", LOGIN, (b, u) -> {
            int len = n(b, "date_type") == 2 ? 7 : 10;
            Map<String, List<JsonObject>> g = new TreeMap<>(Collections.reverseOrder());
            for (JsonObject r : mine("bonuses", "user", u)) {
                String k = s(r, "time").substring(0, len);
                if (n(r, "type") == n(b, "type") && within(k, s(b, "start_flag"), s(b, "end_flag"))) {
                    g.computeIfAbsent(k, x -> new ArrayList<>()).add(r);
                }
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : g.entrySet()) {
                JsonObject row = o("date_flag", e.getKey(), "total_bonus", money(sum(e.getValue(), "amount")));
                String[] names = {"di_bonus_detail", "in_di_bonus_detail", "extra_bonus_detail", "mcht_order_bonus_detail", "receipt_order_bonus_detail"};
                for (int kind = 1; kind <= 5; kind++) {
                    List<JsonObject> rs = new ArrayList<>();
                    Set<String> users = new HashSet<>();
                    for (JsonObject r : e.getValue()) {
                        if (n(r, "kind") == kind) {
                            rs.add(r);
                            users.add(s(r, "source"));
                        }
                    }
                    row.add(names[kind - 1], o("bonus", money(sum(rs, "amount")), "order_amount", money(sum(rs, "order_amount")),
                            "order_count", rs.size(), "user_count", users.size()));
                }
                l.add(row);
            }
            return page(l, b, 10, "list");
        });
        on(H + "agent/bonusOrderList", LOGIN, (b, u) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : mine("bonuses", "user", u)) {
                int kind = n(r, "kind");
                if (n(r, "type") == n(b, "type") && s(r, "time").startsWith(s(b, "date_flag"))
                        && (n(b, "type") == 5 ? kind >= 4 : kind == Math.max(1, n(b, "di_status")))) {
                    JsonObject src = user(s(r, "source"));
                    l.add(o("order_no", s(r, "order_no"), "created_at", s(r, "time"), "order_amount", s(r, "order_amount"),
                            "order_type", n(r, "order_type"), "type", n(r, "type"), "bonus", s(r, "amount"),
                            "bonus_source_name", src == null ? "" : s(src, "name")));
                }
            }
            return page(desc(l, "created_at"), b, 10, "list");
        });
        on(H + "agent/bonus/addonList", LOGIN, (b, u) -> {
            List<JsonObject> l = new ArrayList<>();
            double total = 0;
            for (JsonObject r : asc(mine("bonuses", "user", u), "time")) {
                total += d(r, "amount");
                l.add(0, o("totalBonus", money(total), "dateflag", s(r, "time"), "addonBonus", s(r, "amount"),
                        "desc", BONUS_TYPES[Math.min(n(r, "type"), 8)]));
            }
            return page(l, b, 20, "list");
        });
        on(H + "agent/bonus/casherList", LOGIN, (b, u) -> page(map(desc(mine("withdrawals", "user", u), "time"),
                w -> o("errMsg", s(w, "errMsg"), "status", n(w, "status"), "totalBonus", s(w, "bonus"),
                        "casherBonus", money(d(w, "bonus") * (1 - d(db.getAsJsonObject("bonusConf"), "bonus_fee") / 100)),
                        "dateflag", s(w, "time"))), b, 20, "list"));
        on(H + "agent/bonus/casherApply", LOGIN, (b, u) -> {
            double amount = number(s(b, "bonus")), min = d(db.getAsJsonObject("bonusConf"), "min_bonus");
            JsonObject card = card(u, "cur");
            refuse(card == null || n(card, "status") != 2 && n(card, "status") != 5, "您还没有绑定银行卡哦");
            refuse(!(amount >= min), "不满足最低提现额");
            refuse(amount > purse(u)[1] + 1e-9, "您的余额不足");
            arr("withdrawals").add(o("user", s(u, "phone"), "bonus", money(amount), "status", 1, "time", now(), "errMsg", ""));
            return new JsonObject();
        });
        on(H + "agent/myAgentInfo", LOGIN, (b, u) -> {
            JsonObject inviter = user(s(u, "inviter")), m = find("merchants", "merchantId", s(u, "merchantId"));
            JsonObject agent = m == null ? null : user(s(m, "agent"));
            return o("user_agent_show", inviter != null, "user_agent_id", s(inviter, "phone"), "user_agent_name", s(inviter, "name"),
                    "user_agent_phone", s(inviter, "phone"), "merchant_agent_show", agent != null, "merchant_agent_id", s(agent, "phone"),
                    "merchant_agent_name", s(agent, "name"), "merchant_agent_phone", s(agent, "phone"));
        });

        // ---- bank card (promoter)
        on(A + "user/bankCard/get", LOGIN, (b, u) -> o("cur", card(u, "cur"), "new", card(u, "new")));
        on(A + "user/bankCard/records/get", LOGIN, (b, u) -> page(map(desc(mine("bankCards", "user", u), "time"),
                c -> with(c, "createdAt", stamp(s(c, "time")))), b, 10, "list"));
        on(A + "user/bankCard/addOrChange", LOGIN, (b, u) -> {
            JsonObject cur = card(u, "cur"), pendingCard = card(u, "new");
            int cs = cur == null ? 0 : n(cur, "status");
            refuse(cs == 1 || pendingCard != null && n(pendingCard, "status") == 4, "银行卡正在审核中，请勿重复提交");
            JsonObject row = o("user", s(u, "phone"), "slot", "cur", "status", 2, "auditMsg", "", "time", now());
            for (String k : CARD) {
                row.addProperty(k, s(b, k));
            }
            refuse(s(b, "bankCardNo").length() < 8 || s(b, "bankCardHolder").isEmpty() || s(b, "bankNo").isEmpty(), "银行卡信息不完整");
            if (cs == 2 || cs == 5) {
                row.addProperty("slot", "new");
                row.addProperty("status", 4);
            } else if (cur != null) {
                cur.addProperty("slot", "old");
            }
            arr("bankCards").add(row);
            return new JsonObject();
        });
        on(A + "basic/getAddressListForApp", PUB, (b, u) -> o("list", db.get("provinces")));
        on(A + "basic/getBankType", PUB, (b, u) -> page(filter(t("banks"), r -> like(s(b, "searchKey"), s(r, "name"))), b, 20, "list"));
        on(A + "basic/getUnionPayCodeList", PUB, (b, u) -> page(filter(t("branches"), r -> like(s(b, "searchKey"), s(r, "name"))
                && (s(b, "bankNo").isEmpty() || s(b, "bankNo").equals(s(r, "bankNo")))
                && (s(b, "city").isEmpty() || s(b, "city").equals(s(r, "city")))), b, 20, "list"));

        // ---- agent: merchants, entry applications, devices
        on(A + "merchant/apply/getMerchantApplyList", AGENT, (b, u) -> page(map(agentMerchants(u, s(b, "searchKey")), this::merchantRow), b, 10, "list"));
        on(A + "merchant/merchantlist", AGENT, (b, u) -> page(map(agentMerchants(u, s(b, "searchKey")), this::merchantRow), b, 10, "list"));
        on(A + "myDevice/getMerchantList", AGENT, (b, u) -> page(map(agentMerchants(u, s(b, "searchKey")), this::merchantRow), b, 10, "list"));
        on(A + "merchant/merchantDetailInfo", AGENT, (b, u) -> {
            String id = s(agentMerchant(u, s(b, "merchantId")), "merchantId");
            double cents = 0;
            for (JsonObject r : bills(id)) {
                cents += (n(r, "orderType") == 1 ? 1 : -1) * d(r, "transAmount");
            }
            return o("merchantId", id, "amount", money(cents / 100), "applyCount", filter(t("applications"), a -> s(a, "merchantId").equals(id)).size(),
                    "deviceCount", filter(t("devices"), x -> s(x, "merchantId").equals(id)).size(),
                    "storeCount", filter(t("stores"), x -> s(x, "merchantId").equals(id)).size());
        });
        on(A + "merchant/storeList", AGENT, (b, u) -> {
            String id = s(agentMerchant(u, s(b, "merchantId")), "merchantId");
            return page(map(desc(filter(t("stores"), x -> s(x, "merchantId").equals(id)), "created"), this::storeRow), b, 10, "list");
        });
        on(A + "merchant/getApplyInfoList", AGENT, (b, u) -> page(map(desc(filter(mine("applications", "agent", u), a ->
                (n(b, "status") == 0 || n(a, "status") == n(b, "status"))
                        && (s(b, "mainUserId").isEmpty() || s(b, "mainUserId").equals(s(a, "merchantId")))
                        && like(s(b, "searchKey"), s(a, "merchantSimpleName"), s(a, "phoneNumber"),
                        s(find("merchants", "merchantId", s(a, "merchantId")), "merchantName"))), "created"),
                a -> with(a, "createTime", stamp(s(a, "created")), "remark", s(a, "remark"), "mainUserId", s(a, "merchantId"))), b, 10, "list"));
        on(A + "merchant/apply/deleteApplyInfo", AGENT, (b, u) -> {
            JsonObject a = find("applications", "id", s(b, "id"));
            refuse(a == null || !s(a, "agent").equals(s(u, "phone")), "进件不存在");
            refuse(n(a, "status") != 1 && n(a, "status") != 2, "审核中或已通过的进件不能删除");
            arr("applications").remove(a);
            return new JsonObject();
        });
        on(A + "myDevice/devicelist", AGENT, (b, u) -> page(map(filter(mine("devices", "agent", u), x ->
                (n(b, "state") == 0 || (n(b, "state") == 1) == !s(x, "merchantId").isEmpty()) && like(s(b, "searchKey"), s(x, "devSn"))),
                this::deviceRow), b, 10, "list"));
        on(A + "merchant/devicelist", AGENT, (b, u) -> {
            agentMerchant(u, s(b, "merchantId"));
            return page(map(filter(mine("devices", "agent", u), x -> s(x, "merchantId").isEmpty() && like(s(b, "searchKey"), s(x, "devSn"))
                    && (n(b, "deviceType") == 0 || n(b, "deviceType") == n(x, "type"))), this::deviceRow), b, 10, "list");
        });
        on(A + "merchant/bindDevice", AGENT | STR, (b, u) -> {
            JsonObject m = agentMerchant(u, s(b, "merchantId")), dev = find("devices", "id", s(b, "deviceId"));
            refuse(dev == null || !s(dev, "agent").equals(s(u, "phone")), "设备不存在");
            refuse(!s(dev, "merchantId").isEmpty(), "设备已绑定商户");
            List<JsonObject> stores = filter(t("stores"), x -> s(x, "merchantId").equals(s(m, "merchantId")));
            dev.addProperty("merchantId", s(m, "merchantId"));
            dev.addProperty("storeId", stores.isEmpty() ? "" : s(stores.get(0), "id"));
            dev.addProperty("bindAt", now());
            return "绑定成功";
        });
        on(A + "merchant/deviceInfoList", AGENT, (b, u) -> {
            String id = s(agentMerchant(u, s(b, "merchantId")), "merchantId");
            return page(map(desc(filter(t("devices"), x -> s(x, "merchantId").equals(id)), "bindAt"), this::deviceRow), b, 10, "list");
        });

        // ---- merchant console: stores, devices, bills, reconciliation, refunds
        on(M + "device/storeList", MCHT, (b, u) -> page(map(filter(t("stores"), x -> s(x, "merchantId").equals(s(u, "merchantId"))),
                this::storeRow), b, 100, "list"));
        on(M + "device/deviceList", MCHT, (b, u) -> page(t("deviceTypes"), b, 100, "list"));
        on(M + "device/getList", MCHT, (b, u) -> page(map(filter(t("devices"), x -> s(x, "merchantId").equals(s(u, "merchantId"))
                && (n(b, "type") == 0 || n(b, "type") == n(x, "type")) && (s(b, "storeId").isEmpty() || s(b, "storeId").equals(s(x, "storeId")))
                && like(s(b, "searchKey"), s(x, "devSn"))), this::deviceRow), b, 10, "list"));
        on(M + "device/add", MCHT, (b, u) -> {
            JsonObject st = merchantStore(u, s(b, "storeId")), dev = find("devices", "devSn", s(b, "devSn").trim());
            refuse(dev == null, "设备不存在，请核对SN号");
            refuse(!s(dev, "merchantId").isEmpty(), s(dev, "merchantId").equals(s(u, "merchantId")) ? "设备已添加" : "设备已被其他商户绑定");
            dev.addProperty("merchantId", s(u, "merchantId"));
            dev.addProperty("storeId", s(st, "id"));
            dev.addProperty("bindAt", now());
            return new JsonObject();
        });
        on(M + "device/update", MCHT, (b, u) -> {
            JsonObject st = merchantStore(u, s(b, "storeId")), dev = find("devices", "devSn", s(b, "devSn"));
            refuse(dev == null || !s(dev, "merchantId").equals(s(u, "merchantId")), "设备不存在");
            dev.addProperty("storeId", s(st, "id"));
            return new JsonObject();
        });
        on(M + "order/getOrderList", MCHT, (b, u) -> page(filter(bills(s(u, "merchantId")), r -> (n(b, "orderType") == 0 || n(b, "orderType") == n(r, "orderType"))
                && (s(b, "storeId").isEmpty() || s(b, "storeId").equals(s(r, "storeId"))) && s(r, "time").startsWith(s(b, "day"))), b, 25, "list"));
        on(M + "order/getOrderListData", MCHT, (b, u) -> {
            Map<String, double[]> g = new TreeMap<>(Collections.reverseOrder());
            for (JsonObject r : bills(s(u, "merchantId"))) {
                if (n(r, "orderType") == Math.max(1, n(b, "orderType")) && (s(b, "storeId").isEmpty() || s(b, "storeId").equals(s(r, "storeId")))) {
                    double[] v = g.computeIfAbsent(s(r, "time").substring(0, 10), k -> new double[2]);
                    v[0] += d(r, "transAmount");
                    v[1]++;
                }
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, double[]> e : g.entrySet()) {
                l.add(o("date", e.getKey(), "totalAmount", (long) e.getValue()[0], "orderCount", (int) e.getValue()[1]));
            }
            return page(l, b, 10, "list");
        });
        on(M + "order/reportList", MCHT, (b, u) -> {
            int len = n(b, "reportType") == 2 ? 7 : 10;
            String today = now().substring(0, len);
            Map<String, double[]> g = new TreeMap<>(Collections.reverseOrder());
            for (JsonObject r : bills(s(u, "merchantId"))) {
                String k = s(r, "time").substring(0, len);
                if ((s(b, "storeId").isEmpty() || s(b, "storeId").equals(s(r, "storeId"))) && within(k, s(b, "start"), s(b, "end"))) {
                    double[] v = g.computeIfAbsent(k, x -> new double[4]);
                    int i = n(r, "orderType") == 1 ? 0 : 2;
                    v[i] += d(r, "transAmount");
                    v[i + 1]++;
                }
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, double[]> e : g.entrySet()) {
                double[] v = e.getValue();
                double total = v[0] - v[2], charge = Math.round(total * 0.006), receivable = total - charge;
                boolean settled = e.getKey().compareTo(today) < 0;
                l.add(o("date", e.getKey(), "settleState", settled ? 1 : 0, "payedInfo", o("amount", v[0], "orderCount", v[1]),
                        "refundInfo", o("amount", v[2], "orderCount", v[3]), "totalAmount", total, "totalOrderCount", (int) (v[1] + v[3]),
                        "charge", charge, "receivableAmount", receivable, "settleAmount", settled ? receivable : 0));
            }
            return page(l, b, 10, "list");
        });
        on(M + "refund/OrderInfo", MCHT, (b, u) -> {
            JsonObject bill = merchantBill(u, s(b, "merchantOrderNo"));
            JsonObject rf = find("refunds", "orderId", s(bill, "orderId"));
            return o("merchantOrderNo", s(bill, "orderId"), "devSn", s(bill, "devSn"), "orderAmount", money(d(bill, "cents") / 100),
                    "refundAmount", rf == null ? "" : money(d(rf, "cents") / 100), "refundOrderNo", s(rf, "refundOrderNo"),
                    "refundTime", s(rf, "time"), "status", rf == null ? 1 : 3, "tradeTime", s(bill, "time"));
        });
        on(M + "refund/refund", MCHT, (b, u) -> {
            JsonObject bill = merchantBill(u, s(b, "merchantOrderNo"));
            refuse(find("refunds", "orderId", s(bill, "orderId")) != null, "该订单已退款");
            long cents = Math.round(number(s(b, "refundAmount")) * 100);
            refuse(cents <= 0 || cents > n(bill, "cents"), "退款金额有误");
            String no = "RF" + s(bill, "orderId").replaceAll("\\D", "") + (seq++);
            arr("refunds").add(o("orderId", s(bill, "orderId"), "refundOrderNo", no, "time", now(), "cents", cents));
            return o("merchantOrderNo", s(bill, "orderId"), "orderAmount", money(d(bill, "cents") / 100),
                    "refundAmount", money(cents / 100.0), "refundOrderNo", no);
        });
    }

    // ---- account helpers

    /** Refuses the request (code 1) with this message when bad holds. */
    private static void refuse(boolean bad, String message) throws Fail {
        if (bad) {
            throw new Fail(1, message);
        }
    }

    private String phone(JsonObject b) throws Fail {
        String phone = s(b, "phone");
        refuse(!phone.matches("1\\d{10}"), "手机号格式不正确");
        return phone;
    }

    private JsonObject account(String phone) throws Fail {
        JsonObject u = user(phone);
        refuse(u == null, "该手机号未注册");
        return u;
    }

    private void checkCode(String phone, String code) throws Fail {
        refuse(code.isEmpty() || !code.equals(pending.get(phone)), "验证码错误");
        pending.remove(phone);
    }

    private JsonObject setPassword(JsonObject u, JsonObject b) throws Fail {
        refuse(s(b, "new_pwd").length() < 6, "密码不能少于6位");
        checkCode(s(u, "phone"), s(b, "sms_code"));
        u.addProperty("password", s(b, "new_pwd"));
        return new JsonObject();
    }

    private JsonObject session(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s(u, "phone"));
        return loginBean(u, t);
    }

    private JsonObject loginBean(JsonObject u, String session) {
        return o("session", session, "phone", s(u, "phone"),
                "aRole", o("level", n(u, "level"), "level_name", s(u, "level_name"), "status", n(u, "aStatus")),
                "cRole", o("name", s(u, "name"), "phone_number", s(u, "phone")), "mRole", o("status", n(u, "mStatus")));
    }

    /** The user with this phone (null if none). */
    public JsonObject user(String phone) {
        return phone == null || phone.isEmpty() ? null : find("users", "phone", phone);
    }

    // ---- shop helpers

    private JsonObject categoryFile() {
        return o("categoryOneArray", db.get("categories"));
    }

    private JsonObject category(String code) {
        for (JsonObject c : t("categories")) {
            if (s(c, "cacode").equals(code)) {
                return c;
            }
            for (JsonElement e : c.getAsJsonArray("categoryTwoArray")) {
                if (s(e.getAsJsonObject(), "cacode").equals(code)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonArray hotCategories(String row, int type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonObject("hotCategories").getAsJsonArray(row)) {
            String code = e.getAsString(), name = s(category(code), "name");
            String icon = s(category(code), "icon");
            out.add(o("name", name, "categoryName", name, "categoryCode", code, "categoryType", type,
                    "icon", icon.isEmpty() ? "http://img.example/cat/" + code.toLowerCase(Locale.ROOT) + ".png" : icon));
        }
        return out;
    }

    /** Stores (and their products) of the request's city, filtered by category, sub-category, distance and key. */
    private List<JsonObject> feed(JsonObject b, boolean products, String code, String key) {
        String city = s(b, "cityCode"), tag = s(b, "categoryTags"), dist = s(b, "distance").replaceAll("[^0-9.]", "");
        JsonObject c = find("cities", "citycode", city);
        double lat = number(s(b, "lat")), lon = number(s(b, "lon"));
        if (lat == 0 && lon == 0 && c != null) {
            lat = d(c, "lat");
            lon = d(c, "lon");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : t("stores")) {
            String cat = s(st, "category"), catName = s(category(cat), "name"), tags = String.valueOf(st.get("tags"));
            if (!city.isEmpty() && !s(st, "city").equals(city)
                    || !code.isEmpty() && !(code.endsWith("00") ? cat.startsWith(code.substring(0, 3)) : cat.equals(code))
                    || !tag.isEmpty() && !tag.equals(catName) && !tags.contains("\"" + tag + "\"")
                    || !like(key, s(st, "name"), catName, tags)) {
                continue;
            }
            double km = km(lat, lon, d(st, "lat"), d(st, "lon"));
            if (!dist.isEmpty() && km > number(dist)) {
                continue;
            }
            out.add(item(st, null, km));
            for (JsonObject p : products ? t("products") : Collections.<JsonObject>emptyList()) {
                if (s(p, "storeId").equals(s(st, "id"))) {
                    out.add(item(st, p, km));
                }
            }
        }
        final int rule = n(b, "sortRule");
        out.sort(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return rule == 2 ? Double.compare(d(x, "_km"), d(y, "_km"))
                        : rule == 1 ? Double.compare(d(y, "score"), d(x, "score"))
                        : Integer.compare(n(y, "salesCounts"), n(x, "salesCounts"));
            }
        });
        for (JsonObject o : out) {
            o.remove("_km");
        }
        return out;
    }

    private JsonObject item(JsonObject st, JsonObject p, double km) {
        JsonObject src = p == null ? st : p;
        return o("type", p == null ? 1 : n(p, "type"), "storeId", s(st, "id"), "prodId", s(p, "id"), "storeName", s(st, "name"),
                "prodMame", s(p, "name"), "prodPrice", s(p, "price"), "prodOriginalPrice", s(p, "originalPrice"),
                "prodUseRules", s(p, "useRules"), "tags", st.get("tags"), "storeTags", st.get("tags"),
                "perConsumption", s(st, "perConsumption"), "score", s(st, "score"),
                "distance", km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km),
                "salesCounts", n(src, "sales"), "picUrl", s(src, "pic"), "address", s(st, "address"), "_km", km);
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject order(JsonObject b, JsonObject u) throws Fail {
        JsonObject od = find("orders", "order_id", s(b, "order_id"));
        refuse(od == null || !s(od, "user").equals(s(u, "phone")), "订单不存在");
        return od;
    }

    private JsonObject orderRow(JsonObject od) {
        JsonObject p = find("products", "id", s(od, "goods")), st = find("stores", "id", s(p, "storeId"));
        int[] c = new int[5];
        JsonArray ts = od.getAsJsonArray("tickets");
        for (JsonElement t : ts) {
            c[Math.min(4, t.getAsJsonArray().get(1).getAsInt())]++;
        }
        return o("order_id", s(od, "order_id"), "order_no", s(od, "order_no"), "simple_status", n(od, "simple_status"),
                "status", n(od, "status"), "goods_type", goodsType(p), "buy_at", s(od, "buy_at"), "buy_count", ts.size(),
                "used_count", c[2], "un_used_count", c[1], "refund_count", c[3], "expired_count", c[4],
                "goods_end_at", s(od, "goods_end_at"), "order_desc", s(st, "name") + "-" + s(p, "name"), "store_name", s(st, "name"),
                "top_pic_url", s(p, "pic"), "total_amount", money(d(p, "price") * ts.size()));
    }

    /**
     * A product's goods type as the order screens read it (1 set, 2 voucher, 3 shipped goods); products hold
     * the feed's item type instead (2 set, 3 voucher).
     */
    private static int goodsType(JsonObject p) {
        return n(p, "type") - 1;
    }

    /** Tickets of an order: used ones (status 2), or the others (only the usable, status 1, if usable). */
    private static JsonArray tickets(JsonObject od, boolean used, boolean usable) {
        JsonArray out = new JsonArray();
        for (JsonElement e : od.getAsJsonArray("tickets")) {
            int st = e.getAsJsonArray().get(1).getAsInt();
            if ((st == 2) == used && (!usable || st == 1)) {
                out.add(o("ticket_no", e.getAsJsonArray().get(0).getAsString(), "status", st));
            }
        }
        return out;
    }

    // ---- promoter helpers

    /** Direct invitees of u, and with !direct also theirs. */
    private List<JsonObject> team(JsonObject u, boolean direct) {
        List<JsonObject> d = filter(t("users"), x -> s(x, "inviter").equals(s(u, "phone"))), all = new ArrayList<>(d);
        for (JsonObject x : direct ? Collections.<JsonObject>emptyList() : d) {
            all.addAll(filter(t("users"), y -> s(y, "inviter").equals(s(x, "phone"))));
        }
        return all;
    }

    private static List<JsonObject> merchants(List<JsonObject> users, boolean merchant) {
        return filter(users, x -> n(x, "mStatus") > 0 == merchant);
    }

    /** {total earned, available, locked in pending withdrawals}. */
    private double[] purse(JsonObject u) {
        double total = sum(mine("bonuses", "user", u), "amount"), out = 0, lock = 0;
        for (JsonObject w : mine("withdrawals", "user", u)) {
            int st = n(w, "status");
            out += st >= 1 && st <= 3 ? d(w, "bonus") : 0;
            lock += st == 1 || st == 2 ? d(w, "bonus") : 0;
        }
        return new double[]{total, total - out, lock};
    }

    private JsonObject card(JsonObject u, String slot) {
        JsonObject last = null;
        for (JsonObject c : asc(mine("bankCards", "user", u), "time")) {
            last = slot.equals(s(c, "slot")) ? c : last;
        }
        return last;
    }

    // ---- agent / merchant helpers

    private List<JsonObject> agentMerchants(JsonObject u, String key) {
        return desc(filter(mine("merchants", "agent", u), m -> like(key, s(m, "merchantName"), s(m, "owner"))), "created");
    }

    private JsonObject agentMerchant(JsonObject u, String id) throws Fail {
        JsonObject m = find("merchants", "merchantId", id);
        refuse(m == null || !s(m, "agent").equals(s(u, "phone")), "商户不存在");
        return m;
    }

    private JsonObject merchantRow(JsonObject m) {
        return o("id", s(m, "merchantId"), "merchantId", s(m, "merchantId"), "merchantName", s(m, "merchantName"),
                "merchantPhone", s(m, "owner"), "phoneNumber", s(m, "owner"), "createTime", stamp(s(m, "created")));
    }

    private JsonObject storeRow(JsonObject st) {
        return o("id", s(st, "id"), "storeId", s(st, "id"), "name", s(st, "name"), "storeName", s(st, "name"),
                "storeAddress", s(st, "address"), "merchantReceiptId", s(st, "receiptId"), "createTime", stamp(s(st, "created")));
    }

    private JsonObject deviceRow(JsonObject x) {
        JsonObject m = find("merchants", "merchantId", s(x, "merchantId")), st = find("stores", "id", s(x, "storeId"));
        return o("id", s(x, "id"), "devSn", s(x, "devSn"), "type", s(x, "type"), "deviceName", s(find("deviceTypes", "type", s(x, "type")), "name"),
                "bindStatus", m == null ? 0 : 1, "bindMerchant", s(m, "merchantName"), "bindAt", stamp(s(x, "bindAt")),
                "activeAt", stamp(s(x, "activeAt")), "storeId", s(st, "id"), "storeName", s(st, "name"));
    }

    private JsonObject merchantStore(JsonObject u, String id) throws Fail {
        JsonObject st = find("stores", "id", id);
        refuse(st == null || !s(st, "merchantId").equals(s(u, "merchantId")), "门店不存在");
        return st;
    }

    private JsonObject merchantBill(JsonObject u, String orderId) throws Fail {
        JsonObject bill = find("bills", "orderId", orderId.trim());
        refuse(bill == null || !s(find("stores", "id", s(bill, "storeId")), "merchantId").equals(s(u, "merchantId")), "订单不存在");
        return bill;
    }

    /** Collections (orderType 1) and refunds (2) at the merchant's stores, newest first. */
    private List<JsonObject> bills(String merchantId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject bl : t("bills")) {
            JsonObject st = find("stores", "id", s(bl, "storeId"));
            if (!s(st, "merchantId").equals(merchantId)) {
                continue;
            }
            JsonObject rf = find("refunds", "orderId", s(bl, "orderId"));
            for (JsonObject r : rf == null ? Collections.singletonList(bl) : java.util.Arrays.asList(bl, rf)) {
                boolean refund = r == rf;
                l.add(o("orderId", s(r, refund ? "refundOrderNo" : "orderId"), "orderType", refund ? 2 : 1, "payWay", n(bl, "payWay"),
                        "payedTime", secs(s(r, "time")), "time", s(r, "time"), "storeId", s(st, "id"), "storeName", s(st, "name"),
                        "devSn", s(bl, "devSn"), "transAmount", n(r, "cents")));
            }
        }
        return desc(l, "time");
    }

    // ---- generic helpers: tables, values, paging, time

    private JsonArray arr(String table) {
        return db.getAsJsonArray(table);
    }

    /** A table's rows (a copy of the list; the rows themselves are the state). */
    public List<JsonObject> t(String table) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(table)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject o : t(table)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private List<JsonObject> mine(String table, String key, JsonObject u) {
        return filter(t(table), o -> s(o, key).equals(s(u, "phone")));
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            out.add(f.apply(o));
        }
        return out;
    }

    private static List<JsonObject> asc(List<JsonObject> l, String key) {
        l.sort(Comparator.comparing((JsonObject o) -> s(o, key)));
        return l;
    }

    private static List<JsonObject> desc(List<JsonObject> l, String key) {
        l.sort(Comparator.comparing((JsonObject o) -> s(o, key)).reversed());
        return l;
    }

    /** {next (0 = last page), total, <listKey>: the page} with `page` from the body (1-based) and `counts` or size rows. */
    private static JsonObject page(List<JsonObject> items, JsonObject b, int size, String listKey) {
        int p = Math.max(1, n(b, "page")), per = n(b, "counts") > 0 ? n(b, "counts") : size;
        int from = Math.min((p - 1) * per, items.size()), to = Math.min(from + per, items.size());
        return o("next", to < items.size() ? p + 1 : 0, "total", items.size(), listKey, items.subList(from, to));
    }

    private static boolean like(String key, String... values) {
        if (key == null || key.trim().isEmpty()) {
            return true;
        }
        for (String v : values) {
            if (v != null && v.toLowerCase(Locale.ROOT).contains(key.trim().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /** Whether a date key (yyyy-MM or yyyy-MM-dd) lies within [from, to], each compared at the key's length. */
    private static boolean within(String k, String from, String to) {
        return (from.isEmpty() || k.compareTo(from.substring(0, Math.min(from.length(), k.length()))) >= 0)
                && (to.isEmpty() || k.compareTo(to.substring(0, Math.min(to.length(), k.length()))) <= 0);
    }

    private static double sum(List<JsonObject> l, String key) {
        double t = 0;
        for (JsonObject o : l) {
            t += d(o, key);
        }
        return t;
    }

    private static JsonObject parse(String body) {
        body = body == null ? "" : body.trim();
        if (body.startsWith("{")) {
            return JsonParser.parseString(body).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                try {
                    o.addProperty(java.net.URLDecoder.decode(kv.substring(0, i), "UTF-8"), java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return o;
    }

    /** A value as text ("" when the row or value is missing or null). */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static double d(JsonObject o, String key) {
        return number(s(o, key));
    }

    private static double number(String v) {
        try {
            return v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TZ);
        return f;
    }

    private static String now() {
        return format().format(new Date());
    }

    /** Epoch seconds of a data time, 0 for none. */
    private static long secs(String time) {
        try {
            return time.isEmpty() ? 0 : format().parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Epoch seconds as text ("0" for none), as the beans hold these times. */
    private static String stamp(String time) {
        return String.valueOf(secs(time));
    }

    private static JsonObject with(JsonObject row, Object... kv) {
        JsonObject o = row.deepCopy();
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** A JSON object from key/value pairs (values: JSON, text, numbers, booleans, lists; null is left out). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    private static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(j(x));
            }
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }
}
