package com.zalsavio.kukr.adapter;

import android.widget.ImageView;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.HomeTaskBean;

/**
 * The home page's horizontal strip of task cards: logo, name and description.
 */
public class TaskAdapter extends a_2<HomeTaskBean, c_2> {

    public TaskAdapter() {
        super(R.layout.item_home_task_card);
    }

    @Override
    protected void a(c_2 helper, HomeTaskBean item) {
        CommonUtils.loadImage(item.getLogoUrl(), (ImageView) helper.b(R.id.iv_img));
        helper.a(R.id.tv_name, item.getName());
        helper.a(R.id.tv_description, item.getDescription());
    }
}
