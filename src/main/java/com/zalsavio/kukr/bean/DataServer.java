/*
 * Builds fixed lists of HomeTaskBean entries for list screens. Each static method makes a new
 * ArrayList, fills it with beans built from literal text and mipmap icon ids, and returns it, so a
 * caller may change its result without affecting later calls. The member and partner lists depend
 * on the shared flag Constant.status_xm, which is read at call time. The other lists are always
 * the same. No state is kept between calls and no call order is needed.
 */
package com.zalsavio.kukr.bean;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.kukr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 数据来源
 */


public class DataServer {

    /**
     * Returns num default-constructed beans; for example, num 3 gives three empty items, while num
     * 0 or a negative num skips the loop and returns an empty list.
     */
    public static List<HomeTaskBean>  getSampleData(int num) {

        List<HomeTaskBean> data = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            data.add(new HomeTaskBean());
        }
        return data;
    }
    /**
     * 会员的任务
     */
    public static List<HomeTaskBean>  getMemberVipTask() {
        // Four-argument beans carry two strings, an icon resource id and a short action text.
        List<HomeTaskBean> data = new ArrayList<>();
        // When Constant.status_xm is false the two commission-related entries come first, giving 7
        // items; when it is true they are left out and the list has 5. Every later entry then sits
        // two positions earlier, so any code that maps list positions to actions must allow for
        // both layouts.
        if (!Constant.status_xm){
            data.add(new HomeTaskBean("超高分润任务", "相同任务,超级会员享受超高分润！", R.mipmap.bg_member_supe_sharebenefit, "做任务"));
            data.add(new HomeTaskBean("邀请好友", "好友升级即可享受更多更多佣金", R.mipmap.ic_member_supe_invite, "做任务"));
        }
        data.add(new HomeTaskBean("名片创建福利", "根据不同身份可最多创建3张名片", R.mipmap.ic_member_supe_business_card, "我要创建"));
        data.add(new HomeTaskBean("Web端SCRM系统", "更多系统工具，助你更好营销！", R.mipmap.ic_member_supe_web, "免费申请"));
        data.add(new HomeTaskBean("商机线索", "精准捕获商机，助你更好获客！", R.mipmap.ic_member_supe_business_opportunity, "去查看"));
        data.add(new HomeTaskBean("营销工具", "更多系统工具，助你更好营销！", R.mipmap.ic_member_supe_tool, "去使用"));
        data.add(new HomeTaskBean("每日签到金币", "超级会员签到，金币翻倍哦~", R.mipmap.ic_member_supe_gold, "去签到"));

        return data;
    }
    /**
     * 会员的任务说明
     */
    public static List<HomeTaskBean>  getMemberVipTaskExplain() {
        // Same pattern as getMemberVipTask but with six fixed entries after the optional two, so
        // the list has 8 items when Constant.status_xm is false and 6 when it is true.
        List<HomeTaskBean> data = new ArrayList<>();
        if (!Constant.status_xm){
            data.add(new HomeTaskBean("超高分润任务", "相同任务，超级会员享受100%超高分润！", R.mipmap.bg_member_supe_sharebenefit, "做任务"));
            data.add(new HomeTaskBean("邀请好友", "好友升级即可获得30元现金", R.mipmap.ic_member_supe_invite, "做任务"));
        }
        data.add(new HomeTaskBean("名片创建福利", "根据不同身份可最多创建3张名片", R.mipmap.ic_member_supe_business_card, "我要创建"));
        data.add(new HomeTaskBean("Web端SCRM系统", "更多系统工具，助你更好营销！", R.mipmap.ic_member_supe_web, "免费申请"));
        data.add(new HomeTaskBean("商机线索", "捕获更多商机，助你更好获客！", R.mipmap.ic_member_supe_business_opportunity, "去查看"));
        data.add(new HomeTaskBean("营销工具", "免费使用营销工具，助你更好营销！", R.mipmap.ic_member_supe_tool, "去使用"));
        data.add(new HomeTaskBean("每日签到", "超级会员签到，金币翻倍哦~", R.mipmap.ic_member_supe_signin, "去签到"));
        data.add(new HomeTaskBean("超级会员专属标识", "升级后，即可打上专属标识~", R.mipmap.ic_member_supe_partner, "去签到"));
        return data;
    }
    /**
     * 营销合伙人的任务说明
     */
    public static List<HomeTaskBean>  getMemberPartnerTaskExplain() {
        // Partner version of the explanation list: same order, icons and counts (8 or 6, by
        // Constant.status_xm) as getMemberVipTaskExplain, with only some of the texts differing.
        List<HomeTaskBean> data = new ArrayList<>();
        if (!Constant.status_xm){
            data.add(new HomeTaskBean("超高分润任务", "相同任务，营销合伙人享受100%超高分润！", R.mipmap.bg_member_supe_sharebenefit, "做任务"));
            data.add(new HomeTaskBean("邀请好友", "好友升级即可获得100元现金", R.mipmap.ic_member_supe_invite, "做任务"));
        }
        data.add(new HomeTaskBean("名片创建福利", "根据不同身份可最多创建3张名片", R.mipmap.ic_member_supe_business_card, "我要创建"));
        data.add(new HomeTaskBean("Web端SCRM系统", "更多系统工具，助你更好营销！", R.mipmap.ic_member_supe_web, "免费申请"));
        data.add(new HomeTaskBean("商机线索", "捕获更多商机，助你更好获客！", R.mipmap.ic_member_supe_business_opportunity, "去查看"));
        data.add(new HomeTaskBean("营销工具", "免费使用营销工具，助你更好营销！", R.mipmap.ic_member_supe_tool, "去使用"));
        data.add(new HomeTaskBean("每日签到", "营销合伙人签到，金币翻倍哦~", R.mipmap.ic_member_supe_signin, "去签到"));
        data.add(new HomeTaskBean("营销合伙人专属标识", "升级后，即可打上专属标识~", R.mipmap.ic_member_supe_partner, "去签到"));
        return data;
    }
    /**
     * 名片交参与的社群类型
     */
    public static List<HomeTaskBean>  getCommunityType() {
        // Two-argument beans carry only a name and an icon; this list always has 3 entries.
        List<HomeTaskBean> data = new ArrayList<>();
        data.add(new HomeTaskBean("微信群", R.mipmap.ic_businesscard_weixin));
        data.add(new HomeTaskBean("QQ群", R.mipmap.ic_businesscard_qq));
        data.add(new HomeTaskBean("公众号", R.mipmap.ic_businesscard_weixingz));
        return data;
    }
    /**
     * 挣佣金的商机线索
     */
    public static List<HomeTaskBean>  getOpportunitiesClues() {
        // Three-argument beans carry a title, a subtitle and an icon. The first entry's subtitle
        // is an empty string rather than null. The list always has 4 entries.
        List<HomeTaskBean> data = new ArrayList<>();
        data.add(new HomeTaskBean("名片交换通知", "",R.mipmap.ic_member_supe_business_card));
        data.add(new HomeTaskBean("谁查看了我的名片", "你的客户都在关注",R.mipmap.ic_makemoney_look));
        data.add(new HomeTaskBean("谁收藏了我的名片", "你的客户都在关注",R.mipmap.ic_makemoney_collect));
        data.add(new HomeTaskBean("待交换名片", "这些客户，你还没跟他交换名片哦~",R.mipmap.ic_makemoney_exchange));
        return data;
    }
    /**
     * 首页的商机线索
     */
    public static List<HomeTaskBean>  getHomeClues() {
        // Repeats the first three entries of getOpportunitiesClues as new objects and leaves out
        // the fourth, so an edit to those three entries must be made in both methods to keep them
        // alike.
        List<HomeTaskBean> data = new ArrayList<>();
        data.add(new HomeTaskBean("名片交换通知", "",R.mipmap.ic_member_supe_business_card));
        data.add(new HomeTaskBean("谁查看了我的名片", "你的客户都在关注",R.mipmap.ic_makemoney_look));
        data.add(new HomeTaskBean("谁收藏了我的名片", "你的客户都在关注",R.mipmap.ic_makemoney_collect));
        return data;
    }
    /**
     * 营销工具
     */
    public static List<HomeTaskBean>  getMarketingTools() {
        // A one-element list.
        List<HomeTaskBean> data = new ArrayList<>();
        data.add(new HomeTaskBean("营销素材", "支持自定义海报、宣传册等",R.mipmap.ic_makemoney_material));
        return data;
    }
    /**
     * 广告投放
     */
    public static List<HomeTaskBean>  getAdRelease() {
        // Always 4 entries, in this fixed order.
        List<HomeTaskBean> data = new ArrayList<>();
        data.add(new HomeTaskBean("线下机构与门店", "推广餐饮店、汽车4S店、大型商场等",R.mipmap.ic_makemoney_offline));
        data.add(new HomeTaskBean("电商网页", "推广电商网页，增加知名度和客流量",R.mipmap.ic_makemoney_shopping));
        data.add(new HomeTaskBean("网页", "推广各类网页产品、品牌活动，快速引流",R.mipmap.ic_makemoney_web));
        data.add(new HomeTaskBean("APP应用", "推广APP应用，快速引流、增加应用下载",R.mipmap.ic_makemoney_app));
        return data;
    }

}
