/*
 * Binds ranking rows onto the balance-details item layout: an icon, a masked name with the row's
 * rank, and the user's city.
 */
package com.zalsavio.kukr.ui.income.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.bean.IncomeRankingBean;

public class IncomeRankingAdapter extends BaseQuickAdapter<IncomeRankingBean, BaseViewHolder> {

    public IncomeRankingAdapter() {
        super(R.layout.item_balance_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeRankingBean item) {

        // Status 0 takes priority over type: such a row always gets the sum icon, and type 1 is
        // checked only otherwise.
        if (item.getStatus() ==0){
            helper.setBackgroundRes(R.id.iv_balance_img, R.mipmap.ic_makemoney_rankinglist_sum);
        }else if (item.getType()==1){
            helper.setBackgroundRes(R.id.iv_balance_img, R.mipmap.ic_makemoney_rankinglist_friend);
        }

        // Keeps only the first character of the name and adds the 1-based rank, so "Abc" at
        // position 2 shows "A**  NO.3". A null or empty name shows "**  NO.3".
        helper.setText(R.id.tv_balance_title,(StringUtil.isNullOrEmpty(item.getUserName())?"":item.getUserName().substring(0,1))+"**  NO."+(helper.getLayoutPosition()+1));
        helper.setVisible(R.id.tv_balance_type,true);
        helper.setText(R.id.tv_balance_time,item.getCity());
    }
}
