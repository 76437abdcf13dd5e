package com.zalsavio.kukr.ui.business.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.view.SwipeMenuLayout;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.MyCommunityBean;

/**
 * Binds one community row. Swiping is always enabled.
 */
public class MyCommunityAdapter extends a_2<MyCommunityBean, c_2> {
    private int mode = 0;

    public MyCommunityAdapter() {
        super(R.layout.item_my_community);
    }

    @Override
    protected void a(c_2 holder, MyCommunityBean item) {
        holder.a(R.id.tv_title, item.getName());
        holder.a(R.id.tv_description, item.getIntroduce());
        // Only types 1, 2 and 3 set an icon. Other types keep the recycled view's previous image.
        if (item.getType() == 1) {
            holder.b(R.id.iv_icon, R.mipmap.ic_businesscard_weixingz);
        } else if (item.getType() == 2) {
            holder.b(R.id.iv_icon, R.mipmap.ic_businesscard_weixin);
        } else if (item.getType() == 3) {
            holder.b(R.id.iv_icon, R.mipmap.ic_businesscard_qq);
        }
        SwipeMenuLayout swipeMenuLayout = holder.b(R.id.swipe);
        swipeMenuLayout.setSwipeEnable(true);
        holder.a(R.id.ll_root);
        holder.a(R.id.delete);
    }
}
