/*
 * Binds a card chooser row showing the card name, a tick when the card is selected, and a
 * background that alternates between two entries of listCardSelectBg. Each bind gives the card box
 * new 112 by 64 dp layout params.
 */
package com.zalsavio.kukr.ui.business.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.utils.ConstantImage;

public class CardShareSelectAdapter extends BaseQuickAdapter<BusinessCardBean, BaseViewHolder> {
    public CardShareSelectAdapter() {
        super(R.layout.item_card_share_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BusinessCardBean item) {
        holder.setText(R.id.tv_card_select, "");
        FrameLayout rl_card_select = holder.getView(R.id.rl_card_select);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        holder.setText(R.id.tv_card_select, item.getCardName());
        // The background alternates by adapter position: positions 0, 2 and 4 use entry 0, and
        // positions 1, 3 and 5 use entry 1.
        holder.setBackgroundRes(R.id.rl_card_select, ConstantImage.listCardSelectBg.get(holder.getAdapterPosition() % 2));

        if (item.isCardSelect()) {
            holder.setVisible(R.id.iv_card_select, true);
        } else {
            holder.setVisible(R.id.iv_card_select, false);
        }
        params.height = ScreenUtils.dp2px(64);
        params.width = ScreenUtils.dp2px(112);
        // Only the first item gets a 10dp left margin, and every item gets a 2dp right margin.
        if (holder.getAdapterPosition() == 0) {
            params.setMargins(ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(2), 0);
        } else {
            params.setMargins(0, 0, ScreenUtils.dp2px(2), 0);
        }
        // New params are built on every bind, so margins never carry over from a recycled view.
        rl_card_select.setLayoutParams(params);
    }
}
