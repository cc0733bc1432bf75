/*
 * Declares the server's endpoints for Retrofit, which HttpFactory turns into one implementation,
 * and each relative path resolves against the base URL. Every call returns an RxJava Observable
 * that sends its request only when subscribed, and again on each further subscription; callers
 * compose RxHelper's schedulers before subscribing. GET calls pass their arguments as query
 * parameters, form calls as url-encoded fields, and the multipart calls as parts. Gson parses each
 * answer into a BasicResponse holding the data type shown.
 */
package com.welretor.ecs.net;

import com.welretor.ecs.model.Content;
import com.welretor.ecs.model.Contract;
import com.welretor.ecs.model.ContractChange;
import com.welretor.ecs.model.ContractReview;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.model.EscScheme;
import com.welretor.ecs.model.LDSStandardDrawing;
import com.welretor.ecs.model.PriceApproval;
import com.welretor.ecs.model.ProjectProgress;
import com.welretor.ecs.model.QuoteProduct;
import com.welretor.ecs.model.User;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's calls. Each answers a BasicResponse whose data is the type given.
 */
public interface ApiService {

    // 公共
    @GET("api/common/dropdown")
    Observable<BasicResponse<List<DropDown>>> getDropDownList(@Query("fieldCode") String fieldCode, @Query("type") String type);

    // 登录
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BasicResponse<User>> login(@Field("userName") String userName, @Field("password") String password);

    /**
     * Sends only the phone as a form field. register and resetPassword take the same phone
     * together with a code field.
     */
    @FormUrlEncoded
    @POST("api/user/code")
    Observable<BasicResponse<String>> sendCode(@Field("phone") String phone);

    /**
     * Answers a User just as login does, so the same saving path applies to both.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<BasicResponse<User>> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    /**
     * Takes the same three fields as register, but its answer is only a string.
     */
    @FormUrlEncoded
    @POST("api/user/reset")
    Observable<BasicResponse<String>> resetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/user/perfect")
    Observable<BasicResponse<User>> perfectInformation(@Field("userName") String userName, @Field("realName") String realName, @Field("email") String email, @Field("company") String company);

    // 标准图纸与报价文件
    @GET("api/drawing/list")
    Observable<BasicResponse<List<LDSStandardDrawing>>> getLDSStandardDrawingList(@Query("json") String json);

    /**
     * Answers a string for the given guid; the argument goes in the query, not in the path.
     */
    @GET("api/drawing/file")
    Observable<BasicResponse<String>> downloadDrawingFile(@Query("guid") String guid);

    /**
     * Both guid and type go as query parameters; type chooses which quotation document is
     * answered.
     */
    @GET("api/document/quotation")
    Observable<BasicResponse<String>> getQuotationDocument(@Query("guid") String guid, @Query("type") String type);

    /**
     * Multipart: guid is a part of its own built from a RequestBody, and the file part carries its
     * own name and content, so callers build both with okhttp.
     */
    @Multipart
    @POST("api/document/signature")
    Observable<BasicResponse<String>> uploadSignature(@Part("guid") RequestBody guid, @Part MultipartBody.Part file);

    // 方案
    @FormUrlEncoded
    @POST("api/scheme/check")
    Observable<BasicResponse<com.welretor.ecs.model.Scheme>> checkScheme(@FieldMap Map<String, String> params);

    /**
     * Every map entry becomes one form field, as in checkScheme. Retrofit throws when the call is
     * built if a key or value in the map is null.
     */
    @FormUrlEncoded
    @POST("api/scheme/favorite")
    Observable<BasicResponse<String>> addSchemeFavorite(@FieldMap Map<String, String> params);

    /**
     * Answers lists of Content grouped under string keys.
     */
    @GET("api/scheme/params")
    Observable<BasicResponse<Map<String, List<com.welretor.ecs.model.Content>>>> getSchemeParams(@Query("guid") String guid);

    /**
     * type goes in the query alongside guid, so one endpoint serves the different views of a
     * scheme.
     */
    @GET("api/scheme")
    Observable<BasicResponse<com.welretor.ecs.model.Scheme>> getScheme(@Query("guid") String guid, @Query("type") String type);

