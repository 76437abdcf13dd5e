// Part of the backend stand-in: agency, day sign-in, account info, membership orders, feedback, marketing materials,
// posters, academy, customers (ui.home).
// Tables (row keys):
//   agentApply {id, uid, productId, productName, province, provinceCode, city, cityCode, name, mobile, createdAt}:
//              a product applied for has applyStatus 1 and is among "my agencies"; one application per product
//   sign       {id, uid, day (yyyy-MM-dd), prize, createdAt}: one a day. The streak is the run of consecutive days up
//              to today (or yesterday); a sign-in pays signPrizes' daily coins, plus the milestone's on reaching
//              3/7/15/30 days, into IncomeRoutes' coin ledger (type 1)
//   order      {id, uid, payType, memberLevel, amount (fen), status (0 unpaid: nothing here marks an order paid), createdAt}
//   feedback   {id, uid, type, content, createdAt}
// Customers are not stored: my favourite cards, and the people who hold one of my cards.
// data.json: agentContact, agentProducts {id, name, summary, logoUrl, images}, memberProducts {level, name, price},
// signPrizes {days (0 = daily), prize}, marketing {id, type, kind, title, url, cover}, posterKinds {type, name, kind},
// posterTemplates {id (material id), url, materialItemList}, academy {id, type, isRecommend, title, summary, tags,
// imageUrl, content, viewCount (counts getAcademyDetail calls)}.
package backend;

import static backend.Backend.catalogue;
import static backend.Backend.data;
import static backend.Backend.find;
import static backend.Backend.insert;
import static backend.Backend.one;
import static backend.Backend.page;
import static backend.Backend.route;
import static backend.Backend.row;
import static backend.Backend.table;
import static backend.BusinessRoutes.n;
import static backend.IncomeRoutes.date;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

