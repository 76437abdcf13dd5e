package com.zalsavio.kukr.ui.income.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.bean.TaskRecordBean;

public class TaskRecordAdapter extends a_2<TaskRecordBean, c_2> {
    public TaskRecordAdapter() {
        super(R.layout.item_task_record);
    }

    @Override
    protected void a(c_2 helper, TaskRecordBean item) {

        // Status -1 (rejected) and status 2 (under review) use the home color, and status 1
        // (completed) uses gray. Other statuses leave the label and its color as they were.
        if (item.getStatus()==-1){
            helper.a(R.id.tv_task_type,"审核未通过");
            helper.c(R.id.tv_task_type,b.getResources().getColor(R.color.home));
        }else if (item.getStatus()==1){
            helper.a(R.id.tv_task_type,"已完成");
            helper.c(R.id.tv_task_type,b.getResources().getColor(R.color.gray));
        }else if (item.getStatus()==2){
            helper.a(R.id.tv_task_type,"审核中");
            helper.c(R.id.tv_task_type,b.getResources().getColor(R.color.home));
        }

        // Type 1 prizes are gold coins shown as a bare number. Type 2 prizes are cash, formatted
        // as a price with a plus sign.
        if (item.getType()==1){
            helper.b(R.id.iv_task_img, R.mipmap.ic_makemoney_gold);
            helper.a(R.id.tv_task_moeny,String.valueOf(item.getPrize()));
        }else if (item.getType()==2){
            helper.b(R.id.iv_task_img, R.mipmap.ic_makemoney_task_record_cash);
            helper.a(R.id.tv_task_moeny,"+"+ CommonUtils.toPrice(item.getPrize()));
        }

        helper.a(R.id.tv_task_title,item.getTaskName());
        helper.a(R.id.tv_task_time, DateUtil.getTime(item.getCreatedAt(),"yyyy-MM-dd HH:mm:ss"));
    }
}
