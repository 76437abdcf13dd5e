/*
 * Binds one interaction record as a timeline row: its creation time split into a month-day label
 * and an hour-minute label, and the record text. The default mode of -1 hides the view button, and
 * only mode 0 shows it.
 */
package com.zalsavio.kukr.ui.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.BusinessCardInteractionBean;

public class BusinessCardInteractionAdapter extends BaseQuickAdapter<BusinessCardInteractionBean, BaseViewHolder> {
    /**
     * 0 时显示查看按钮
     */
    private int mode = -1;

    public BusinessCardInteractionAdapter() {
        super(R.layout.item_business_card_interactive_record);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessCardInteractionBean bean) {
        // The connecting line is hidden on the first row only. It is set again on the other rows
        // because views are recycled.
        if (holder.getLayoutPosition() == 0) {
            holder.setVisible(R.id.v_line, false);
        } else {
            holder.setVisible(R.id.v_line, true);
        }
        holder.setText(R.id.tv_time_month, DateUtil.getTime(bean.getCreatedAt(), "MM-dd"));
        holder.setText(R.id.tv_time_hour, DateUtil.getTime(bean.getCreatedAt(), "HH:mm"));
        holder.setText(R.id.tv_record, bean.getContent());
        if (mode == 0) {
            holder.setVisible(R.id.tv_look, true);
        } else {
            holder.setVisible(R.id.tv_look, false);
        }
        // The tap is registered in every mode and delivered to the item child click listener.
        holder.addOnClickListener(R.id.tv_look);
    }

}