class HomeRoutes {
    static void register() {
        route("getAgentInfo", r -> {
            List<Map<String, Object>> all = agentProducts(r.myId()), mine = new ArrayList<>();
            for (Map<String, Object> p : all) if (n(p, "applyStatus") == 1) mine.add(p);
            return row("contact", data.get("agentContact").getAsString(), "agentProductList", mine, "productList", all);
        });
        route("getAgentProducts", r -> page(agentProducts(r.myId()), r));
        route("getAgentProductDetail", r -> agentProduct(r.myId(), r.lng("productId")));
        route("saveSettings", r -> {
            long me = r.myId();
            Map<String, Object> p = agentProduct(me, r.lng("productId"));
            if (n(p, "applyStatus") == 1) throw new Backend.Fail("您已申请过该产品");
            Map<String, Object> a = row("uid", me, "productId", p.get("id"), "productName", p.get("name"),
                    "name", r.need("name", "请输入姓名"), "mobile", r.need("mobile", "请输入手机号"),
                    "provinceCode", r.need("provinceCode", "请选择地区"), "createdAt", System.currentTimeMillis());
            for (String k : Arrays.asList("province", "city", "cityCode")) a.put(k, r.str(k));
            return String.valueOf(insert("agentApply", a).get("id"));
        });

        route("getDaySign", r -> {
            long me = r.myId();
            Map<String, Object> today = todaySign(me), prizeMap = new LinkedHashMap<>();
            for (Map<String, Object> p : catalogue("signPrizes")) if (n(p, "days") > 0) prizeMap.put(String.valueOf(n(p, "days")), n(p, "prize"));
            int days = streak(me);
            return row("prize", today != null ? n(today, "prize") : signPrize(days + 1), "prizeMap", prizeMap, "days", days,
                    "hasChecked", today != null, "taskList", IncomeRoutes.tasks(me, t -> n(t, "sign") == 1));
        });
        route("getSignStatus", r -> {
            long me = r.myId(), now = System.currentTimeMillis();
            if (todaySign(me) != null) throw new Backend.Fail("您今天已签到过了!");
            long prize = signPrize(streak(me) + 1);
            insert("sign", row("uid", me, "day", date("yyyy-MM-dd", now), "prize", prize, "createdAt", now));
            insert("coin", row("uid", me, "type", 4, "amount", prize, "description", "签到奖励", "createdAt", now));
            return String.valueOf(prize);
        });
        route("signTask", r -> {
            long me = r.myId();
            Map<String, Object> t = IncomeRoutes.task(r.lng("taskId"));
            if (n(t, "sign") != 1) throw new Backend.Fail("该任务需提交审核");
            if (IncomeRoutes.record(me, t) != null) throw new Backend.Fail("今天已完成该任务");
            IncomeRoutes.pay(insert("taskRecord", row("uid", me, "taskId", n(t, "id"), "taskName", t.get("name"), "type", n(t, "type"),
                    "prize", n(t, "prize"), "status", 1, "contents", new LinkedHashMap<>(), "images", new LinkedHashMap<>(),
                    "createdAt", System.currentTimeMillis())));
            return String.valueOf(n(t, "prize"));
        });
        route("getAccountInfo", r -> row("result", n(r.me(), "realNameStatus") == 1 ? "1" : "0"));
        route("getProduct", r -> {
            Map<String, Object> u = r.me(), p = null;
            for (Map<String, Object> x : catalogue("memberProducts")) if (n(x, "level") == r.lng("memberLevel")) p = x;
            if (p == null) throw new Backend.Fail("会员类型错误");
            if (n(u, "level") >= n(p, "level")) throw new Backend.Fail("您已是该等级或更高等级的会员");
            int pay = r.num("payType", 0);
            if (pay != 1 && pay != 2) throw new Backend.Fail("请选择支付方式");
            long now = System.currentTimeMillis();
            Map<String, Object> o = insert("order", row("uid", u.get("id"), "payType", pay, "memberLevel", n(p, "level"),
                    "amount", n(p, "price"), "status", 0, "createdAt", now));
            String no = "KK" + o.get("id");
            // An unsigned query string, whereas Alipay's payV2 takes a signed order string
            // carrying app_id, method, biz_content and sign; total_amount is the fen price over
            // 100, so 9900 gives "99.00".
            if (pay == 1)
                return "out_trade_no=" + no + "&subject=" + p.get("name") + "&total_amount=" + String.format("%.2f", n(p, "price") / 100.0);
            // appid, partnerid and sign are empty, and prepayid is this order number ("KK" plus
            // the row id); WeChat Pay's app request instead carries the merchant's ids, a prepay
            // id issued by WeChat's unified order and a signature over the other fields.
            return Backend.GSON.toJson(row("appid", "", "partnerid", "", "prepayid", no, "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(now / 1000), "sign", ""));
        });
        route("submitFeedback", r -> String.valueOf(insert("feedback", row("uid", r.myId(), "type", r.num("type", 1),
                "content", r.need("content", "请输入反馈内容"), "createdAt", System.currentTimeMillis())).get("id")));

        route("getPopularizeContent", r -> {
            r.me();
            Map<String, Object> out = new LinkedHashMap<>();
            String[] keys = {"posterList", "leafletList", "portableList", "brochureList", "videoList"};
            for (int i = 0; i < keys.length; i++) {
                int type = i;
                out.put(keys[i], pick("marketing", m -> n(m, "type") == type));
            }
            return out;
        });
        route("getMarketingList", r -> {
            r.me();
            return page(pick("marketing", m -> n(m, "type") == r.lng("type")
                    && (r.str("kind").isEmpty() || n(m, "kind") == r.lng("kind"))), r);
        });
        route("getRanking", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> k : catalogue("posterKinds"))
                if (n(k, "type") == r.lng("type")) out.add(row("name", k.get("name"), "kind", k.get("kind")));
            return out;
        });
        route("getImageEdit", r -> {
            for (Map<String, Object> t : catalogue("posterTemplates"))
                if (n(t, "id") == r.lng("materialId")) return row("url", t.get("url"), "materialItemList", t.get("materialItemList"));
            throw new Backend.Fail("该素材没有模板");
        });
        route("getAcademyList", r -> {
            boolean recommended = !r.str("isRecommend").isEmpty();
            return page(pick("academy", a -> recommended ? n(a, "isRecommend") == 1 : n(a, "type") == r.lng("type")), r);
        });
        route("getAcademyDetail", r -> {
            List<Map<String, Object>> found = pick("academy", x -> n(x, "id") == r.lng("academyId"));
            if (found.isEmpty()) throw new Backend.Fail("文章不存在");
            Map<String, Object> a = found.get(0);
            a.put("viewCount", n(a, "viewCount") + 1);
            return String.valueOf(a.get("viewCount"));
        });

        route("searchCustomer", r -> {
            long me = r.myId();
            String q = r.need("content", "请输入搜索内容");
            List<Map<String, Object>> cards = new ArrayList<>(), people = new ArrayList<>();
            for (Map<String, Object> f : find("favorite", x -> n(x, "uid") == me)) {
                Map<String, Object> c = BusinessRoutes.card(n(f, "cardId"));
                if ((c.get("name") + "|" + c.get("companyName") + "|" + c.get("mobile")).contains(q)) cards.add(BusinessRoutes.view(c, me));
            }
            for (long uid : customers(me)) {
                Map<String, Object> c = customer(uid);
                if ((c.get("userName") + "|" + c.get("userMobile")).contains(q)) people.add(c);
            }
            return row("cardList", cards, "userInfoList", people);
        });
        route("getCustomerList", r -> {
            if (!customers(r.myId()).contains(r.lng("customerId"))) throw new Backend.Fail("客户不存在");
            return customer(r.lng("customerId"));
        });
    }

