/*
 * Joins two optional text parts into one display string, skipping null or empty parts so the
 * separator appears only when both parts are present.
 */
package com.zalsavio.kukr.utils;

import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

public class CommonMethod {

    //获取公司与职务
    public static String getCompanyAndTitle(BusinessCardBean businessCardBean, String separator){
        String companyAndTitle = "";
        if (!StringUtil.isNullOrEmpty(businessCardBean.getCompanyName()))
            companyAndTitle = businessCardBean.getCompanyName();
        if (!StringUtil.isNullOrEmpty(businessCardBean.getTitle())){
            if (!companyAndTitle.equals("")) {
                companyAndTitle += separator + businessCardBean.getTitle();
            }else {
                companyAndTitle = businessCardBean.getTitle();
            }
        }
        return companyAndTitle;
    }

    //获取两个字符串拼接
    public static String getStringAndString(String first,String second,String separator){
        String str = "";
        if (!StringUtil.isNullOrEmpty(first))
            str = first;
        if (!StringUtil.isNullOrEmpty(second)){
            if (!str.equals("")) {
                str += separator + second;
            }else {
                str = second;
            }
        }
        return str;
    }

}
