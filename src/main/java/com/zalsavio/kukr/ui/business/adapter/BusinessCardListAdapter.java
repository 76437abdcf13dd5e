/*
 * Binds a business card list row: avatar, name, industry, company and title, level and real-name
 * badges, and a favourite button whose image follows the favourite state. Taps on that button go
 * to the item child click listener.
 */
package com.zalsavio.kukr.ui.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.utils.BusinessCardViewUtil;
import com.zalsavio.kukr.utils.CommonMethod;

public class BusinessCardListAdapter extends BaseQuickAdapter<BusinessCardBean, BaseViewHolder> {


    public BusinessCardListAdapter() {
        super(R.layout.item_business_card_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessCardBean bean) {
        CommonUtils.loadImage(bean.getCardAvatar(), (ImageView) holder.getView(R.id.card_list_portrait), R.mipmap.ic_my_defaultheadportrait);
        holder.setText(R.id.tv_industry, bean.getIndustry());
        holder.setText(R.id.name, bean.getName());
        holder.setText(R.id.talk, CommonMethod.getCompanyAndTitle(bean, " • "));
        holder.addOnClickListener(R.id.add_friend);
        //收藏状态 0未收藏 1已收藏
        if (bean.getIsFavorite() == 0) {
            // A value of 0 shows the not-yet-favourited image.
            holder.getView(R.id.add_friend).setBackgroundResource(R.mipmap.ic_businesscard_pop_upwindows_collect);
        } else if (bean.getIsFavorite() == 1) {
            // Any favourite value other than 0 or 1 sets neither image, so the button keeps the
            // background the recycled view last had.
            holder.getView(R.id.add_friend).setBackgroundResource(R.mipmap.ic_businesscard_pop_upwindows_collect2);
        }
        BusinessCardViewUtil.setCardLevel((ImageView) holder.getView(R.id.iv_vip), bean.getLevel());
        BusinessCardViewUtil.setCardRealNameStatus((ImageView) holder.getView(R.id.iv_real_name), bean.getRealNameStatus());
    }
}
