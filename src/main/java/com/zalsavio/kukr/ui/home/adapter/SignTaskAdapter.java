/*
 * Binds sign-in task rows with a name, a completion count, a logo, a coin prize and an action
 * button. The button's text and background come from the task's completed status, and taps on it
 * are reported through the item child click listener.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.HomeTaskBean;

public class SignTaskAdapter extends BaseQuickAdapter<HomeTaskBean, BaseViewHolder> {

    public SignTaskAdapter(){
        super(R.layout.item_sign_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaskBean homeTaskBean) {
        helper.setText(R.id.home_task_title, homeTaskBean.getName());
        // The completion count is followed by a fixed suffix, e.g. 12 gives "12人已完成".
        helper.setText(R.id.home_task_description, homeTaskBean.getFinishedAmount() + "人已完成");
        CommonUtils.loadImage(homeTaskBean.getLogoUrl(), (ImageView) helper.getView(R.id.task_img));
        TextView tv = helper.getView(R.id.home_task_status);

        helper.addOnClickListener(R.id.home_task_status);

        // The prize is shown with a plus sign and coin suffix, e.g. prize 5 gives "+5金币".
        helper.setText(R.id.home_task_money,"+" + homeTaskBean.getPrize() +"金币");
        // Statuses -1 and 0 both show the red to-do button, 1 shows the gray finished button, and
        // 2 shows the red under-review label.
        if (homeTaskBean.getCompletedStatus() == -1) {//去完成
            tv.setText("去完成");
            tv.setBackgroundResource(R.drawable.bg_corners_red_25);
        } else if (homeTaskBean.getCompletedStatus() == 0) {//去完成
            tv.setText("去完成");
            tv.setBackgroundResource(R.drawable.bg_corners_red_25);
        } else if (homeTaskBean.getCompletedStatus() == 1) {//已完成
            tv.setText("已完成");
            tv.setBackgroundResource(R.drawable.bg_corners_gray_25);
        } else if (homeTaskBean.getCompletedStatus() == 2) {//审核中
            tv.setText("审核中");
            tv.setBackgroundResource(R.drawable.bg_corners_red_25);
        }
    }


}
