package com.zalsavio.kukr.net;

import com.zalsavio.kukr.bean.HomeBean;
import com.zalsavio.kukr.bean.HomeTaskBean;
import com.zalsavio.kukr.bean.IndustryCategoryBean;
import com.zalsavio.kukr.bean.LoginBean;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.bean.AuthBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardDynamicBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardInteractionBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardListBean;
import com.zalsavio.kukr.ui.business.bean.CardGuestbookBean;
import com.zalsavio.kukr.ui.business.bean.MyBusinessCardBean;
import com.zalsavio.kukr.ui.business.bean.MyCommunityBean;
import com.zalsavio.kukr.ui.business.bean.OpportunitiesCluesBean;
import com.zalsavio.kukr.ui.business.bean.ProductBean;
import com.zalsavio.kukr.ui.center.bean.BankBean;
import com.zalsavio.kukr.ui.center.bean.BankSubbranchBean;
import com.zalsavio.kukr.ui.center.bean.CardExchangeBean;
import com.zalsavio.kukr.ui.center.bean.CardSetBean;
import com.zalsavio.kukr.ui.center.bean.MessageBean;
import com.zalsavio.kukr.ui.center.bean.MineBean;
import com.zalsavio.kukr.ui.home.bean.AgentBean;
import com.zalsavio.kukr.ui.home.bean.AgentProductBean;
import com.zalsavio.kukr.ui.home.bean.AgentProductDetailsBean;
import com.zalsavio.kukr.ui.home.bean.CustomerListBean;
import com.zalsavio.kukr.ui.home.bean.CustomerSearchBean;
import com.zalsavio.kukr.ui.home.bean.DaySignBean;
import com.zalsavio.kukr.ui.home.bean.ImageEditBean;
import com.zalsavio.kukr.ui.home.bean.MarketingAccdemyBean;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;
import com.zalsavio.kukr.ui.home.bean.MarketingPopularizeContentBean;
import com.zalsavio.kukr.ui.income.bean.AdUserPropertyBean;
import com.zalsavio.kukr.ui.income.bean.BalanceBean;
import com.zalsavio.kukr.ui.income.bean.BalanceDetailsBean;
import com.zalsavio.kukr.ui.income.bean.IncomeRankingBean;
import com.zalsavio.kukr.ui.income.bean.MyGoldCoinDetailsBean;
import com.zalsavio.kukr.ui.income.bean.ProfitBean;
import com.zalsavio.kukr.ui.income.bean.TaskDetailsBean;
import com.zalsavio.kukr.ui.income.bean.TaskRecordBean;

import java.util.List;
import java.util.Map;

import a.a.h_2;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's API: every path is the method name (relative to the base URL), maps are sent as
 * form fields, uploads as the form body the caller built. Each answer is a ResultBean.
 */
public interface ApiService {

    @POST("getSignStatus")
    h_2<ResultBean<String>> getSignStatus();

    @POST("getStatistics")
    h_2<ResultBean<Map<String, Integer>>> getStatistics();

    @POST("getAccountInfo")
    h_2<ResultBean<Map<String, String>>> getAccountInfo();

    @POST("getStringMap")
    h_2<ResultBean<Map<String, String>>> getStringMap();

    @POST("getIndustryMaps")
    h_2<ResultBean<List<Map<String, String>>>> getIndustryMaps();

    @POST("getHome")
    h_2<ResultBean<HomeBean>> getHome();

    @POST("getMineInfo")
    h_2<ResultBean<MineBean>> getMineInfo();

    @POST("getMyCardInfo")
    h_2<ResultBean<MyBusinessCardBean>> getMyCardInfo();

    @POST("getAuth")
    h_2<ResultBean<AuthBean>> getAuth();

    @POST("getAgentInfo")
    h_2<ResultBean<AgentBean>> getAgentInfo();

    @POST("getBalance")
    h_2<ResultBean<BalanceBean>> getBalance();

    @POST("getCardSet")
    h_2<ResultBean<CardSetBean>> getCardSet();

    @POST("getDaySign")
    h_2<ResultBean<DaySignBean>> getDaySign();

    @POST("getProfit")
    h_2<ResultBean<ProfitBean>> getProfit();

    @POST("getOpportunitiesClues")
    h_2<ResultBean<OpportunitiesCluesBean>> getOpportunitiesClues();

    @POST("getPopularizeContent")
    h_2<ResultBean<MarketingPopularizeContentBean>> getPopularizeContent();

    @POST("getHomeTasks")
    h_2<ResultBean<List<HomeTaskBean>>> getHomeTasks();

    @POST("getIndustryCategories")
    h_2<ResultBean<List<IndustryCategoryBean>>> getIndustryCategories();

    @POST("getBankList")
    h_2<ResultBean<ResultPageBean<List<BankBean>>>> getBankList();

    @POST("getBusinessCards")
    h_2<ResultBean<ResultPageBean<List<BusinessCardBean>>>> getBusinessCards();

