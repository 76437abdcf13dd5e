/*
 * Binds one of the user's community groups: name, introduction and a type icon, inside a swipe
 * menu. Taps on the row root and on delete go to the item child click listener.
 */
package com.zalsavio.kukr.ui.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.view.SwipeMenuLayout;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.MyCommunityBean;

public class MyCommunityAdapter extends BaseQuickAdapter<MyCommunityBean, BaseViewHolder> {
    private int mode = 0;

    public MyCommunityAdapter() {
        super(R.layout.item_my_community);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCommunityBean item) {
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_description, item.getIntroduce());
        // Only types 1 to 3 set an icon; other types keep the icon of the recycled view.
        if (item.getType() == 1) {
            holder.setBackgroundRes(R.id.iv_icon, R.mipmap.ic_businesscard_weixingz);
        } else if (item.getType() == 2) {
            holder.setBackgroundRes(R.id.iv_icon, R.mipmap.ic_businesscard_weixin);
        } else if (item.getType() == 3) {
            holder.setBackgroundRes(R.id.iv_icon, R.mipmap.ic_businesscard_qq);
        }
        SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipe);
        // Swipe is turned on at every bind, so no row stays locked after recycling.
        swipeMenuLayout.setSwipeEnable(true);
        holder.addOnClickListener(R.id.ll_root);
        holder.addOnClickListener(R.id.delete);
    }
}
