package com.zalsavio.kukr.ui.business.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.BusinessCardInteractionBean;

public class BusinessCardInteractionAdapter extends a_2<BusinessCardInteractionBean, c_2> {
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
    protected void a(c_2 holder, BusinessCardInteractionBean bean) {
        // Only the row at layout position 0 hides v_line.
        if (holder.getLayoutPosition() == 0) {
            holder.b(R.id.v_line, false);
        } else {
            holder.b(R.id.v_line, true);
        }
        // The same createdAt value is formatted twice: "MM-dd" for the date and "HH:mm" for the
        // time.
        holder.a(R.id.tv_time_month, DateUtil.getTime(bean.getCreatedAt(), "MM-dd"));
        holder.a(R.id.tv_time_hour, DateUtil.getTime(bean.getCreatedAt(), "HH:mm"));
        holder.a(R.id.tv_record, bean.getContent());
        // With the default of -1, tv_look stays hidden; only setMode(0) shows it.
        if (mode == 0) {
            holder.b(R.id.tv_look, true);
        } else {
            holder.b(R.id.tv_look, false);
        }
        holder.a(R.id.tv_look);
    }

}
