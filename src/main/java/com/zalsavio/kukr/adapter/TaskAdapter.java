/*
 * Binds server tasks to item_home_task_card cards: the logo is loaded from its url through
 * CommonUtils.loadImage, and the name and description are set as text.
 */
package com.zalsavio.kukr.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.HomeTaskBean;

/**
 * The home page's horizontal strip of task cards: logo, name and description.
 */
public class TaskAdapter extends BaseQuickAdapter<HomeTaskBean, BaseViewHolder> {

    public TaskAdapter() {
        super(R.layout.item_home_task_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaskBean item) {
        // Uses logoUrl, which beans made by the local-icon constructors leave null.
        CommonUtils.loadImage(item.getLogoUrl(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_description, item.getDescription());
    }
}
