package com.zalsavio.kukr.ui.business.adapter;

import android.widget.ImageView;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.utils.BusinessCardViewUtil;
import com.zalsavio.kukr.utils.CommonMethod;

/**
 * Binds one card row, with add_friend showing the favorite state.
 */
public class BusinessCardListAdapter extends a_2<BusinessCardBean, c_2> {


    public BusinessCardListAdapter() {
        super(R.layout.item_business_card_list);
    }

    @Override
    protected void a(c_2 holder, BusinessCardBean bean) {
        CommonUtils.loadImage(bean.getCardAvatar(), (ImageView) holder.b(R.id.card_list_portrait), R.mipmap.ic_my_defaultheadportrait);
        holder.a(R.id.tv_industry, bean.getIndustry());
        holder.a(R.id.name, bean.getName());
        holder.a(R.id.talk, CommonMethod.getCompanyAndTitle(bean, " • "));
        holder.a(R.id.add_friend);
        //收藏状态 0未收藏 1已收藏
        if (bean.getIsFavorite() == 0) {
            holder.b(R.id.add_friend).setBackgroundResource(R.mipmap.ic_businesscard_pop_upwindows_collect);
        } else if (bean.getIsFavorite() == 1) {
            holder.b(R.id.add_friend).setBackgroundResource(R.mipmap.ic_businesscard_pop_upwindows_collect2);
        }
        BusinessCardViewUtil.setCardLevel((ImageView) holder.b(R.id.iv_vip), bean.getLevel());
        BusinessCardViewUtil.setCardRealNameStatus((ImageView) holder.b(R.id.iv_real_name), bean.getRealNameStatus());
    }
}
