/*
 * Binds a community task row: name, introduction, an icon chosen by type, and a status button
 * fixed to a save-QR-code caption on a red rounded background. Taps on that button go to the item
 * child click listener.
 */
package com.zalsavio.kukr.ui.business.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.MyCommunityBean;

public class HomeTaskAdapter extends BaseQuickAdapter<MyCommunityBean, BaseViewHolder> {
    private int mode = 0;

    public HomeTaskAdapter() {
        super(R.layout.item_home_task);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCommunityBean item) {
        holder.setText(R.id.home_task_title, item.getName());
        holder.setText(R.id.home_task_description, item.getIntroduce());
        TextView status = holder.getView(R.id.home_task_status);
        // Types 1, 2 and 3 each pick one icon. Any other type sets none, so the recycled view
        // keeps its previous icon.
        if (item.getType() == 1) {
            holder.setBackgroundRes(R.id.task_img, R.mipmap.ic_businesscard_weixingz);
        } else if (item.getType() == 2) {
            holder.setBackgroundRes(R.id.task_img, R.mipmap.ic_businesscard_weixin);
        } else if (item.getType() == 3) {
            holder.setBackgroundRes(R.id.task_img, R.mipmap.ic_businesscard_qq);
        }
        status.setText("保存二维码");
        status.setBackgroundResource(R.drawable.bg_corners_red_25);

        holder.addOnClickListener(R.id.home_task_status);
    }
}