    /**
     * Takes no arguments and answers the whole list of decoration parts.
     */
    @GET("api/scheme/decoration")
    Observable<BasicResponse<List<com.welretor.ecs.model.DecorationPart>>> getSchemeDecoration();

    /**
     * Saves one choice per call: the option chosen for one part of the scheme identified by guid.
     */
    @FormUrlEncoded
    @POST("api/scheme/decoration/save")
    Observable<BasicResponse<String>> saveSchemeDecoration(@Field("guid") String guid, @Field("part") String part, @Field("option") String option);

    /**
     * Answers the drawing as a string for the scheme's guid.
     */
    @GET("api/scheme/drawing")
    Observable<BasicResponse<String>> getSchemeDrawing(@Query("guid") String guid);

    // 报价
    @GET("api/quote/project")
    Observable<BasicResponse<Map<String, String>>> getQuoteProject(@Query("guid") String guid);

    /**
     * Each project entry is sent as a form field, and the saved project comes back as a map.
     */
    @FormUrlEncoded
    @POST("api/quote/project/save")
    Observable<BasicResponse<Map<String, String>>> saveQuoteProject(@FieldMap Map<String, String> project);

    /**
     * parent selects whose child regions are listed, so a region picker can walk down level by
     * level.
     */
    @GET("api/quote/regions")
    Observable<BasicResponse<List<DropDown>>> getRegionList(@Query("parent") String parent);

    /**
     * name filters the agents on the server and returns them as drop-down options.
     */
    @GET("api/quote/agents")
    Observable<BasicResponse<List<DropDown>>> getAgentList(@Query("name") String name);

    /**
     * Answers the payment stages grouped under string keys, in the same shape as getSchemeParams.
     */
    @GET("api/quote/payment_stages")
    Observable<BasicResponse<Map<String, List<Content>>>> getPaymentStages(@Query("type") String type);

    /**
     * Answers the quote's products, whose arrays follow the table orders described in
     * QuoteProduct.
     */
    @GET("api/quote/products")
    Observable<BasicResponse<List<QuoteProduct>>> getQuoteProducts(@Query("guid") String guid);

    /**
     * guid goes as its own field and each price entry as another, so the map should not also hold
     * a guid key, or the form would carry two.
     */
    @FormUrlEncoded
    @POST("api/quote/prices/save")
    Observable<BasicResponse<List<QuoteProduct>>> saveQuotePrices(@Field("guid") String guid, @FieldMap Map<String, String> prices);

    /**
     * Sends only the guid and answers the quote as a map.
     */
    @FormUrlEncoded
    @POST("api/quote/submit")
    Observable<BasicResponse<Map<String, String>>> submitQuote(@Field("guid") String guid);

    // 投标
    @GET("api/bid/detail")
    Observable<BasicResponse<Map<String, String>>> getBidDetail(@Query("guid") String guid);

    /**
     * action fills {action} in the path, so "save" posts to api/bid/save and "submit" to
     * api/bid/submit; BidDetailActivity uses only these two.
     */
    @FormUrlEncoded
    @POST("api/bid/{action}")
    Observable<BasicResponse<Map<String, String>>> sendBid(@Path("action") String action, @FieldMap Map<String, String> bid);

    /**
     * type picks one kind of attachment; BidAttachmentDialogFragment passes "1".
     */
    @GET("api/bid/attachments")
    Observable<BasicResponse<List<Content>>> getBidAttachments(@Query("guid") String guid, @Query("type") String type);

    /**
     * guid and type travel in the URL even though the body is multipart. The answer is a list of
     * Content like getBidAttachments, so one handler serves both.
     */
    @Multipart
    @POST("api/bid/upload")
    Observable<BasicResponse<List<Content>>> uploadBidImage(@Query("guid") String guid, @Query("type") String type, @Part MultipartBody.Part file);

    // 合同与变更
    @GET("api/contract/detail")
    Observable<BasicResponse<Contract>> getContractDetail(@Query("guid") String guid);

    /** action: saveRemark, submit or generate (the contract file). */
    @FormUrlEncoded
    @POST("api/contract/{action}")
    Observable<BasicResponse<Contract>> changeContract(@Path("action") String action, @Field("guid") String guid, @Field("remark") String remark);

