/*
 * Binds home task rows with a title, description, icon and a status label whose text comes from
 * the task type. One status value set through setStatus applies to every row: 0 shows the status
 * button, 1 swaps it for a right arrow. The SCRM row's label is then overridden from a stored
 * preference flag.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.HomeTaskBean;

public class HomeTaskAdapter extends BaseQuickAdapter<HomeTaskBean, BaseViewHolder> {
    /**
     * Shared by all rows; a new value only shows on rows bound after the change.
     */
    private int status = 0;

    public HomeTaskAdapter(){
        super(R.layout.item_home_task);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaskBean bean) {
        helper.setText(R.id.home_task_title,bean.getName());
        helper.setText(R.id.home_task_description,bean.getDescription());
        TextView tv = helper.getView(R.id.home_task_status);
        // Set first so the SCRM override below can replace it for that one row.
        tv.setText(bean.getTaskType());
        helper.setImageResource(R.id.task_img,bean.getResId());

        // Taps on the status label are reported through the adapter's item child click listener.
        helper.addOnClickListener(R.id.home_task_status);

        if (status == 0) {
            helper.setVisible(R.id.home_task_status, true);
            helper.setVisible(R.id.iv_right, false);
        } else if (status == 1) {
            helper.setVisible(R.id.home_task_status, false);
            helper.setVisible(R.id.iv_right, true);
        }

        // Only the SCRM row is overridden, from the stored flag. 1 means already applied.
        // Anything else, including the default 0, offers the free application.
        if ("Web端SCRM系统".equals(bean.getName())) {//营销平台申请
            int hasMarket = PreferencesUtils.getInt(Constant.LOGIN_hasMarketingPlatform, 0);
            if (hasMarket == 1) {
                tv.setText("您已申请");
                tv.setBackgroundResource(R.drawable.bg_corners_gray_25);
            } else {
                tv.setText("免费申请");
                tv.setBackgroundResource(R.drawable.bg_corners_red_25);
            }
        }
    }
}