    /** The rows of a catalogue section that p accepts. */
    static List<Map<String, Object>> pick(String key, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : catalogue(key)) if (p.test(x)) out.add(x);
        return out;
    }

    static List<Map<String, Object>> agentProducts(long uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : catalogue("agentProducts")) {
            Map<String, Object> v = new LinkedHashMap<>(p);
            v.put("applyStatus", one("agentApply", a -> n(a, "uid") == uid && n(a, "productId") == n(p, "id")) == null ? 0 : 1);
            out.add(v);
        }
        return out;
    }

    static Map<String, Object> agentProduct(long uid, long id) {
        for (Map<String, Object> p : agentProducts(uid)) if (n(p, "id") == id) return p;
        throw new Backend.Fail("产品不存在");
    }

    static Map<String, Object> todaySign(long uid) {
        String today = date("yyyy-MM-dd", System.currentTimeMillis());
        return one("sign", s -> n(s, "uid") == uid && today.equals(s.get("day")));
    }

    /** Consecutive sign-in days ending today, or yesterday when today is not signed yet. */
    static int streak(long uid) {
        Set<Object> days = new LinkedHashSet<>();
        for (Map<String, Object> s : find("sign", s -> n(s, "uid") == uid)) days.add(s.get("day"));
        long t = System.currentTimeMillis() - (todaySign(uid) == null ? IncomeRoutes.DAY : 0);
        int n = 0;
        while (days.contains(date("yyyy-MM-dd", t - n * IncomeRoutes.DAY))) n++;
        return n;
    }

    /** The coins of a sign-in that makes a streak of days: the daily prize plus a milestone's. */
    static long signPrize(int days) {
        long prize = 0;
        for (Map<String, Object> p : catalogue("signPrizes")) if (n(p, "days") == 0 || n(p, "days") == days) prize += n(p, "prize");
        return prize;
    }

    /** The people (not me) who hold one of my cards as a favourite. */
    static Set<Long> customers(long me) {
        Set<Long> mine = BusinessRoutes.ids(BusinessRoutes.myCards(me)), out = new LinkedHashSet<>();
        for (Map<String, Object> f : table("favorite")) if (mine.contains(n(f, "cardId")) && n(f, "uid") != me) out.add(n(f, "uid"));
        return out;
    }

    /** CustomerListBean of user uid, from his account and default card. */
    static Map<String, Object> customer(long uid) {
        Map<String, Object> u = Backend.byId("user", uid), c = BusinessRoutes.defaultCard(uid);
        return row("id", uid, "userName", BusinessRoutes.nameOf(uid),
                "avatar", c != null && !"".equals(c.get("cardAvatar")) ? c.get("cardAvatar") : u.get("avatar"),
                "property", "收藏了我的名片", "industry", c == null ? "" : c.get("industry"), "province", c == null ? "" : c.get("province"),
                "city", c == null ? "" : c.get("city"), "area", "", "userMobile", u.get("mobile"));
    }
}
