package com.zalsavio.kukr.ui.income.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.bean.MyGoldCoinDetailsBean;

public class MyGoldCoinDetailsAdapter extends a_2<MyGoldCoinDetailsBean, c_2> {

    public MyGoldCoinDetailsAdapter() {
        super(R.layout.item_balance_details);
    }

    @Override
    protected void a(c_2 helper, MyGoldCoinDetailsBean item) {


        // Types 1 and 3 are consumption with a minus sign, and types 2 and 4 are earnings with a
        // plus sign. The amount is appended without price formatting. Other types leave the label,
        // icon and amount views untouched.
        if (item.getType()==1){
            helper.a(R.id.tv_balance_type,"消耗");
            helper.b(R.id.iv_balance_img, R.mipmap.ic_makemoney_gold_detail_consume);
            helper.a(R.id.tv_balance_moeny,"-"+item.getAmount());
        }else if (item.getType()==2){
            helper.a(R.id.tv_balance_type,"收益");
            helper.b(R.id.iv_balance_img, R.mipmap.ic_makemoney_gold_detail_earnings);
            helper.a(R.id.tv_balance_moeny,"+"+item.getAmount());
        }else if (item.getType()==3){
            helper.a(R.id.tv_balance_type,"消耗");
            helper.b(R.id.iv_balance_img, R.mipmap.ic_makemoney_gold_detail_consume);
            helper.a(R.id.tv_balance_moeny,"-"+item.getAmount());
        }else if (item.getType()==4){
            helper.a(R.id.tv_balance_type,"收益");
            helper.b(R.id.iv_balance_img, R.mipmap.ic_makemoney_gold_detail_earnings);
            helper.a(R.id.tv_balance_moeny,"+"+item.getAmount());
        }

        helper.a(R.id.tv_balance_title,item.getDescription());
        helper.a(R.id.tv_balance_time, DateUtil.getTime(item.getCreatedAt(),"yyyy-MM-dd HH:mm:ss"));
    }
}
