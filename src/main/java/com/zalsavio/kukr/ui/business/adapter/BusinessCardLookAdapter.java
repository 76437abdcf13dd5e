/*
 * Binds a row in a list of people who viewed or favourited one of the user's cards. It shows
 * avatar, name, industry, city, company, QR code and badges, and the event time formatted as
 * yyyy-MM-dd HH:mm:ss. The mode chooses the caption and which status field drives the hint: mode 0
 * uses the view status, mode 1 the favourite status, and mode 2 hides both caption and hint.
 */
package com.zalsavio.kukr.ui.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.utils.BusinessCardViewUtil;
import com.zalsavio.kukr.utils.CommonMethod;

public class BusinessCardLookAdapter extends BaseQuickAdapter<BusinessCardBean, BaseViewHolder> {
    /**
     * 我被查看的（0）我被收藏的(1)
     */
    private int mode = 0;

    public BusinessCardLookAdapter() {
        super(R.layout.item_business_card_look);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessCardBean bean) {
        holder.setText(R.id.tv_industry, bean.getIndustry());
        CommonUtils.loadImage(bean.getCardAvatar(), (ImageView) holder.getView(R.id.card_list_portrait), R.mipmap.ic_my_defaultheadportrait);
        holder.setText(R.id.name, bean.getName());

        // In this library setGone(id, true) makes a view visible and setGone(id, false) makes it
        // gone, while setVisible(false) only makes it invisible. Here a seeStatus of 0 shows the
        // hint.
        if (mode == 0) {
            holder.setGone(R.id.tv_card_name, true);
            holder.setText(R.id.tv_card_name, "查看我“" + bean.getMyCardName() + "”");
            if (bean.getSeeStatus() == 0) {
                holder.setVisible(R.id.v_dynamic_card_hint, true);
            } else {
                holder.setVisible(R.id.v_dynamic_card_hint, false);
            }
        } else if (mode == 1) {
            // A favoriteStatus of 0 shows the hint; any other value hides it.
            if (bean.getFavoriteStatus() == 0) {
                holder.setVisible(R.id.v_dynamic_card_hint, true);
            } else {
                holder.setVisible(R.id.v_dynamic_card_hint, false);
            }
            holder.setGone(R.id.tv_card_name, true);
            holder.setText(R.id.tv_card_name, "收藏我“" + bean.getMyCardName() + "”");
        } else if (mode == 2) {
            // Mode 2 removes the caption from the layout entirely, but the hint is only made
            // invisible.
            holder.setGone(R.id.tv_card_name, false);
            holder.setVisible(R.id.v_dynamic_card_hint, false);
        }
        holder.setText(R.id.tv_time, DateUtil.getTime(bean.getCreatedAt(), "yyyy-MM-dd HH:mm:ss"));
        // Only a null or empty city counts as missing here, so a city of "[]" is shown as it is.
        if (StringUtil.isNullOrEmpty(bean.getCity())) {
            holder.setGone(R.id.iv_address, false);
            holder.setText(R.id.address, "");
        } else {
            holder.setGone(R.id.iv_address, true);
            holder.setText(R.id.address, bean.getCity());
        }

        holder.setText(R.id.phone, CommonMethod.getCompanyAndTitle(bean, " • "));
        CommonUtils.loadImage(bean.getQrCodeUrl(), (ImageView) holder.getView(R.id.iv_qr));
        BusinessCardViewUtil.setCardLevel((ImageView) holder.getView(R.id.iv_vip), bean.getLevel());
        BusinessCardViewUtil.setCardRealNameStatus((ImageView) holder.getView(R.id.iv_real_name), bean.getRealNameStatus());
    }
}
