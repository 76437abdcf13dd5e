/*
 * Binds balance transaction rows. The type code picks the label, the icon and the sign of the
 * amount, and every row also shows its description and creation time.
 */
package com.zalsavio.kukr.ui.income.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.bean.BalanceDetailsBean;

public class BalanceDetailsAdapter extends BaseQuickAdapter<BalanceDetailsBean, BaseViewHolder> {

    public BalanceDetailsAdapter() {
        super(R.layout.item_balance_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailsBean item) {


        // Types 1 and 2 are outgoing and get a minus prefix; types 3 and 4 are incoming and get a
        // plus. The amount goes through CommonUtils.toPrice before the sign is added. Any other
        // type sets none of these three views, so the holder keeps whatever it last showed.
        if (item.getType()==1){
            helper.setText(R.id.tv_balance_type,"提现");
            helper.setBackgroundRes(R.id.iv_balance_img, R.mipmap.ic_makemoney_withdrawdeposit);
            helper.setText(R.id.tv_balance_moeny,"-"+ CommonUtils.toPrice(item.getAmount()));
        }else if (item.getType()==2){
            helper.setText(R.id.tv_balance_type,"转出");
            helper.setBackgroundRes(R.id.iv_balance_img, R.mipmap.ic_makemoney_consumption);
            helper.setText(R.id.tv_balance_moeny,"-"+ CommonUtils.toPrice(item.getAmount()));
        }else if (item.getType()==3){
            helper.setText(R.id.tv_balance_type,"客户提成");
            helper.setBackgroundRes(R.id.iv_balance_img, R.mipmap.ic_makemoney_royalties);
            helper.setText(R.id.tv_balance_moeny,"+"+ CommonUtils.toPrice(item.getAmount()));
        }else if (item.getType()==4){
            helper.setText(R.id.tv_balance_type,"任务分润");
            helper.setBackgroundRes(R.id.iv_balance_img, R.mipmap.ic_makemoney_sharebenefit);
            helper.setText(R.id.tv_balance_moeny,"+"+ CommonUtils.toPrice(item.getAmount()));
        }

        helper.setText(R.id.tv_balance_title,item.getDescription());
        // getCreatedAt is passed to DateUtil.getTime with a year-month-day hour:minute:second
        // pattern.
        helper.setText(R.id.tv_balance_time, DateUtil.getTime(item.getCreatedAt(),"yyyy-MM-dd HH:mm:ss"));
    }
}
