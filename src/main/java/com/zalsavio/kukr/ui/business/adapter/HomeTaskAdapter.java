package com.zalsavio.kukr.ui.business.adapter;

import android.widget.TextView;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.MyCommunityBean;

/**
 * Binds one community task row.
 */
public class HomeTaskAdapter extends a_2<MyCommunityBean, c_2> {
    private int mode = 0;

    public HomeTaskAdapter() {
        super(R.layout.item_home_task);
    }

    @Override
    protected void a(c_2 holder, MyCommunityBean item) {
        holder.a(R.id.home_task_title, item.getName());
        holder.a(R.id.home_task_description, item.getIntroduce());
        TextView status = holder.b(R.id.home_task_status);
        // Only types 1, 2 and 3 choose an icon. Other types keep the recycled view's previous
        // image.
        if (item.getType() == 1) {
            holder.b(R.id.task_img, R.mipmap.ic_businesscard_weixingz);
        } else if (item.getType() == 2) {
            holder.b(R.id.task_img, R.mipmap.ic_businesscard_weixin);
        } else if (item.getType() == 3) {
            holder.b(R.id.task_img, R.mipmap.ic_businesscard_qq);
        }
        // Every row gets the same status text and background.
        status.setText("保存二维码");
        status.setBackgroundResource(R.drawable.bg_corners_red_25);

        holder.a(R.id.home_task_status);
    }
}
