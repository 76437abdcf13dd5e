package com.zalsavio.kukr.ui.income.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.bean.IncomeRankingBean;

/**
 * Ranking entries reuse the balance-details row layout.
 */
public class IncomeRankingAdapter extends a_2<IncomeRankingBean, c_2> {

    public IncomeRankingAdapter() {
        super(R.layout.item_balance_details);
    }

    @Override
    protected void a(c_2 helper, IncomeRankingBean item) {

        if (item.getStatus() ==0){
            helper.b(R.id.iv_balance_img, R.mipmap.ic_makemoney_rankinglist_sum);
        }else if (item.getType()==1){
            helper.b(R.id.iv_balance_img, R.mipmap.ic_makemoney_rankinglist_friend);
        }

        // Only the first character of the user name is kept, followed by "**  NO." and the 1-based
        // position, so position 0 shows "NO.1". A null or empty name gives no leading character.
        helper.a(R.id.tv_balance_title,(StringUtil.isNullOrEmpty(item.getUserName())?"":item.getUserName().substring(0,1))+"**  NO."+(helper.getLayoutPosition()+1));
        helper.b(R.id.tv_balance_type,true);
        helper.a(R.id.tv_balance_time,item.getCity());
    }
}
