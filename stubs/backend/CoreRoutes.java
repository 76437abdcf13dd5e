// Part of the backend stand-in: accounts (SMS codes, passwords, login), start-up, the home header, catalogue, uploads.
// Tables (row keys):
//   user {id, mobile, name, password, avatar, level, token, realNameStatus}  (Backend.user makes it; an account
//        made by registration or code login also gets its default card: account())
//   sms  {id, mobile, code, createdAt}  (the codes issued; a code is good for 10 minutes)
// data.json: "statistics" (store -> version code under review; none listed = no review), "login" (contact,
// inviteUrl prefix), "industryCategories", "industryMaps". getHome: BusinessRoutes' clues, HomeRoutes' sign-in,
// IncomeRoutes' tasks.
package backend;

import static backend.Backend.data;
import static backend.Backend.route;
import static backend.Backend.row;
import static backend.Backend.table;
import static backend.BusinessRoutes.n;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class CoreRoutes {
    static final Random RANDOM = new Random();

    static void register() {
        route("getStatistics", r -> statistics());
        route("sendSms", r -> sms(r.need("mobile", "请输入手机号")));
        route("checkAccount", r -> {
            known(r);
            return sms(r.str("mobile"));
        });
        route("register", r -> {
            check(r, true);
            return login(account(r.str("mobile")));
        });
        route("resetPassword", r -> {
            unregistered(r);
            check(r, false);
            return "验证成功";
        });
        route("bindAccount", r -> {
            String password = r.need("password", "请输入密码");
            unregistered(r);
            check(r, true);
            Map<String, Object> u = account(r.str("mobile"));
            u.put("password", password);
            return login(u);
        });
        route("login", r -> {
            Map<String, Object> u = known(r);
            if ("".equals(u.get("password"))) throw new Backend.Fail("该账号未设置密码，请使用验证码登录");
            if (!u.get("password").equals(r.str("password"))) throw new Backend.Fail("密码错误");
            return login(Backend.user(r.str("mobile")));
        });
        route("verifyCode", r -> {
            known(r);
            check(r, false);
            return "验证成功";
        });
        route("getCode", r -> {
            String password = r.need("password", "请输入密码");
            Map<String, Object> u = known(r);
            check(r, true);
            u.put("password", password);
            return "密码修改成功";
        });

        route("getHome", r -> {
            long me = r.myId();
            Map<String, Object> home = BusinessRoutes.clues(me);
            home.put("isCheckin", HomeRoutes.todaySign(me) == null ? 0 : 1);
            home.put("checkinDays", HomeRoutes.streak(me));
            home.put("taskList", IncomeRoutes.tasks(me, t -> n(t, "sign") == 0));
            return home;
        });
        route("getIndustryCategories", r -> Backend.catalogue("industryCategories"));
        route("getIndustryMaps", r -> Backend.catalogue("industryMaps"));
        route("uploadFile", r -> upload(r));
    }

    /** An upload form {fileData (Base64), fileName}: stores the bytes and returns their URL. */
    static String upload(Backend.Req r) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.need("fileData", "请选择文件"));
        } catch (IllegalArgumentException e) {
            throw new Backend.Fail("文件格式错误");
        }
        return Backend.store(r.str("fileName").isEmpty() ? "file" : r.str("fileName"), bytes);
    }

    /** Every store's version code under review; a store data.json does not list gets one no app has. */
    static Map<String, Object> statistics() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"xiaomiCode", "oppoCode", "baiduCode", "huaweiCode", "meizuCode", "vivoCode", "qihuCode", "code"}) {
            boolean listed = data.has("statistics") && data.getAsJsonObject("statistics").has(k);
            m.put(k, listed ? data.getAsJsonObject("statistics").get(k).getAsInt() : Integer.MIN_VALUE);
        }
        return m;
    }

    /** The user of this mobile (see Backend.user); a new one gets his default card, with his name and mobile. */
    static Map<String, Object> account(String mobile) {
        Map<String, Object> u = Backend.user(mobile);
        if (BusinessRoutes.defaultCard(n(u, "id")) == null) {
            Map<String, Object> c = BusinessRoutes.newCard(n(u, "id"));
            c.put("name", u.get("name"));
            c.put("mobile", mobile);
        }
        return u;
    }

    /** The account of the request's mobile, else a refusal. */
    static Map<String, Object> known(Backend.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        Map<String, Object> u = Backend.byMobile(mobile);
        if (u == null) throw new Backend.Fail("该手机号未注册");
        return u;
    }

    /** Refuses a number whose account already has a password. */
    static void unregistered(Backend.Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        Map<String, Object> u = Backend.byMobile(mobile);
        if (u != null && !"".equals(u.get("password"))) throw new Backend.Fail("该手机号已注册，请直接登录");
    }

    static String sms(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Backend.Fail("请输入正确手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        Backend.insert("sms", row("mobile", mobile, "code", code, "createdAt", System.currentTimeMillis()));
        System.out.println("SMS code for " + mobile + ": " + code);
        return "验证码发送成功";
    }

    /** Checks the request's authCode against the last code issued to its mobile; a used-up code is dropped. */
    static void check(Backend.Req r, boolean useUp) {
        String mobile = r.need("mobile", "请输入手机号"), code = r.need("authCode", "请输入验证码");
        Map<String, Object> s = null;
        for (Map<String, Object> x : table("sms")) if (mobile.equals(x.get("mobile"))) s = x;
        if (s == null || !code.equals(s.get("code")) || System.currentTimeMillis() - n(s, "createdAt") > 600_000L)
            throw new Backend.Fail("验证码错误或已过期");
        if (useUp) table("sms").remove(s);
    }

    /** The LoginBean of a user (who has just been given a new token). */
    static Map<String, Object> login(Map<String, Object> u) {
        Map<String, Object> bean = row("token", u.get("token"), "name", u.get("name"), "mobile", u.get("mobile"),
                "avatar", u.get("avatar"), "level", n(u, "level"), "authStatus", n(u, "realNameStatus"),
                "contact", data.getAsJsonObject("login").get("contact").getAsString(),
                "inviteUrl", data.getAsJsonObject("login").get("inviteUrl").getAsString() + u.get("id"));
        bean.putAll(statistics());
        return bean;
    }
}
