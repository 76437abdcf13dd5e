/*
 * Binds a selectable label. The text comes from the bean's value, and the background follows its
 * selected flag; in mode 1 the text colour follows it too.
 */
package com.zalsavio.kukr.ui.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.bean.CommonSelectBean;
import com.zalsavio.kukr.R;

public class PublishDynamicLabelAdapter extends BaseQuickAdapter<CommonSelectBean, BaseViewHolder> {
    private int mode = 0;

    public PublishDynamicLabelAdapter() {
        super(R.layout.item_publish_dynamic_lable);
    }

    /**
     * 0 动态标签样式，1 红/灰圆角样式
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonSelectBean item) {
        holder.setText(R.id.tv_label, item.getValue());

        //控制是否选中
        if (item.isSelect()) {
            // Mode 0 changes only the background, so the text colour stays as the layout or the
            // last mode 1 bind left it. A mode other than 0 or 1 changes neither.
            if (mode == 0) {
                holder.setBackgroundRes(R.id.tv_label, R.drawable.tv_bg_dynamic1);
            } else if (mode == 1) {
                holder.setBackgroundRes(R.id.tv_label, R.drawable.bg_corners_red_15);
                // In mode 1, selected labels get white text on the red background, and unselected
                // ones get gray text on the gray ring.
                holder.setTextColor(R.id.tv_label, mContext.getResources().getColor(R.color.white));
            }
        } else {
            if (mode == 0) {
                holder.setBackgroundRes(R.id.tv_label, R.drawable.tv_bg_dynamic);
            } else if (mode == 1) {
                holder.setBackgroundRes(R.id.tv_label, R.drawable.bg_annulus_gray_15);
                holder.setTextColor(R.id.tv_label, mContext.getResources().getColor(R.color.gray));
            }
        }
    }
}
