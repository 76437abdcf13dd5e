// Part of the backend stand-in: tasks and their records, coins, balance, profit, rankings, ads (ui.income).
// Tables (row keys):
//   taskRecord {id, uid, taskId, taskName, type (1 coin, 2 cash), prize, status (2 in review, 1 done, -1 rejected),
//               contents {stepId: text}, images {stepId: [url]}, createdAt}
//   coin       {id, uid, type (4 sign-in, 2 task reward, 1 and 3 spent), amount, description, createdAt}
//   balance    {id, uid, type (4 task profit, 3 commission, 1 withdrawal, 2 transfer), amount (fen), description,
//               createdAt}; profit = the type 3 and 4 rows
// Amounts are stored positive; a total (coins, balance) subtracts the outgoing rows (out()).
// Rule: a submitted task form is a record in review (2) and pays nothing. The operator (tests) decides it with
// review(table, id, pass), the stand-in's back office, also for "auth" and "bank" rows: passing a task record makes
// it 1 and pays its prize (coin task -> coin type 2, cash task -> balance type 4); failing makes it -1, which the user
// may resubmit (back to 2). Sign tasks ("sign": 1, no steps) are done at once by signTask, once a day.
// Ranking: users with profit > 0, most first; friends = me, the owners of cards I hold and the holders of mine.
// data.json: "tasks" {id, name, description, taskType, icon, logoUrl, type, prize, sign, endTime, steps:[TaskStepBean]},
// "adUserProperties".
package backend;

