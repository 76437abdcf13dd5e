/*
 * Binds task record rows. The status picks the review label and its color, the type picks the
 * reward icon and how the prize is written, and every row shows the task name and creation time.
 */
package com.zalsavio.kukr.ui.income.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.bean.TaskRecordBean;

public class TaskRecordAdapter extends BaseQuickAdapter<TaskRecordBean, BaseViewHolder> {
    public TaskRecordAdapter() {
        super(R.layout.item_task_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecordBean item) {

        // Status -1 and 2 both use the home color, 1 uses gray, and any other status sets no
        // label.
        if (item.getStatus()==-1){
            helper.setText(R.id.tv_task_type,"审核未通过");
            helper.setTextColor(R.id.tv_task_type,mContext.getResources().getColor(R.color.home));
        }else if (item.getStatus()==1){
            helper.setText(R.id.tv_task_type,"已完成");
            helper.setTextColor(R.id.tv_task_type,mContext.getResources().getColor(R.color.gray));
        }else if (item.getStatus()==2){
            helper.setText(R.id.tv_task_type,"审核中");
            helper.setTextColor(R.id.tv_task_type,mContext.getResources().getColor(R.color.home));
        }

        // Type 1 prizes print as the raw number with no sign; type 2 prizes get a plus and
        // CommonUtils.toPrice formatting.
        if (item.getType()==1){
            helper.setBackgroundRes(R.id.iv_task_img, R.mipmap.ic_makemoney_gold);
            helper.setText(R.id.tv_task_moeny,String.valueOf(item.getPrize()));
        }else if (item.getType()==2){
            helper.setBackgroundRes(R.id.iv_task_img, R.mipmap.ic_makemoney_task_record_cash);
            helper.setText(R.id.tv_task_moeny,"+"+ CommonUtils.toPrice(item.getPrize()));
        }

        helper.setText(R.id.tv_task_title,item.getTaskName());
        helper.setText(R.id.tv_task_time, DateUtil.getTime(item.getCreatedAt(),"yyyy-MM-dd HH:mm:ss"));
    }
}
