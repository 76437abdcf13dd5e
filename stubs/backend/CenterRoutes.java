// Part of the backend stand-in: the "mine" centre (ui.center): mine info, real-name auth, bank cards, messages,
// answers to card exchange requests, card settings, image uploads.
// Tables (row keys):
//   auth    {id, uid, userName, sex, idnumber, effectiveTime, idfrontimage, idbackimage, status (2 in review,
//            1 verified, -1 rejected)}; user.realNameStatus follows it. Only a rejected record can be updated.
//   bank    {id, uid, accountName, accountNo, bankName, bankType, province, provinceCode, city, cityCode, subbranch,
//            subbranchNo, bankMobile, imageUrl, status (2 in review, 1 verified, -1 rejected), createdAt}
//   cardSet {id, uid, isMobile, isShare, isExchange, updateRemind, dynamicRemind (0|1; all 1 when first read),
//            createdAt, updatedAt (text)}
// Reads BusinessRoutes' message (deleteMessage marks it read: isRead 1), exchange (answering sets status 1 agreed /
// 2 refused and answeredAt; agreeing makes each side hold the other's card as a favourite; the requester gets a
// type-1 message) and card. Auth and bank reviews are the operator's: IncomeRoutes.review(table, id, pass).
// data.json "banks": {bankName, cardType, bins (card number prefixes), subbranches [{bankName, bankNumber,
// provinceCode, cityCode}]}.
package backend;

