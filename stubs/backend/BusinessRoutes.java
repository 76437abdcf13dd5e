// Part of the backend stand-in: cards, favourites, exchange requests, dynamics, records, communities, products.
// Tables (row keys):
//   card      {id, uid (owner), createdAt, shareCount, name, mobile, cardName, cardAvatar, cardBackground, email,
//              signature, industry, title, companyName, companyAddress, companyWebsite, province, provinceCode,
//              city, cityCode, qrCodeUrl (a QR code image of the card's share link: data.json login.cardUrl + id)};
//              a user's default card is his first. view(card, me) gives the bean.
//   favorite  {id, uid (holder), cardId, isShield, remark, seenAt (dynamics seen until), createdAt}
//   exchange  {id, fromCardId, toCardId, fromUid, toUid, status (0 pending, 1 agreed, 2 refused), createdAt}
//   message   {id, uid (to), type (3 = exchange request), title, content, createdAt, cardExchangeMessageId
//              (= exchange id), isRead}
//   dynamic   {id, cardId, uid, type, remark, imagesList, createdAt}
//   like      {id, uid, dynamicId}
//   comment   {id, dynamicId, uid, userName, toUid, toUserName, content, isReply, createdAt}
//   record    {id, uid (actor), cardId (card acted on), type (see, favorite, exchange, remark, contact, call,
//              sms), text, seen (0|1 by the card's owner), createdAt}
//   community {id, cardId, uid, type, name, introduce, qrCodeUrl}
//   product   {id, cardId, uid, type, name, textIntroduce, keywordList, imagesUrlList, imageIntroduceList}
// data.json "cards": demo users' cards (with mobile, level, realNameStatus and "dynamics"), merged on first use.
// For the other routes: cards() (the card table, demo cards merged), view(card, me), favourite(uid, cardId),
// record(uid, cardId, type, text), interactions(records, me); card level/realNameStatus come from the user row.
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class BusinessRoutes {
    static final List<String> CARD_FIELDS = Arrays.asList("name", "mobile", "cardName", "cardAvatar", "cardBackground",
            "email", "signature", "industry", "title", "companyName", "companyAddress", "companyWebsite", "province",
            "provinceCode", "city", "cityCode", "qrCodeUrl");

    static void register() {
        route("getCardListPage", r -> {
            long me = r.myId();
            String industry = r.str("industry"), city = r.str("cityCode"), real = r.str("realNameStatus"), key = r.str("name").trim();
            Map<String, Object> mine = defaultCard(me);
            String myIndustry = mine == null ? "" : (String) mine.get("industry");
            Set<Long> customers = new HashSet<>();
            Set<Long> myIds = ids(myCards(me));
            for (Map<String, Object> x : table("record")) if (myIds.contains(n(x, "cardId"))) customers.add(n(x, "uid"));
            return cardPage(newest(cards(), c -> n(c, "uid") != me
                    && (industry.isEmpty() || industry.equals(c.get("industry")))
                    && (city.isEmpty() || city.equals(c.get("cityCode")))
                    && (real.isEmpty() || "1".equals(real) == (n(byId("user", n(c, "uid")), "realNameStatus") == 1))
                    && (!"1".equals(r.str("isCustomerView")) || customers.contains(n(c, "uid")))
                    && ("1".equals(r.str("isPeerReview")) || myIndustry.isEmpty() || !myIndustry.equals(c.get("industry")))
                    && named(c, key)), r, me);
        });
        route("setCardStatus", r -> {
            Map<String, Object> c = card(r.lng("cardId"));
            if (n(c, "uid") == r.myId()) throw new Backend.Fail("不能收藏自己的名片");
            favourite(r.myId(), n(c, "id"));
            return "收藏成功";
        });
        Backend.Route unfavourite = r -> {
            if (!table("favorite").remove(fav(r, r.lng("cardId")))) throw new Backend.Fail("未收藏该名片");
            return "删除成功";
        };
        route("cancelCard", unfavourite);
        route("removeCard", unfavourite);
        route("exchangeCard", r -> {
            need(fav(r, r.lng("cardId"))).put("isShield", 1);
            return "屏蔽成功";
        });
        route("favoriteCard", r -> {
            need(fav(r, r.lng("cardId"))).put("isShield", 0);
            return "取消屏蔽成功";
        });
        route("cancelExchange", r -> {
            need(fav(r, r.lng("cardId"))).put("seenAt", System.currentTimeMillis());
            return "";
        });
        route("unfavoriteCard", r -> {
            Map<String, Object> c = card(r.lng("cardId"));
            c.put("shareCount", (int) n(c, "shareCount") + 1);
            return "";
        });
        route("getMyCardInfo", r -> {
            long me = r.myId();
            List<Map<String, Object>> mine = myCards(me);
            Set<Long> ids = ids(mine);
            return row("defaultCard", mine.isEmpty() ? null : view(mine.get(0), me), "myCardCount", mine.size(),
                    "favoriteCount", find("favorite", f -> ids.contains(n(f, "cardId"))).size(),
                    "seeCount", actors(ids, "see", me).size(),
                    "exchangeCount", find("exchange", e -> n(e, "status") == 1 && (ids.contains(n(e, "fromCardId")) || ids.contains(n(e, "toCardId")))).size(),
                    "realNameStatus", n(r.me(), "realNameStatus"));
        });
        Backend.Route favourites = r -> {
            long me = r.myId();
            String key = r.str("name").trim();
            if (r.num("isFavorite", 1) != 1) return cardPage(myCards(me), r, me);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : newest(table("favorite"), f -> n(f, "uid") == me)) {
                Map<String, Object> c = one("card", x -> n(x, "id") == n(f, "cardId"));
                if (c != null && named(c, key)) out.add(c);
            }
            return cardPage(out, r, me);
        };
        route("getCardPage", favourites);
        route("getMyCardPage", favourites);
        route("getBusinessCards", r -> cardPage(myCards(r.myId()), r, r.myId()));
        route("saveCardInfo", r -> String.valueOf(fill(r, newCard(r.myId())).get("id")));
        route("updateCardInfo", r -> {
            fill(r, mine("card", r.lng("id"), r.myId()));
            return "保存成功";
        });
        route("getCardDetail", r -> {
            Map<String, Object> c = card(r.lng("cardId"));
            if (n(c, "uid") != r.myId()) record(r.myId(), n(c, "id"), "see", "查看了名片");
            return view(c, r.myId());
        });
        Backend.Route deleteCard = r -> {
            Map<String, Object> c = mine("card", r.lng("cardId"), r.myId());
            long id = n(c, "id");
            table("card").remove(c);
            table("favorite").removeIf(f -> n(f, "cardId") == id);
            table("dynamic").removeIf(d -> n(d, "cardId") == id);
            return "删除成功";
        };
        route("hideCard", deleteCard);
        route("getBusinessCardById", deleteCard);
        route("getCardList", r -> {
            long me = r.myId(), to = r.lng("cardId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : myCards(me)) {
                Map<String, Object> v = view(c, me);
                v.put("isFavorite", requested(n(c, "id"), to) == null ? 0 : 1);
                out.add(v);
            }
            return out;
        });
        Backend.Route exchange = r -> {
            long me = r.myId();
            Map<String, Object> to = card(r.lng("cardId")), from = mine("card", r.lng("exchangeCardId"), me);
            if (n(to, "uid") == me) throw new Backend.Fail("不能与自己的名片交换");
            if (requested(n(from, "id"), n(to, "id")) != null) throw new Backend.Fail("已发送过交换请求");
            long now = System.currentTimeMillis();
            Map<String, Object> e = insert("exchange", row("fromCardId", from.get("id"), "toCardId", to.get("id"), "fromUid", me,
                    "toUid", to.get("uid"), "status", 0, "createdAt", now));
            insert("message", row("uid", to.get("uid"), "type", 3, "title", "名片交换", "content",
                    from.get("name") + "请求与您的名片“" + to.get("cardName") + "”交换", "createdAt", now,
                    "cardExchangeMessageId", e.get("id"), "isRead", 0));
            record(me, n(to, "id"), "exchange", "请求交换名片");
            return "已发送交换消息";
        };
        route("saveCard", exchange);
        route("addCard", exchange);
        route("deleteCard", r -> action(r, "contact", "保存了联系方式"));
        route("collectCard", r -> action(r, "call", "拨打了电话"));
        route("cancelCollect", r -> action(r, "sms", "发送了短信"));
        route("getViewRecords", r -> {
            long me = r.myId(), id = r.lng("cardId");
            boolean own = n(card(id), "uid") == me;
            List<Map<String, Object>> recs = newest(table("record"), x -> n(x, "cardId") == id && (n(x, "uid") == me) != own && shown(x, me));
            Map<String, Object> p = page(interactions(recs, me), r);
            if (own) for (Map<String, Object> x : recs) x.put("seen", 1);
            return p;
        });
        route("getCardsByGroup", r -> {
            long me = r.myId(), actor = n(byId("record", r.lng("recordId")), "uid");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : myCards(actor)) if (fav(me, n(c, "id")) != null) out.add(view(c, me));
            return out;
        });
        route("submitForm", r -> {
            String text = r.need("content", "请输入备注");
            if (text.length() > 20) throw new Backend.Fail("备注不能超过20个字");
            need(fav(r, r.lng("cardId"))).put("remark", text);
            record(r.myId(), r.lng("cardId"), "remark", "备注：" + text);
            return "添加成功";
        });

        route("getOpportunitiesClues", r -> clues(r.myId()));
        route("getCardsByUser", r -> people(r, "see", "seeStatus"));
        route("searchCards", r -> people(r, "favorite", "favoriteStatus"));
        route("getCardsByType", r -> {
            long me = r.myId();
            Set<Long> ids = cardIds(r, me);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : newest(table("exchange"), e -> n(e, "status") == 0 && ids.contains(n(e, "toCardId"))
                    && one("card", c -> n(c, "id") == n(e, "fromCardId")) != null)) {
                out.add(toMine(card(n(e, "fromCardId")), card(n(e, "toCardId")), e.get("createdAt"), me));
            }
            seen(ids, "exchange", me);
            return page(out, r);
        });
        route("getLikeRecords", r -> {
            long me = r.myId(), his = r.lng("cardId"), mine = r.lng("myCardId"), him = n(card(his), "uid");
            return page(interactions(newest(table("record"), x -> shown(x, me) && (n(x, "uid") == him && n(x, "cardId") == mine
                    || n(x, "uid") == me && n(x, "cardId") == his)), me), r);
        });

        route("getBusinessCardDynamicList", r -> {
            long me = r.myId();
            cards();
            Set<Long> held = new HashSet<>(), shielded = new HashSet<>();
            for (Map<String, Object> f : find("favorite", f -> n(f, "uid") == me)) (n(f, "isShield") == 1 ? shielded : held).add(n(f, "cardId"));
            String type = r.str("type");
            return dynamicPage(newest(table("dynamic"), d -> !shielded.contains(n(d, "cardId"))
                    && (r.num("isAll", 1) == 1 || held.contains(n(d, "cardId")))
                    && (type.isEmpty() || type.equals(String.valueOf(n(d, "type"))))), r, me);
        });
        route("getDynamicPage", r -> dynamicPage(newest(table("dynamic"), d -> n(d, "cardId") == r.lng("cardId")), r, r.myId()));
        route("submitBusinessCard", r -> {
            Map<String, Object> c = mine("card", r.lng("cardId"), r.myId());
            insert("dynamic", row("cardId", c.get("id"), "uid", c.get("uid"), "type", r.num("type", 0),
                    "remark", r.need("remark", "请输入动态内容"), "imagesList", list(r.str("imagesList")), "createdAt", System.currentTimeMillis()));
            return "发布动态成功";
        });
        route("followCard", r -> {
            long me = r.myId(), id = n(byId("dynamic", r.lng("dynamicId")), "id");
            if (like(me, id) == null) insert("like", row("uid", me, "dynamicId", id));
            return "点赞成功";
        });
        route("likeCard", r -> {
            table("like").remove(like(r.myId(), r.lng("dynamicId")));
            return "取消点赞成功";
        });
        route("reportCard", r -> {
            long id = n(mine("dynamic", r.lng("dynamicId"), r.myId()), "id");
            table("dynamic").removeIf(d -> n(d, "id") == id);
            table("like").removeIf(x -> n(x, "dynamicId") == id);
            table("comment").removeIf(x -> n(x, "dynamicId") == id);
            return "删除成功";
        });
        route("getGuestbook", r -> {
            long me = r.myId();
            int reply = r.num("isReply", 0);
            Map<String, Object> d = byId("dynamic", r.lng("dynamicId"));
            return comment(insert("comment", row("dynamicId", d.get("id"), "uid", me, "userName", nameOf(me),
                    "toUid", reply == 1 ? r.lng("toUid") : 0, "toUserName", reply == 1 ? r.str("toUserName") : "",
                    "content", r.need("content", "请输入评论内容"), "isReply", reply, "createdAt", System.currentTimeMillis())), me);
        });
        route("blockCard", r -> {
            table("comment").remove(mine("comment", r.lng("commentId"), r.myId()));
            return "删除成功";
        });

        route("getCommunities", r -> {
            long id = cardOf(r);
            return page(find("community", x -> n(x, "cardId") == id), r);
        });
        route("saveProfile", r -> {
            Map<String, Object> c = mine("card", cardOf(r), r.myId());
            insert("community", row("cardId", c.get("id"), "uid", c.get("uid"), "type", r.num("type", 1),
                    "name", r.need("name", "请输入名称"), "introduce", r.str("introduce"), "qrCodeUrl", r.str("qrCodeUrl")));
            return "保存成功";
        });
        route("updateProfile", r -> {
            Map<String, Object> x = mine("community", r.lng("id"), r.myId());
            for (String k : Arrays.asList("name", "introduce", "qrCodeUrl")) if (r.f.containsKey(k)) x.put(k, r.str(k));
            x.put("type", r.num("type", (int) n(x, "type")));
            return "保存成功";
        });
        route("getCommunityById", r -> {
            table("community").remove(mine("community", r.lng("communityId"), r.myId()));
            return "删除成功";
        });
        route("getProductPage", r -> {
            long id = cardOf(r);
            return page(find("product", x -> n(x, "cardId") == id), r);
        });
        route("getProductDetail", r -> byId("product", r.lng("productId")));
        route("saveCustomer", r -> {
            Map<String, Object> c = mine("card", cardOf(r), r.myId());
            product(r, insert("product", row("cardId", c.get("id"), "uid", c.get("uid"))));
            return "保存成功";
        });
        route("updateCustomer", r -> {
            product(r, mine("product", r.lng("id"), r.myId()));
            return "保存成功";
        });
        route("deleteProduct", r -> {
            table("product").remove(mine("product", r.lng("productId"), r.myId()));
            return "删除成功";
        });
    }

    // ---- shared with the other routes ----

    static long n(Map<String, Object> row, String k) {
        Object v = row.get(k);
        if (v instanceof Number) return ((Number) v).longValue();
        return v == null || v.toString().isEmpty() ? 0 : (long) Double.parseDouble(v.toString());
    }

    /** The card table, with data.json's demo users' cards (and their dynamics) merged in on first use. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> cards() {
        if (table("catalogue:cards").isEmpty()) {
            for (Map<String, Object> demo : catalogue("cards")) {
                Map<String, Object> u = Backend.user((String) demo.get("mobile"));
                u.put("name", demo.get("name"));
                u.put("level", (int) n(demo, "level"));
                u.put("realNameStatus", (int) n(demo, "realNameStatus"));
                Map<String, Object> c = newCard(n(u, "id"));
                for (String k : CARD_FIELDS) if (demo.containsKey(k)) c.put(k, demo.get(k));
                long at = System.currentTimeMillis();
                for (Object o : (List<Object>) demo.getOrDefault("dynamics", Collections.emptyList())) {
                    Map<String, Object> d = (Map<String, Object>) o;
                    insert("dynamic", row("cardId", c.get("id"), "uid", u.get("id"), "type", n(d, "type"), "remark", d.get("remark"),
                            "imagesList", d.getOrDefault("imagesList", new ArrayList<>()), "createdAt", at -= 3_600_000L));
                }
            }
        }
        return table("card");
    }

    public static Map<String, Object> newCard(long uid) {
        cards();
        Map<String, Object> c = row("uid", uid, "createdAt", System.currentTimeMillis(), "shareCount", 0);
        for (String k : CARD_FIELDS) c.put(k, "");
        insert("card", c);
        String link = Backend.data.getAsJsonObject("login").get("cardUrl").getAsString() + c.get("id");
        try {
            BitMatrix m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            c.put("qrCodeUrl", Backend.store("qr.png", Backend.png(img)));
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
        return c;
    }

    static Map<String, Object> fill(Backend.Req r, Map<String, Object> c) {
        for (String k : CARD_FIELDS) if (r.f.containsKey(k)) c.put(k, r.str(k));
        return c;
    }

    static Map<String, Object> card(long id) {
        cards();
        Map<String, Object> c = one("card", x -> n(x, "id") == id);
        if (c == null) throw new Backend.Fail("名片不存在");
        return c;
    }

    static List<Map<String, Object>> myCards(long uid) {
        return find("card", c -> n(c, "uid") == uid);
    }

    static Map<String, Object> defaultCard(long uid) {
        return one("card", c -> n(c, "uid") == uid);
    }

    /** The name a user goes by: his default card's name, else his account name. */
    static String nameOf(long uid) {
        Map<String, Object> c = defaultCard(uid);
        return c != null && !"".equals(c.get("name")) ? (String) c.get("name") : (String) byId("user", uid).get("name");
    }

    static Map<String, Object> fav(long uid, long cardId) {
        return one("favorite", f -> n(f, "uid") == uid && n(f, "cardId") == cardId);
    }

    /** uid holds card cardId as a favourite (kept if already held). */
    static void favourite(long uid, long cardId) {
        if (fav(uid, cardId) != null) return;
        long now = System.currentTimeMillis();
        insert("favorite", row("uid", uid, "cardId", cardId, "isShield", 0, "remark", "", "seenAt", now, "createdAt", now));
        record(uid, cardId, "favorite", "收藏了名片");
    }

    static void record(long uid, long cardId, String type, String text) {
        insert("record", row("uid", uid, "cardId", cardId, "type", type, "text", text, "seen", 0, "createdAt", System.currentTimeMillis()));
    }

    /** A remark is its writer's alone. */
    static boolean shown(Map<String, Object> record, long me) {
        return !"remark".equals(record.get("type")) || n(record, "uid") == me;
    }

    /** Records as BusinessCardInteractionBean rows, seen by me. */
    static List<Map<String, Object>> interactions(List<Map<String, Object>> recs, long me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : recs) {
            String who = "remark".equals(x.get("type")) ? "" : n(x, "uid") == me ? "我" : nameOf(n(x, "uid"));
            out.add(row("id", x.get("id"), "createdAt", x.get("createdAt"), "content", who + x.get("text"), "isShow", 0));
        }
        return out;
    }

    /** A card as BusinessCardBean, seen by user me. */
    static Map<String, Object> view(Map<String, Object> c, long me) {
        long id = n(c, "id");
        boolean own = n(c, "uid") == me;
        Map<String, Object> u = byId("user", n(c, "uid")), f = fav(me, id), v = new LinkedHashMap<>(c);
        List<Map<String, Object>> groups = find("community", x -> n(x, "cardId") == id), products = find("product", x -> n(x, "cardId") == id);
        v.put("level", n(u, "level"));
        v.put("realNameStatus", n(u, "realNameStatus"));
        v.put("isOwn", own ? 1 : 0);
        v.put("isFavorite", f == null ? 0 : 1);
        v.put("isShield", f == null ? 0 : n(f, "isShield"));
        v.put("isAllow", own || f != null ? 1 : 0);
        v.put("seeCount", actors(Collections.singleton(id), "see", -1).size());
        v.put("favoriteCount", find("favorite", x -> n(x, "cardId") == id).size());
        v.put("dynamicState", f != null && one("dynamic", d -> n(d, "cardId") == id && n(d, "createdAt") > n(f, "seenAt")) != null ? 1 : 0);
        v.put("businessCluesStatus", own && one("record", x -> n(x, "cardId") == id && n(x, "uid") != me && n(x, "seen") == 0 && shown(x, me)) != null ? 1 : 0);
        v.put("groupCount", groups.size());
        v.put("groupList", groups.subList(0, Math.min(3, groups.size())));
        v.put("productCount", products.size());
        v.put("productList", products.subList(0, Math.min(3, products.size())));
        return v;
    }

    /** The clue counters of user me (getOpportunitiesClues; getHome adds them to its answer). */
    static Map<String, Object> clues(long me) {
        Set<Long> ids = ids(myCards(me));
        List<Map<String, Object>> pending = newest(table("exchange"), x -> n(x, "status") == 0 && ids.contains(n(x, "toCardId")));
        Map<String, Object> e = pending.isEmpty() ? null : pending.get(0);
        Predicate<String> unseen = t -> done(ids, t, me).stream().anyMatch(x -> n(x, "seen") == 0);
        return row("cardExChangeMessage", e == null ? "暂无新的名片交换请求" : nameOf(n(e, "fromUid")) + "请求与您交换名片",
                "cardExChangeMessageStatus", unseen.test("exchange") ? 0 : 1,
                "isSeeMe", unseen.test("see") ? 0 : 1, "isFavoriteMe", unseen.test("favorite") ? 0 : 1,
                "countSeeMe", actors(ids, "see", me).size(),
                "countFavoriteMe", find("favorite", f -> ids.contains(n(f, "cardId"))).size());
    }

    // ---- helpers ----

    static Set<Long> ids(List<Map<String, Object>> rows) {
        Set<Long> s = new HashSet<>();
        for (Map<String, Object> x : rows) s.add(n(x, "id"));
        return s;
    }

    /** The rows p accepts, by createdAt, newest first (of equal times the later added first). */
    static List<Map<String, Object>> newest(List<Map<String, Object>> rows, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : rows) if (p.test(x)) out.add(0, x);
        out.sort((a, b) -> Long.compare(n(b, "createdAt"), n(a, "createdAt")));
        return out;
    }

    /** The records of others (not me) doing type on any of these cards. */
    static List<Map<String, Object>> done(Set<Long> cardIds, String type, long me) {
        return find("record", x -> type.equals(x.get("type")) && cardIds.contains(n(x, "cardId")) && n(x, "uid") != me);
    }

    static Set<Long> actors(Set<Long> cardIds, String type, long me) {
        Set<Long> s = new HashSet<>();
        for (Map<String, Object> x : done(cardIds, type, me)) s.add(n(x, "uid"));
        return s;
    }

    static void seen(Set<Long> cardIds, String type, long me) {
        for (Map<String, Object> x : done(cardIds, type, me)) x.put("seen", 1);
    }

    static Map<String, Object> need(Map<String, Object> favourite) {
        if (favourite == null) throw new Backend.Fail("未收藏该名片");
        return favourite;
    }

    static Map<String, Object> fav(Backend.Req r, long cardId) {
        return fav(r.myId(), cardId);
    }

    static Map<String, Object> like(long uid, long dynamicId) {
        return one("like", x -> n(x, "uid") == uid && n(x, "dynamicId") == dynamicId);
    }

    static Map<String, Object> requested(long from, long to) {
        return one("exchange", e -> n(e, "fromCardId") == from && n(e, "toCardId") == to && n(e, "status") != 2);
    }

    /** A row of the user's own, else a refusal. */
    static Map<String, Object> mine(String table, long id, long me) {
        if ("card".equals(table)) cards();
        Map<String, Object> x = byId(table, id);
        if (n(x, "uid") != me) throw new Backend.Fail("无权操作");
        return x;
    }

    /** The request's cardId; missing or 0 means the user's default card. */
    static long cardOf(Backend.Req r) {
        if (r.lng("cardId") != 0) return r.lng("cardId");
        Map<String, Object> c = defaultCard(r.myId());
        if (c == null) throw new Backend.Fail("请先创建名片");
        return n(c, "id");
    }

    /** The cards of the request's cardId, or all the user's cards when it is missing or -1. */
    static Set<Long> cardIds(Backend.Req r, long me) {
        long id = r.lng("cardId");
        return id > 0 ? Collections.singleton(n(mine("card", id, me), "id")) : ids(myCards(me));
    }

    static Object action(Backend.Req r, String type, String text) {
        record(r.myId(), n(card(r.lng("cardId")), "id"), type, text);
        return "";
    }

    /** "查看我的人" / "收藏我的人": the people who did type on my card(s), newest first, with my card involved. */
    static Object people(Backend.Req r, String type, String statusKey) {
        long me = r.myId();
        Set<Long> ids = cardIds(r, me);
        Set<String> done = new HashSet<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : newest(done(ids, type, me), x -> true)) {
            Map<String, Object> his = defaultCard(n(x, "uid")), mineCard = card(n(x, "cardId"));
            if (his == null || !done.add(x.get("uid") + "/" + x.get("cardId"))) continue;
            if ("favorite".equals(type) && fav(n(x, "uid"), n(x, "cardId")) == null) continue;
            Map<String, Object> v = toMine(his, mineCard, x.get("createdAt"), me);
            v.put(statusKey, x.get("seen"));
            out.add(v);
        }
        seen(ids, type, me);
        return page(out, r);
    }

    /** Card his as seen by me, with the card of mine it reached and when. */
    static Map<String, Object> toMine(Map<String, Object> his, Map<String, Object> mineCard, Object at, long me) {
        Map<String, Object> v = view(his, me);
        v.put("myCardId", mineCard.get("id"));
        v.put("myCardName", mineCard.get("cardName"));
        v.put("createdAt", at);
        return v;
    }

    /** The card search: an empty key, or one in the card's name, card name or company. */
    static boolean named(Map<String, Object> c, String key) {
        return key.isEmpty() || (c.get("name") + " " + c.get("cardName") + " " + c.get("companyName")).contains(key);
    }

    static Map<String, Object> cardPage(List<Map<String, Object>> rows, Backend.Req r, long me) {
        Map<String, Object> p = page(rows, r);
        @SuppressWarnings("unchecked") List<Map<String, Object>> data = (List<Map<String, Object>>) p.get("data");
        data.replaceAll(c -> view(c, me));
        return p;
    }

    static Map<String, Object> dynamicPage(List<Map<String, Object>> rows, Backend.Req r, long me) {
        Map<String, Object> p = page(rows, r);
        @SuppressWarnings("unchecked") List<Map<String, Object>> data = (List<Map<String, Object>>) p.get("data");
        data.replaceAll(d -> {
            long id = n(d, "id");
            Map<String, Object> c = card(n(d, "cardId")), u = byId("user", n(d, "uid"));
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> x : find("comment", x -> n(x, "dynamicId") == id)) comments.add(comment(x, me));
            return row("id", id, "cardId", c.get("id"), "name", c.get("name"), "cardAvatar", c.get("cardAvatar"),
                    "industry", c.get("industry"), "remark", d.get("remark"), "showTime", ago(n(d, "createdAt")),
                    "type", d.get("type"), "level", n(u, "level"), "realNameStatus", n(u, "realNameStatus"),
                    "thumbUpStatus", like(me, id) == null ? 0 : 1, "thumbUpCount", find("like", x -> n(x, "dynamicId") == id).size(),
                    "commentCount", comments.size(), "imagesList", d.get("imagesList"), "commentList", comments);
        });
        return p;
    }

    static Map<String, Object> comment(Map<String, Object> x, long me) {
        Map<String, Object> v = new LinkedHashMap<>(x);
        v.put("isOwn", n(x, "uid") == me ? 1 : 0);
        return v;
    }

    static String ago(long t) {
        long m = (System.currentTimeMillis() - t) / 60_000;
        if (m < 1) return "刚刚";
        if (m < 60) return m + "分钟前";
        if (m < 24 * 60) return m / 60 + "小时前";
        if (m < 30 * 24 * 60) return m / (24 * 60) + "天前";
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(t));
    }

    /** A list sent as Java toString text: "[a, b]". */
    static List<String> list(String s) {
        s = s.trim();
        if (s.startsWith("[")) s = s.substring(1, s.length() - (s.endsWith("]") ? 1 : 0));
        List<String> out = new ArrayList<>();
        for (String x : s.split(", ")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    static void product(Backend.Req r, Map<String, Object> p) {
        p.put("type", r.num("type", 1));
        p.put("name", r.need("name", "请输入产品名称"));
        p.put("textIntroduce", r.str("textIntroduce"));
        for (String k : Arrays.asList("keywordList", "imagesUrlList", "imageIntroduceList")) p.put(k, list(r.str(k)));
    }
}