    /**
     * submit is sent as the text true or false, and productNos travels as a single string.
     */
    @FormUrlEncoded
    @POST("api/productCancel/save")
    Observable<BasicResponse<Contract>> saveProductCancel(@Field("guid") String contractGuid, @Field("productNos") String productNos,
                                                          @Field("description") String description, @Field("submit") boolean submit);

    /** action: detail, cancel, submit, reject or approve; the values are those submit sends. */
    @FormUrlEncoded
    @POST("api/contractChange/{action}")
    Observable<BasicResponse<ContractChange>> changeContractChange(@Path("action") String action, @Field("guid") String guid, @FieldMap Map<String, String> values);

    // 收款与质量反馈
    @GET("api/receipt/detail")
    Observable<BasicResponse<Map<String, String>>> getReceipt(@Query("guid") String guid);

    /** Allots the receipt to a contract; answers the receipt with its rest money. */
    @FormUrlEncoded
    @POST("api/receipt/save")
    Observable<BasicResponse<Map<String, String>>> saveReceipt(@Field("guid") String guid, @FieldMap Map<String, String> values);

    /**
     * Answers the contract payment as a flat map of strings.
     */
    @GET("api/contractPayment/detail")
    Observable<BasicResponse<Map<String, String>>> getContractPayment(@Query("guid") String guid);

    /**
     * Because the data is a map of Object, Gson turns JSON numbers in it into Double and nested
     * objects into maps.
     */
    @GET("api/feedback/detail")
    Observable<BasicResponse<Map<String, Object>>> getQmsFeedBack(@Query("guid") String guid);

    // 项目跟踪、楼层、排产与扶梯
    @GET("api/project/progress")
    Observable<BasicResponse<ProjectProgress>> getProjectProgress(@Query("guid") String guid);

    /**
     * Answers the project's progress, so the page can redraw its steps straight from the reply.
     */
    @FormUrlEncoded
    @POST("api/project/delivery")
    Observable<BasicResponse<ProjectProgress>> agreeDelivery(@Field("guid") String guid);

    /**
     * Each parameter entry becomes a form field, and the answer is one EscScheme carrying the
     * computed price.
     */
    @FormUrlEncoded
    @POST("api/esc/price")
    Observable<BasicResponse<EscScheme>> calculateEscPrice(@FieldMap Map<String, String> params);

    /**
     * sort and order go as query parameters and choose how the saved schemes are ordered.
     */
    @GET("api/esc/collection")
    Observable<BasicResponse<List<EscScheme>>> getEscCollection(@Query("sort") String sort, @Query("order") String order);

    // 审批
    @GET("api/approval/review")
    Observable<BasicResponse<ContractReview>> getContractReview(@Query("guid") String guid);

    /**
     * A null reportTo or approver is left out of the form by Retrofit.
     */
    @FormUrlEncoded
    @POST("api/approval/review/decide")
    Observable<BasicResponse<ContractReview>> decideContractReview(@Field("guid") String guid, @Field("result") String result, @Field("opinion") String opinion, @Field("reportTo") String reportTo, @Field("approver") String approver);

    /**
     * Answers the PriceApproval whose texts() fills the detail screen.
     */
    @GET("api/approval/price")
    Observable<BasicResponse<PriceApproval>> getPriceApproval(@Query("guid") String guid);

    /**
     * Sends the edited price and commission rate with the approver, and answers the updated
     * record.
     */
    @FormUrlEncoded
    @POST("api/approval/price/save")
    Observable<BasicResponse<PriceApproval>> savePriceApproval(@Field("guid") String guid, @Field("price") String price, @Field("agentCommissionRate") String agentCommissionRate, @Field("approver") String approver);

    /**
     * Has the same shape as decideContractReview without reportTo, and answers the updated
     * PriceApproval.
     */
    @FormUrlEncoded
    @POST("api/approval/price/decide")
    Observable<BasicResponse<PriceApproval>> decidePriceApproval(@Field("guid") String guid, @Field("result") String result, @Field("opinion") String opinion, @Field("approver") String approver);

}