import static backend.Backend.byId;
import static backend.Backend.catalogue;
import static backend.Backend.find;
import static backend.Backend.insert;
import static backend.Backend.page;
import static backend.Backend.route;
import static backend.Backend.row;
import static backend.Backend.table;
import static backend.BusinessRoutes.mine;
import static backend.BusinessRoutes.n;
import static backend.BusinessRoutes.newest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class IncomeRoutes {
    static final long DAY = 86_400_000L;

    static void register() {
        route("getProfit", r -> {
            long me = r.myId(), now = System.currentTimeMillis();
            List<String> dates = new ArrayList<>();
            List<Long> profits = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                String day = date("yyyy-MM-dd", now - i * DAY);
                dates.add(day.substring(5));
                profits.add(sum("balance", me, x -> profit(x) && day.equals(date("yyyy-MM-dd", n(x, "createdAt")))));
            }
            long mine = sum("balance", me, IncomeRoutes::profit);
            int rank = 1;
            for (Map<String, Object> u : table("user")) if (sum("balance", n(u, "id"), IncomeRoutes::profit) > mine) rank++;
            return row("balance", sum("balance", me, x -> true), "totalProfit", mine, "integral", sum("coin", me, x -> true),
                    "rank", rank, "dateList", dates, "profitList", profits,
                    "cashTaskList", tasks(me, t -> n(t, "sign") == 0 && n(t, "type") == 2),
                    "integralTaskList", tasks(me, t -> n(t, "sign") == 0 && n(t, "type") == 1));
        });
        route("getHomeTasks", r -> tasks(r.myId(), t -> n(t, "sign") == 0));
        route("getHomeTaskPage", r -> page(tasks(r.myId(), t -> n(t, "sign") == 0 && n(t, "type") == r.lng("type")), r));
        route("getTaskDetails", r -> {
            Map<String, Object> t = task(r.lng("taskId"));
            return details(t, record(r.myId(), t));
        });
        route("getTaskDetailsById", r -> {
            Map<String, Object> rec = mine("taskRecord", r.lng("taskRecordId"), r.myId());
            return details(task(n(rec, "taskId")), rec);
        });
        route("submitTask", CoreRoutes::upload);
        route("submitTaskForm", r -> {
            long me = r.myId();
            Map<String, Object> t = task(r.lng("taskId"));
            if (n(t, "sign") == 1) throw new Backend.Fail("请在签到页完成该任务");
            if (n(t, "endTime") < System.currentTimeMillis()) throw new Backend.Fail("任务已截止");
            if (record(me, t) != null) throw new Backend.Fail("您已提交过该任务");
            Map<String, Object> rec = row("uid", me, "taskId", n(t, "id"), "taskName", t.get("name"), "type", n(t, "type"),
                    "prize", n(t, "prize"), "createdAt", System.currentTimeMillis());
            fill(r, t, rec);
            return String.valueOf(insert("taskRecord", rec).get("id"));
        });
        route("updateTaskForm", r -> {
            Map<String, Object> rec = mine("taskRecord", r.lng("id"), r.myId());
            if (n(rec, "status") != -1) throw new Backend.Fail("该任务不能修改");
            fill(r, task(n(rec, "taskId")), rec);
            return String.valueOf(rec.get("id"));
        });
        route("getTaskRecords", r -> {
            long me = r.myId(), type = r.lng("type");
            return page(newest(table("taskRecord"), x -> n(x, "uid") == me && (type == 0 || n(x, "type") == type)), r);
        });
        route("getBalance", r -> row("balance", sum("balance", r.myId(), x -> true)));
        route("getBalanceDetails", r -> {
            long me = r.myId(), type = r.lng("type");
            return page(newest(table("balance"), x -> n(x, "uid") == me && (type == 0 || n(x, "type") == type)), r);
        });
        route("getGoldCoinDetails", r -> {
            long me = r.myId();
            boolean all = r.str("type").isEmpty(), spent = r.lng("type") == 3;
            return page(newest(table("coin"), x -> n(x, "uid") == me && (all || out("coin", x) == spent)), r);
        });
        route("getIncomeRanking", r -> {
            long me = r.myId();
            int type = r.num("type", 0);
            Set<Long> friends = new HashSet<>(Collections.singleton(me));
            Set<Long> myCards = BusinessRoutes.ids(BusinessRoutes.myCards(me));
            for (Map<String, Object> f : table("favorite")) {
                Map<String, Object> c = Backend.one("card", x -> n(x, "id") == n(f, "cardId"));
                if (n(f, "uid") == me && c != null) friends.add(n(c, "uid"));
                if (myCards.contains(n(f, "cardId"))) friends.add(n(f, "uid"));
            }
            List<Map<String, Object>> users = find("user", u -> sum("balance", n(u, "id"), IncomeRoutes::profit) > 0
                    && (type == 0 || friends.contains(n(u, "id"))));
            users.sort((a, b) -> Long.compare(sum("balance", n(b, "id"), IncomeRoutes::profit), sum("balance", n(a, "id"), IncomeRoutes::profit)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : users) {
                Map<String, Object> c = BusinessRoutes.defaultCard(n(u, "id"));
                out.add(row("status", type, "type", type, "userName", BusinessRoutes.nameOf(n(u, "id")), "city", c == null ? "" : c.get("city")));
            }
            return out;
        });
        route("getAdUserProperty", r -> catalogue("adUserProperties"));
        route("getIncome", r -> String.valueOf(sum("balance", r.myId(), IncomeRoutes::profit)));
    }

    /** The operator's review of a row in review (2) of "taskRecord", "auth" or "bank": passed 1, failed -1. */
    public static void review(String table, long id, boolean pass) {
        synchronized (Backend.class) {
            Map<String, Object> x = byId(table, id);
            if (n(x, "status") != 2) throw new Backend.Fail("该记录不在审核中");
            x.put("status", pass ? 1 : -1);
            if ("auth".equals(table)) byId("user", n(x, "uid")).put("realNameStatus", pass ? 1 : -1);
            if ("taskRecord".equals(table) && pass) pay(x);
        }
    }

    /** Pays a done task record's prize: coins for a coin task, fen into the balance for a cash task. */
    static void pay(Map<String, Object> rec) {
        boolean coin = n(rec, "type") == 1;
        insert(coin ? "coin" : "balance", row("uid", n(rec, "uid"), "type", coin ? 2 : 4, "amount", n(rec, "prize"),
                "description", (coin ? "完成任务：" : "任务收益：") + rec.get("taskName"), "createdAt", System.currentTimeMillis()));
    }

    static boolean profit(Map<String, Object> x) {
        return n(x, "type") == 3 || n(x, "type") == 4;
    }

    static long sum(String table, long uid, Predicate<Map<String, Object>> p) {
        long s = 0;
        for (Map<String, Object> x : table(table)) if (n(x, "uid") == uid && p.test(x)) s += out(table, x) ? -n(x, "amount") : n(x, "amount");
        return s;
    }

    /** An outgoing row: coins spent (types 1, 3), money withdrawn or transferred (types 1, 2). */
    static boolean out(String table, Map<String, Object> x) {
        long type = n(x, "type");
        return type == 1 || ("coin".equals(table) ? type == 3 : type == 2);
    }

    static String date(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    static Map<String, Object> task(long id) {
        for (Map<String, Object> t : catalogue("tasks")) if (n(t, "id") == id) return t;
        throw new Backend.Fail("任务不存在");
    }

    /** The user's latest record of a task (of a sign task: today's only), or null. */
    static Map<String, Object> record(long uid, Map<String, Object> t) {
        String today = date("yyyy-MM-dd", System.currentTimeMillis());
        Map<String, Object> rec = null;
        for (Map<String, Object> x : table("taskRecord"))
            if (n(x, "uid") == uid && n(x, "taskId") == n(t, "id")
                    && (n(t, "sign") == 0 || today.equals(date("yyyy-MM-dd", n(x, "createdAt"))))) rec = x;
        return rec;
    }

    /** The tasks p accepts as HomeTaskBean rows for user uid (completedStatus = his record's status, 0 none). */
    static List<Map<String, Object>> tasks(long uid, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : catalogue("tasks")) {
            if (!p.test(t)) continue;
            Map<String, Object> rec = record(uid, t);
            out.add(row("id", n(t, "id"), "name", t.get("name"), "description", t.get("description"), "taskType", t.get("taskType"),
                    "icon", t.get("icon"), "logoUrl", t.get("logoUrl"), "flag", rec == null ? 1 : 0, "prize", n(t, "prize"),
                    "finishedAmount", find("taskRecord", x -> n(x, "taskId") == n(t, "id") && n(x, "status") == 1).size(),
                    "completedStatus", rec == null ? 0 : n(rec, "status")));
        }
        return out;
    }

    /** TaskDetailsBean of a task, with the values of record rec (if any) in its steps. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> details(Map<String, Object> t, Map<String, Object> rec) {
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Object o : (List<Object>) t.get("steps")) {
            Map<String, Object> s = new LinkedHashMap<>((Map<String, Object>) o);
            String id = String.valueOf(n(s, "id"));
            s.put("id", n(s, "id"));
            if (rec != null && n(s, "type") == 3) s.put("valueList", ((Map<String, Object>) rec.get("images")).getOrDefault(id, new ArrayList<>()));
            if (rec != null && n(s, "type") == 4) s.put("value", ((Map<String, Object>) rec.get("contents")).getOrDefault(id, ""));
            steps.add(s);
        }
        return row("id", n(t, "id"), "taskRecordId", rec == null ? 0 : n(rec, "id"), "completedStatus", rec == null ? 0 : n(rec, "status"),
                "endTime", n(t, "endTime"), "type", n(t, "type"), "prize", n(t, "prize"), "taskStepList", steps);
    }

    /** Puts the form's step values into rec (each photo step needs a photo, each text step a text) and sends it to review. */
    @SuppressWarnings("unchecked")
    static void fill(Backend.Req r, Map<String, Object> t, Map<String, Object> rec) {
        Map<String, String> contents = map(r.str("submitContentMap"));
        Map<String, List<String>> images = new LinkedHashMap<>();
        map(r.str("submitImagesMap")).forEach((k, v) -> images.put(k, BusinessRoutes.list(v)));
        for (Object o : (List<Object>) t.get("steps")) {
            Map<String, Object> s = (Map<String, Object>) o;
            String id = String.valueOf(n(s, "id"));
            if (n(s, "type") == 3 && images.getOrDefault(id, Collections.emptyList()).isEmpty()
                    || n(s, "type") == 4 && contents.getOrDefault(id, "").trim().isEmpty())
                throw new Backend.Fail("请完成任务步骤：" + s.get("description"));
        }
        rec.put("contents", contents);
        rec.put("images", images);
        rec.put("status", 2);
    }

    /** A map sent as Java toString text: "{12=text, 13=[u1, u2]}". */
    static Map<String, String> map(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        s = s.trim();
        if (s.startsWith("{") && s.endsWith("}")) s = s.substring(1, s.length() - 1);
        for (String kv : s.split(", (?=\\d+=)")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(kv.substring(0, i).trim(), kv.substring(i + 1));
        }
        return m;
    }
}
