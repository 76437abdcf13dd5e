/*
 * Declares the backend endpoints as Retrofit methods: Retrofit generates the implementation, and
 * each method describes only one request. Calls come in four shapes: no arguments, one or two
 * named form fields, a whole map of form fields, or a ready-made request body. Every call returns
 * an Observable that emits the parsed ResultBean, and paged lists arrive one level deeper inside
 * ResultPageBean. The annotations fix the encoding, so a parameter moved from one shape to another
 * must take its annotations with it.
 */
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

import io.reactivex.Observable;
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
    Observable<ResultBean<String>> getSignStatus();

    /**
     * Retrofit hands the converter the whole nested generic type, so the reply's data part must be
     * an object whose values parse as integers.
     */
    @POST("getStatistics")
    Observable<ResultBean<Map<String, Integer>>> getStatistics();

    @POST("getAccountInfo")
    Observable<ResultBean<Map<String, String>>> getAccountInfo();

    @POST("getStringMap")
    Observable<ResultBean<Map<String, String>>> getStringMap();

    /**
     * Each list element is one object of string pairs; no bean names the keys, so callers must
     * know them.
     */
    @POST("getIndustryMaps")
    Observable<ResultBean<List<Map<String, String>>>> getIndustryMaps();

    @POST("getHome")
    Observable<ResultBean<HomeBean>> getHome();

    @POST("getMineInfo")
    Observable<ResultBean<MineBean>> getMineInfo();

    @POST("getMyCardInfo")
    Observable<ResultBean<MyBusinessCardBean>> getMyCardInfo();

    @POST("getAuth")
    Observable<ResultBean<AuthBean>> getAuth();

    @POST("getAgentInfo")
    Observable<ResultBean<AgentBean>> getAgentInfo();

    @POST("getBalance")
    Observable<ResultBean<BalanceBean>> getBalance();

    @POST("getCardSet")
    Observable<ResultBean<CardSetBean>> getCardSet();

    @POST("getDaySign")
    Observable<ResultBean<DaySignBean>> getDaySign();

    @POST("getProfit")
    Observable<ResultBean<ProfitBean>> getProfit();

    @POST("getOpportunitiesClues")
    Observable<ResultBean<OpportunitiesCluesBean>> getOpportunitiesClues();

    @POST("getPopularizeContent")
    Observable<ResultBean<MarketingPopularizeContentBean>> getPopularizeContent();

    /**
     * Returns the tasks unpaged; getHomeTaskPage further down returns the same bean type inside
     * ResultPageBean and takes its fields from a map.
     */
    @POST("getHomeTasks")
    Observable<ResultBean<List<HomeTaskBean>>> getHomeTasks();

    @POST("getIndustryCategories")
    Observable<ResultBean<List<IndustryCategoryBean>>> getIndustryCategories();

    /**
     * getBankList and getBusinessCards send no paging fields yet are parsed as ResultPageBean, so
     * the server alone decides which page comes back.
     */
    @POST("getBankList")
    Observable<ResultBean<ResultPageBean<List<BankBean>>>> getBankList();

    @POST("getBusinessCards")
    Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>> getBusinessCards();

    /**
     * The form field here is commentId, not cardId, so the argument goes out under that name.
     */
    @FormUrlEncoded
    @POST("blockCard")
    Observable<ResultBean<String>> blockCard(@Field("commentId") long commentId);

    /**
     * For single-id calls, Retrofit converts the long to its decimal text, so a cardId of 42 gives
     * the form body cardId=42.
     */
    @FormUrlEncoded
    @POST("cancelCard")
    Observable<ResultBean<String>> cancelCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("cancelCollect")
    Observable<ResultBean<String>> cancelCollect(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("cancelExchange")
    Observable<ResultBean<String>> cancelExchange(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("collectCard")
    Observable<ResultBean<String>> collectCard(@Field("cardId") long cardId);

    /**
     * Takes a long, the same type as BankBean's id.
     */
    @FormUrlEncoded
    @POST("deleteBank")
    Observable<ResultBean<String>> deleteBank(@Field("bankId") long bankId);

    @FormUrlEncoded
    @POST("deleteCard")
    Observable<ResultBean<String>> deleteCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("deleteMessage")
    Observable<ResultBean<String>> deleteMessage(@Field("messageId") long messageId);

    @FormUrlEncoded
    @POST("exchangeCard")
    Observable<ResultBean<String>> exchangeCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("favoriteCard")
    Observable<ResultBean<String>> favoriteCard(@Field("cardId") long cardId);

    /**
     * followCard sends its id as dynamicId rather than cardId, and likeCard and reportCard do the
     * same.
     */
    @FormUrlEncoded
    @POST("followCard")
    Observable<ResultBean<String>> followCard(@Field("dynamicId") long dynamicId);

    /**
     * The reply's data is a raw String, not a bean, as it is for getBusinessCardById and
     * getCommunityById; the caller parses any structure inside it.
     */
    @FormUrlEncoded
    @POST("getAcademyDetail")
    Observable<ResultBean<String>> getAcademyDetail(@Field("academyId") long academyId);

    /**
     * getCardDetail further down sends the same cardId field but parses the reply into a
     * BusinessCardBean.
     */
    @FormUrlEncoded
    @POST("getBusinessCardById")
    Observable<ResultBean<String>> getBusinessCardById(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("hideCard")
    Observable<ResultBean<String>> hideCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("likeCard")
    Observable<ResultBean<String>> likeCard(@Field("dynamicId") long dynamicId);

    @FormUrlEncoded
    @POST("removeCard")
    Observable<ResultBean<String>> removeCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("reportCard")
    Observable<ResultBean<String>> reportCard(@Field("dynamicId") long dynamicId);

    @FormUrlEncoded
    @POST("signTask")
    Observable<ResultBean<String>> signTask(@Field("taskId") long taskId);

    @FormUrlEncoded
    @POST("unfavoriteCard")
    Observable<ResultBean<String>> unfavoriteCard(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("getCardList")
    Observable<ResultBean<List<BusinessCardBean>>> getCardList(@Field("cardId") long cardId);

    /**
     * The id is sent under the name recordId.
     */
    @FormUrlEncoded
    @POST("getCardsByGroup")
    Observable<ResultBean<List<BusinessCardBean>>> getCardsByGroup(@Field("recordId") long recordId);

    /**
     * getTaskDetails and getTaskDetailsById both parse into TaskDetailsBean, but they post to
     * different paths under different field names, taskId and taskRecordId.
     */
    @FormUrlEncoded
    @POST("getTaskDetails")
    Observable<ResultBean<TaskDetailsBean>> getTaskDetails(@Field("taskId") long taskId);

    @FormUrlEncoded
    @POST("getTaskDetailsById")
    Observable<ResultBean<TaskDetailsBean>> getTaskDetailsById(@Field("taskRecordId") long taskRecordId);

    @FormUrlEncoded
    @POST("getCardDetail")
    Observable<ResultBean<BusinessCardBean>> getCardDetail(@Field("cardId") long cardId);

    @FormUrlEncoded
    @POST("getCustomerList")
    Observable<ResultBean<CustomerListBean>> getCustomerList(@Field("customerId") long customerId);

    @FormUrlEncoded
    @POST("getImageEdit")
    Observable<ResultBean<ImageEditBean>> getImageEdit(@Field("materialId") long materialId);

    @FormUrlEncoded
    @POST("getAgentProductDetail")
    Observable<ResultBean<AgentProductDetailsBean>> getAgentProductDetail(@Field("productId") long productId);

    /**
     * Two named fields. isAllow goes out as decimal text, and any int value is accepted here, so
     * no range check happens on this side.
     */
    @FormUrlEncoded
    @POST("setCardStatus")
    Observable<ResultBean<String>> setCardStatus(@Field("cardId") long cardId, @Field("isAllow") int isAllow);

    /**
     * Product and community ids are int here while card ids are long, which matches the int id
     * fields of ProductBean and MyCommunityBean.
     */
    @FormUrlEncoded
    @POST("deleteProduct")
    Observable<ResultBean<String>> deleteProduct(@Field("productId") int productId);

    @FormUrlEncoded
    @POST("getCommunityById")
    Observable<ResultBean<String>> getCommunityById(@Field("communityId") int communityId);

    @FormUrlEncoded
    @POST("getProductDetail")
    Observable<ResultBean<ProductBean>> getProductDetail(@Field("productId") int productId);

    /**
     * Both ranking calls send the same int type field: getIncomeRanking parses into beans, and
     * getRanking into raw string maps.
     */
    @FormUrlEncoded
    @POST("getIncomeRanking")
    Observable<ResultBean<List<IncomeRankingBean>>> getIncomeRanking(@Field("type") int type);

    @FormUrlEncoded
    @POST("getRanking")
    Observable<ResultBean<List<Map<String, String>>>> getRanking(@Field("type") int type);

    /**
     * payType is an int and memberLevel a long; both are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("getProduct")
    Observable<ResultBean<String>> getProduct(@Field("payType") int payType, @Field("memberLevel") long memberLevel);

    /**
     * Paging travels as named pageNo and pageSize fields here. The map-based page calls below take
     * no paging parameters, so any paging must be put into the map by the caller.
     */
    @FormUrlEncoded
    @POST("getMyCardPage")
    Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>> getMyCardPage(@Field("isFavorite") int isFavorite, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * If mobile is null, Retrofit leaves the field out instead of sending an empty value, so the
     * server receives no mobile at all.
     */
    @FormUrlEncoded
    @POST("checkAccount")
    Observable<ResultBean<String>> checkAccount(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("sendSms")
    Observable<ResultBean<String>> sendSms(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("searchCustomer")
    Observable<ResultBean<CustomerSearchBean>> searchCustomer(@Field("content") String content);

    @FormUrlEncoded
    @POST("addCard")
    Observable<ResultBean<String>> addCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("confirmCardExchange")
    Observable<ResultBean<String>> confirmCardExchange(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCode")
    Observable<ResultBean<String>> getCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getIncome")
    Observable<ResultBean<String>> getIncome(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("verifyCode")
    Observable<ResultBean<String>> verifyCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("resetPassword")
    Observable<ResultBean<String>> resetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("retryCardExchange")
    Observable<ResultBean<String>> retryCardExchange(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveBank")
    Observable<ResultBean<String>> saveBank(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveCard")
    Observable<ResultBean<String>> saveCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveCardInfo")
    Observable<ResultBean<String>> saveCardInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveProfile")
    Observable<ResultBean<String>> saveProfile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("saveSettings")
    Observable<ResultBean<String>> saveSettings(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitAuth")
    Observable<ResultBean<String>> submitAuth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitForm")
    Observable<ResultBean<String>> submitForm(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateAuth")
    Observable<ResultBean<String>> updateAuth(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateCardInfo")
    Observable<ResultBean<String>> updateCardInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("updateProfile")
    Observable<ResultBean<String>> updateProfile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitFeedback")
    Observable<ResultBean<String>> uploadFile(@FieldMap Map<String, String> params);

    /**
     * login, bindAccount and register all parse their reply into LoginBean.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<ResultBean<LoginBean>> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bindAccount")
    Observable<ResultBean<LoginBean>> bindAccount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("register")
    Observable<ResultBean<LoginBean>> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBankDetail")
    Observable<ResultBean<Map<String, String>>> getBankDetail(@FieldMap Map<String, String> params);

    /**
     * Replies with a CardSetBean, the same type getCardSet returns.
     */
    @FormUrlEncoded
    @POST("saveCardSet")
    Observable<ResultBean<CardSetBean>> saveCardSet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCardExchange")
    Observable<ResultBean<CardExchangeBean>> getCardExchange(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGuestbook")
    Observable<ResultBean<CardGuestbookBean>> getGuestbook(@FieldMap Map<String, String> params);

    /**
     * Returns BusinessCardListBean, which carries its own data and total, not the ResultPageBean
     * wrapper that the other card pages use.
     */
    @FormUrlEncoded
    @POST("getCardListPage")
    Observable<ResultBean<BusinessCardListBean>> getCardListPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBankSubbranches")
    Observable<ResultBean<List<BankSubbranchBean>>> getBankSubbranches(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAdUserProperty")
    Observable<ResultBean<List<AdUserPropertyBean>>> getAdUserProperty(@FieldMap Map<String, String> params);

    /**
     * getCardPage, getCardsByType, getCardsByUser and searchCards all parse into pages of
     * BusinessCardBean and differ only in path; what they filter on depends on the map's entries.
     */
    @FormUrlEncoded
    @POST("getCardPage")
    Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>> getCardPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCardsByType")
    Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>> getCardsByType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCardsByUser")
    Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>> getCardsByUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("searchCards")
    Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>> searchCards(@FieldMap Map<String, String> params);

    /**
     * Both dynamic list calls yield pages of the same BusinessCardDynamicBean.
     */
    @FormUrlEncoded
    @POST("getBusinessCardDynamicList")
    Observable<ResultBean<ResultPageBean<List<BusinessCardDynamicBean>>>> getBusinessCardDynamicList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDynamicPage")
    Observable<ResultBean<ResultPageBean<List<BusinessCardDynamicBean>>>> getDynamicPage(@FieldMap Map<String, String> params);

    /**
     * Like records and view records share BusinessCardInteractionBean, so one list layout can show
     * either.
     */
    @FormUrlEncoded
    @POST("getLikeRecords")
    Observable<ResultBean<ResultPageBean<List<BusinessCardInteractionBean>>>> getLikeRecords(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getViewRecords")
    Observable<ResultBean<ResultPageBean<List<BusinessCardInteractionBean>>>> getViewRecords(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAgentProducts")
    Observable<ResultBean<ResultPageBean<List<AgentProductBean>>>> getAgentProducts(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getBalanceDetails")
    Observable<ResultBean<ResultPageBean<List<BalanceDetailsBean>>>> getBalanceDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getHomeTaskPage")
    Observable<ResultBean<ResultPageBean<List<HomeTaskBean>>>> getHomeTaskPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAcademyList")
    Observable<ResultBean<ResultPageBean<List<MarketingAccdemyBean>>>> getAcademyList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMarketingList")
    Observable<ResultBean<ResultPageBean<List<MarketingBean>>>> getMarketingList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMessages")
    Observable<ResultBean<ResultPageBean<List<MessageBean>>>> getMessages(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getCommunities")
    Observable<ResultBean<ResultPageBean<List<MyCommunityBean>>>> getCommunities(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getGoldCoinDetails")
    Observable<ResultBean<ResultPageBean<List<MyGoldCoinDetailsBean>>>> getGoldCoinDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getProductPage")
    Observable<ResultBean<ResultPageBean<List<ProductBean>>>> getProductPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getTaskRecords")
    Observable<ResultBean<ResultPageBean<List<TaskRecordBean>>>> getTaskRecords(@FieldMap Map<String, String> params);

    /**
     * By Retrofit's default conversion, each Object value is sent as its toString text, so a
     * nested list or bean goes out as that text rather than as JSON; null values still throw.
     */
    @FormUrlEncoded
    @POST("saveCustomer")
    Observable<ResultBean<String>> saveCustomer(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("updateCustomer")
    Observable<ResultBean<String>> updateCustomer(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitBusinessCard")
    Observable<ResultBean<String>> submitBusinessCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitTaskForm")
    Observable<ResultBean<String>> submitTaskForm(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("updateTaskForm")
    Observable<ResultBean<String>> updateTaskForm(@FieldMap Map<String, Object> params);

    @POST("submitTask")
    Observable<ResultBean<String>> submitTask(@Body RequestBody body);

    /**
     * uploadFile and uploadImage take the same kind of body and differ only in path.
     */
    @POST("uploadFile")
    Observable<ResultBean<String>> uploadFile(@Body RequestBody body);

    @POST("uploadImage")
    Observable<ResultBean<String>> uploadImage(@Body RequestBody body);
}
