/*
 * Binds a saved business card row: avatar, name, industry, city, company and title, QR code, level
 * and real-name badges, and a swipe-to-delete menu. The mode field decides whether rows can be
 * swiped and whether the dynamic hint is shown. Taps on delete and on the row root go to the item
 * child click listener.
 */
package com.zalsavio.kukr.ui.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.view.SwipeMenuLayout;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.utils.BusinessCardViewUtil;
import com.zalsavio.kukr.utils.CommonMethod;

public class BusinessCardHolderAdapter extends BaseQuickAdapter<BusinessCardBean, BaseViewHolder> {
    /**
     * 0 可侧滑，1 首项不可侧滑，2 不可侧滑且不显示动态提示
     */
    private int mode = 0;

    public BusinessCardHolderAdapter() {
        super(R.layout.item_business_card_holder);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessCardBean bean) {
        holder.setText(R.id.tv_industry, bean.getIndustry());
        CommonUtils.loadImage(bean.getCardAvatar(), (ImageView) holder.getView(R.id.card_list_portrait), R.mipmap.ic_my_defaultheadportrait);
        holder.setText(R.id.name, bean.getName());
        // A null or empty city, or the literal "[]", counts as no city. The icon is then hidden
        // and the text cleared, so a recycled row shows no old city.
        if (!StringUtil.isNullOrEmpty(bean.getCity()) && !bean.getCity().equals("[]")) {
            holder.setVisible(R.id.iv_address, true);
            holder.setText(R.id.address, bean.getCity());
        } else {
            holder.setVisible(R.id.iv_address, false);
            holder.setText(R.id.address, "");
        }
        // Mode 2 always hides the hint. In other modes a dynamicState of 0 hides it and any other
        // value shows it.
        if (mode == 2) {
            holder.setVisible(R.id.v_dynamic_card_hint, false);
        } else {
            if (bean.getDynamicState() == 0) {
                holder.setVisible(R.id.v_dynamic_card_hint, false);
            } else {
                holder.setVisible(R.id.v_dynamic_card_hint, true);
            }
        }

        holder.setText(R.id.phone, CommonMethod.getCompanyAndTitle(bean, " • "));
        CommonUtils.loadImage(bean.getQrCodeUrl(), (ImageView) holder.getView(R.id.iv_qr));
        BusinessCardViewUtil.setCardLevel((ImageView) holder.getView(R.id.iv_vip), bean.getLevel());
        BusinessCardViewUtil.setCardRealNameStatus((ImageView) holder.getView(R.id.iv_real_name), bean.getRealNameStatus());
        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipe);
        // Swipe is set on every bind because views are recycled. In mode 1 only layout position 0
        // is locked, so rows 1, 2 and 3 can still swipe. A mode outside 0 to 2 leaves the swipe
        // setting the recycled view already had.
        if (mode == 0) {
            swipeMenuLayout.setSwipeEnable(true);
        } else if (mode == 1) {
            if (holder.getLayoutPosition() == 0) {
                swipeMenuLayout.setSwipeEnable(false);
            } else {
                swipeMenuLayout.setSwipeEnable(true);
            }
        } else if (mode == 2) {
            swipeMenuLayout.setSwipeEnable(false);
        }
        holder.addOnClickListener(R.id.delete);
        holder.addOnClickListener(R.id.ll_root);
    }
}