import static backend.Backend.byId;
import static backend.Backend.catalogue;
import static backend.Backend.find;
import static backend.Backend.insert;
import static backend.Backend.one;
import static backend.Backend.page;
import static backend.Backend.route;
import static backend.Backend.row;
import static backend.Backend.table;
import static backend.BusinessRoutes.mine;
import static backend.BusinessRoutes.n;
import static backend.BusinessRoutes.newest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class CenterRoutes {
    static final List<String> SETTINGS = Arrays.asList("isMobile", "isShare", "isExchange", "updateRemind", "dynamicRemind");

    static void register() {
        route("getMineInfo", r -> {
            Map<String, Object> u = r.me(), c = BusinessRoutes.defaultCard(n(u, "id"));
            long me = n(u, "id");
            return row("level", n(u, "level"), "realNameStatus", n(u, "realNameStatus"),
                    "msgAmount", find("message", m -> n(m, "uid") == me && n(m, "isRead") == 0).size(),
                    "card", c == null ? null : BusinessRoutes.view(c, me));
        });
        route("getAuth", r -> {
            long me = r.myId();
            return one("auth", a -> n(a, "uid") == me);
        });
        route("submitAuth", r -> {
            long me = r.myId();
            if (one("auth", a -> n(a, "uid") == me) != null) throw new Backend.Fail("您已提交过认证");
            return auth(r, row("uid", me));
        });
        route("updateAuth", r -> {
            Map<String, Object> a = mine("auth", r.lng("id"), r.myId());
            if (n(a, "status") != -1) throw new Backend.Fail("认证审核中或已通过，不能修改");
            return auth(r, a);
        });
        route("uploadImage", CoreRoutes::upload);

        route("getBankList", r -> {
            long me = r.myId();
            return page(newest(table("bank"), b -> n(b, "uid") == me), r);
        });
        route("deleteBank", r -> {
            table("bank").remove(mine("bank", r.lng("bankId"), r.myId()));
            return "删除成功";
        });
        route("getBankDetail", r -> {
            String no = r.need("cardNo", "请输入卡号").replace(" ", "");
            for (Map<String, Object> b : catalogue("banks"))
                for (Object bin : (List<?>) b.get("bins"))
                    if (no.startsWith((String) bin)) return row("bankName", b.get("bankName"), "cardType", b.get("cardType"));
            throw new Backend.Fail("无法识别该卡号的银行");
        });
        route("getBankSubbranches", r -> {
            Map<String, Object> bank = null;
            for (Map<String, Object> b : catalogue("banks")) if (b.get("bankName").equals(r.str("bankName"))) bank = b;
            if (bank == null) throw new Backend.Fail("请先输入卡号识别银行");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object o : (List<?>) bank.get("subbranches")) {
                Map<?, ?> s = (Map<?, ?>) o;
                if (s.get("provinceCode").equals(r.str("provinceCode")) && s.get("cityCode").equals(r.str("cityCode")))
                    out.add(row("bankName", s.get("bankName"), "bankNumber", s.get("bankNumber")));
            }
            return out;
        });
        route("saveBank", r -> {
            long me = r.myId();
            String no = r.need("accountNo", "请输入卡号").replace(" ", "");
            r.need("accountName", "请输入持卡人姓名");
            r.need("bankName", "请输入开户银行");
            r.need("subbranch", "请选择开户支行");
            r.need("bankMobile", "请输入预留手机号");
            if (one("bank", b -> n(b, "uid") == me && no.equals(b.get("accountNo"))) != null) throw new Backend.Fail("该银行卡已添加");
            Map<String, Object> b = row("uid", me);
            for (String k : Arrays.asList("accountName", "bankName", "bankType", "province", "provinceCode", "city",
                    "cityCode", "subbranch", "subbranchNo", "bankMobile", "imageUrl")) b.put(k, r.str(k));
            b.put("accountNo", no);
            b.put("status", 2);
            b.put("createdAt", System.currentTimeMillis());
            return String.valueOf(insert("bank", b).get("id"));
        });

        route("getMessages", r -> {
            long me = r.myId();
            return page(newest(table("message"), m -> n(m, "uid") == me), r);
        });
        route("deleteMessage", r -> {
            mine("message", r.lng("messageId"), r.myId()).put("isRead", 1);
            return "";
        });
        route("getCardExchange", r -> {
            long me = r.myId();
            Map<String, Object> m = mine("message", r.lng("cardExchangeMessageId"), me), e = exchange(m);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(row("id", m.get("id"), "createdAt", e.get("createdAt"), "content", m.get("content"),
                    "isShow", n(e, "status") == 0 ? 1 : 0));
            if (n(e, "status") != 0)
                list.add(row("id", e.get("id"), "createdAt", e.get("answeredAt"), "content", n(e, "status") == 1 ? "已同意交换" : "已拒绝交换", "isShow", 0));
            return row("card", BusinessRoutes.view(BusinessRoutes.card(n(e, "fromCardId")), me), "messageList", list);
        });
        route("retryCardExchange", r -> answer(r, true));
        route("confirmCardExchange", r -> answer(r, false));

        route("getCardSet", r -> settings(r.myId()));
        route("saveCardSet", r -> {
            Map<String, Object> s = settings(r.myId());
            if (r.lng("id") != 0 && r.lng("id") != n(s, "id")) throw new Backend.Fail("无权操作");
            for (String k : SETTINGS) s.put(k, r.num(k, (int) n(s, k)) == 0 ? 0 : 1);
            s.put("updatedAt", IncomeRoutes.date("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
            return s;
        });
    }

    /** Fills an auth record from the form, checked, and sends it to review. */
    static String auth(Backend.Req r, Map<String, Object> a) {
        String name = r.need("userName", "请输入姓名"), id = r.need("idnumber", "请输入身份证号");
        if (!id.matches("\\d{15}|\\d{17}[\\dXx]")) throw new Backend.Fail("身份证号格式不正确");
        a.putAll(row("userName", name, "sex", r.num("sex", 0), "idnumber", id, "effectiveTime", r.lng("effectiveTime"),
                "idfrontimage", r.need("idfrontimage", "请上传身份证正面照"), "idbackimage", r.need("idbackimage", "请上传身份证反面照"),
                "status", 2));
        if (!a.containsKey("id")) insert("auth", a);
        byId("user", n(a, "uid")).put("realNameStatus", 2);
        return String.valueOf(a.get("id"));
    }

    static Map<String, Object> exchange(Map<String, Object> message) {
        if (n(message, "type") != 3) throw new Backend.Fail("不是名片交换消息");
        return byId("exchange", n(message, "cardExchangeMessageId"));
    }

    /** The receiver agrees to or refuses the exchange request of his message exchangMessageId. */
    static String answer(Backend.Req r, boolean agree) {
        long me = r.myId(), now = System.currentTimeMillis();
        Map<String, Object> e = exchange(mine("message", r.lng("exchangMessageId"), me));
        if (n(e, "status") != 0) throw new Backend.Fail("该交换请求已处理");
        e.put("status", agree ? 1 : 2);
        e.put("answeredAt", now);
        if (agree) {
            BusinessRoutes.favourite(me, n(e, "fromCardId"));
            BusinessRoutes.favourite(n(e, "fromUid"), n(e, "toCardId"));
        }
        insert("message", row("uid", e.get("fromUid"), "type", 1, "title", "名片交换", "content",
                BusinessRoutes.nameOf(me) + (agree ? "同意了" : "拒绝了") + "您的名片交换请求", "createdAt", now,
                "cardExchangeMessageId", e.get("id"), "isRead", 0));
        return agree ? "已同意交换" : "已拒绝交换";
    }

    /** The user's card settings, made (all on) on first read. */
    static Map<String, Object> settings(long uid) {
        Map<String, Object> s = one("cardSet", x -> n(x, "uid") == uid);
        if (s != null) return s;
        String now = IncomeRoutes.date("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        s = row("uid", uid, "createdAt", now, "updatedAt", now);
        for (String k : SETTINGS) s.put(k, 1);
        return insert("cardSet", s);
    }
}
