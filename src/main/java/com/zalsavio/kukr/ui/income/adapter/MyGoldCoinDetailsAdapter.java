/*
 * Binds gold coin history rows on the shared balance-details layout. The type code picks the
 * label, icon and sign, and each row also shows its description and creation time.
 */
package com.zalsavio.kukr.ui.income.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.bean.MyGoldCoinDetailsBean;

public class MyGoldCoinDetailsAdapter extends BaseQuickAdapter<MyGoldCoinDetailsBean, BaseViewHolder> {

    public MyGoldCoinDetailsAdapter() {
        super(R.layout.item_balance_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoldCoinDetailsBean item) {


        // Types 1 and 3 render the same way, as consumption with a minus sign; types 2 and 4
        // render as earnings with a plus. The amount is concatenated unchanged with no price
        // formatting, so 50 shows as "-50" or "+50". Other types leave these three views
        // untouched.
        if (item.getType()==1){
            helper.setText(R.id.tv_balance_type,"消耗");
            helper.setBackgroundRes(R.id.iv_balance_img, R.mipmap.ic_makemoney_gold_detail_consume);
            helper.setText(R.id.tv_balance_moeny,"-"+item.getAmount());
        }else if (item.getType()==2){
            helper.setText(R.id.tv_balance_type,"收益");
            helper.setBackgroundRes(R.id.iv_balance_img, R.mipmap.ic_makemoney_gold_detail_earnings);
            helper.setText(R.id.tv_balance_moeny,"+"+item.getAmount());
        }else if (item.getType()==3){
            helper.setText(R.id.tv_balance_type,"消耗");
            helper.setBackgroundRes(R.id.iv_balance_img, R.mipmap.ic_makemoney_gold_detail_consume);
            helper.setText(R.id.tv_balance_moeny,"-"+item.getAmount());
        }else if (item.getType()==4){
            helper.setText(R.id.tv_balance_type,"收益");
            helper.setBackgroundRes(R.id.iv_balance_img, R.mipmap.ic_makemoney_gold_detail_earnings);
            helper.setText(R.id.tv_balance_moeny,"+"+item.getAmount());
        }

        helper.setText(R.id.tv_balance_title,item.getDescription());
        // Uses the same timestamp pattern as the balance list, formatted through DateUtil.getTime.
        helper.setText(R.id.tv_balance_time, DateUtil.getTime(item.getCreatedAt(),"yyyy-MM-dd HH:mm:ss"));
    }
}