    @FormUrlEncoded
    @POST("blockCard")
    h_2<ResultBean<String>> blockCard(@Field("commentId") long commentId);

    @FormUrlEncoded
    @POST("cancelCard")
    h_2<ResultBean<String>> cancelCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("cancelCollect")
    h_2<ResultBean<String>> cancelCollect(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("cancelExchange")
    h_2<ResultBean<String>> cancelExchange(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("collectCard")
    h_2<ResultBean<String>> collectCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("deleteBank")
    h_2<ResultBean<String>> deleteBank(@Field("bankId") long bankId);

    @FormUrlEncoded
    @POST("deleteCard")
    h_2<ResultBean<String>> deleteCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("deleteMessage")
    h_2<ResultBean<String>> deleteMessage(@Field("messageId") long messageId);

    @FormUrlEncoded
    @POST("exchangeCard")
    h_2<ResultBean<String>> exchangeCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("favoriteCard")
    h_2<ResultBean<String>> favoriteCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("followCard")
    h_2<ResultBean<String>> followCard(@Field("dynamicId") long dynamicId);

    @FormUrlEncoded
    @POST("getAcademyDetail")
    h_2<ResultBean<String>> getAcademyDetail(@Field("academyId") long academyId);

    @FormUrlEncoded
    @POST("getBusinessCardById")
    h_2<ResultBean<String>> getBusinessCardById(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("hideCard")
    h_2<ResultBean<String>> hideCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("likeCard")
    h_2<ResultBean<String>> likeCard(@Field("dynamicId") long dynamicId);

    @FormUrlEncoded
    @POST("removeCard")
    h_2<ResultBean<String>> removeCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("reportCard")
    h_2<ResultBean<String>> reportCard(@Field("dynamicId") long dynamicId);

    @FormUrlEncoded
    @POST("signTask")
    h_2<ResultBean<String>> signTask(@Field("taskId") long taskId);

    @FormUrlEncoded
    @POST("unfavoriteCard")
    h_2<ResultBean<String>> unfavoriteCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("getCardList")
    h_2<ResultBean<List<BusinessCardBean>>> getCardList(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("getCardsByGroup")
    h_2<ResultBean<List<BusinessCardBean>>> getCardsByGroup(@Field("recordId") long recordId);

    @FormUrlEncoded
    @POST("getTaskDetails")
    h_2<ResultBean<TaskDetailsBean>> getTaskDetails(@Field("taskId") long taskId);

    @FormUrlEncoded
    @POST("getTaskDetailsById")
    h_2<ResultBean<TaskDetailsBean>> getTaskDetailsById(@Field("taskRecordId") long taskRecordId);

    @FormUrlEncoded
    @POST("getCardDetail")
    h_2<ResultBean<BusinessCardBean>> getCardDetail(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("getCustomerList")
    h_2<ResultBean<CustomerListBean>> getCustomerList(@Field("customerId") long customerId);

    @FormUrlEncoded
    @POST("getImageEdit")
    h_2<ResultBean<ImageEditBean>> getImageEdit(@Field("materialId") long materialId);

    @FormUrlEncoded
    @POST("getAgentProductDetail")
    h_2<ResultBean<AgentProductDetailsBean>> getAgentProductDetail(@Field("productId") long productId);

    @FormUrlEncoded
    @POST("setCardStatus")
    h_2<ResultBean<String>> setCardStatus(@Field("cardId") long cardId, @Field("isAllow") int isAllow);

    @FormUrlEncoded
    @POST("deleteProduct")
    h_2<ResultBean<String>> deleteProduct(@Field("productId") int productId);

    @FormUrlEncoded
    @POST("getCommunityById")
    h_2<ResultBean<String>> getCommunityById(@Field("communityId") int communityId);

    @FormUrlEncoded
    @POST("getProductDetail")
    h_2<ResultBean<ProductBean>> getProductDetail(@Field("productId") int productId);

    @FormUrlEncoded
    @POST("getIncomeRanking")
    h_2<ResultBean<List<IncomeRankingBean>>> getIncomeRanking(@Field("type") int type);

    @FormUrlEncoded
    @POST("getRanking")
    h_2<ResultBean<List<Map<String, String>>>> getRanking(@Field("type") int type);

    @FormUrlEncoded
    @POST("getProduct")
    h_2<ResultBean<String>> getProduct(@Field("payType") int payType, @Field("memberLevel") long memberLevel);

    @FormUrlEncoded
    @POST("getMyCardPage")
    h_2<ResultBean<ResultPageBean<List<BusinessCardBean>>>> getMyCardPage(@Field("isFavorite") int isFavorite, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("checkAccount")
    h_2<ResultBean<String>> checkAccount(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("sendSms")
    h_2<ResultBean<String>> sendSms(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("searchCustomer")
    h_2<ResultBean<CustomerSearchBean>> searchCustomer(@Field("content") String content);

    @FormUrlEncoded
    @POST("addCard")
    h_2<ResultBean<String>> addCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("confirmCardExchange")
    h_2<ResultBean<String>> confirmCardExchange(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCode")
    h_2<ResultBean<String>> getCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getIncome")
    h_2<ResultBean<String>> getIncome(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("verifyCode")
    h_2<ResultBean<String>> verifyCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("resetPassword")
    h_2<ResultBean<String>> resetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("retryCardExchange")
    h_2<ResultBean<String>> retryCardExchange(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveBank")
    h_2<ResultBean<String>> saveBank(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveCard")
    h_2<ResultBean<String>> saveCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveCardInfo")
    h_2<ResultBean<String>> saveCardInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveProfile")
    h_2<ResultBean<String>> saveProfile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveSettings")
    h_2<ResultBean<String>> saveSettings(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitAuth")
    h_2<ResultBean<String>> submitAuth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitForm")
    h_2<ResultBean<String>> submitForm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateAuth")
    h_2<ResultBean<String>> updateAuth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateCardInfo")
    h_2<ResultBean<String>> updateCardInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateProfile")
    h_2<ResultBean<String>> updateProfile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitFeedback")
    h_2<ResultBean<String>> uploadFile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login")
    h_2<ResultBean<LoginBean>> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bindAccount")
    h_2<ResultBean<LoginBean>> bindAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("register")
    h_2<ResultBean<LoginBean>> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBankDetail")
    h_2<ResultBean<Map<String, String>>> getBankDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveCardSet")
    h_2<ResultBean<CardSetBean>> saveCardSet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCardExchange")
    h_2<ResultBean<CardExchangeBean>> getCardExchange(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGuestbook")
    h_2<ResultBean<CardGuestbookBean>> getGuestbook(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCardListPage")
    h_2<ResultBean<BusinessCardListBean>> getCardListPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBankSubbranches")
    h_2<ResultBean<List<BankSubbranchBean>>> getBankSubbranches(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAdUserProperty")
    h_2<ResultBean<List<AdUserPropertyBean>>> getAdUserProperty(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCardPage")
    h_2<ResultBean<ResultPageBean<List<BusinessCardBean>>>> getCardPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCardsByType")
    h_2<ResultBean<ResultPageBean<List<BusinessCardBean>>>> getCardsByType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCardsByUser")
    h_2<ResultBean<ResultPageBean<List<BusinessCardBean>>>> getCardsByUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("searchCards")
    h_2<ResultBean<ResultPageBean<List<BusinessCardBean>>>> searchCards(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBusinessCardDynamicList")
    h_2<ResultBean<ResultPageBean<List<BusinessCardDynamicBean>>>> getBusinessCardDynamicList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDynamicPage")
    h_2<ResultBean<ResultPageBean<List<BusinessCardDynamicBean>>>> getDynamicPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getLikeRecords")
    h_2<ResultBean<ResultPageBean<List<BusinessCardInteractionBean>>>> getLikeRecords(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getViewRecords")
    h_2<ResultBean<ResultPageBean<List<BusinessCardInteractionBean>>>> getViewRecords(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAgentProducts")
    h_2<ResultBean<ResultPageBean<List<AgentProductBean>>>> getAgentProducts(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBalanceDetails")
    h_2<ResultBean<ResultPageBean<List<BalanceDetailsBean>>>> getBalanceDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getHomeTaskPage")
    h_2<ResultBean<ResultPageBean<List<HomeTaskBean>>>> getHomeTaskPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAcademyList")
    h_2<ResultBean<ResultPageBean<List<MarketingAccdemyBean>>>> getAcademyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMarketingList")
    h_2<ResultBean<ResultPageBean<List<MarketingBean>>>> getMarketingList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMessages")
    h_2<ResultBean<ResultPageBean<List<MessageBean>>>> getMessages(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCommunities")
    h_2<ResultBean<ResultPageBean<List<MyCommunityBean>>>> getCommunities(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGoldCoinDetails")
    h_2<ResultBean<ResultPageBean<List<MyGoldCoinDetailsBean>>>> getGoldCoinDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getProductPage")
    h_2<ResultBean<ResultPageBean<List<ProductBean>>>> getProductPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getTaskRecords")
    h_2<ResultBean<ResultPageBean<List<TaskRecordBean>>>> getTaskRecords(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveCustomer")
    h_2<ResultBean<String>> saveCustomer(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("updateCustomer")
    h_2<ResultBean<String>> updateCustomer(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitBusinessCard")
    h_2<ResultBean<String>> submitBusinessCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitTaskForm")
    h_2<ResultBean<String>> submitTaskForm(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("updateTaskForm")
    h_2<ResultBean<String>> updateTaskForm(@FieldMap Map<String, Object> params);

    @POST("submitTask")
    h_2<ResultBean<String>> submitTask(@Body RequestBody body);

    @POST("uploadFile")
    h_2<ResultBean<String>> uploadFile(@Body RequestBody body);

    @POST("uploadImage")
    h_2<ResultBean<String>> uploadImage(@Body RequestBody body);
}
