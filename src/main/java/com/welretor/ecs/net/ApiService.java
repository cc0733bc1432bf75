package com.welretor.ecs.net;

import com.welretor.ecs.model.Content;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.model.QuoteProduct;
import com.welretor.ecs.model.LDSStandardDrawing;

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
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The server's calls. Each answers a BasicResponse whose data is the type given.
 */
public interface ApiService {

    // 公共
    @GET("api/common/dropdown")
    Observable<BasicResponse<List<DropDown>>> getDropDownList(@Query("fieldCode") String fieldCode, @Query("type") String type);

    // 登录

    // 标准图纸与报价文件
    @GET("api/drawing/list")
    Observable<BasicResponse<List<LDSStandardDrawing>>> getLDSStandardDrawingList(@Query("json") String json);

    @GET("api/drawing/file")
    Observable<BasicResponse<String>> downloadDrawingFile(@Query("guid") String guid);

    @GET("api/document/quotation")
    Observable<BasicResponse<String>> getQuotationDocument(@Query("guid") String guid, @Query("type") String type);

    @Multipart
    @POST("api/document/signature")
    Observable<BasicResponse<String>> uploadSignature(@Part("guid") RequestBody guid, @Part MultipartBody.Part file);

    // 方案

    // 报价
    @GET("api/quote/project")
    Observable<BasicResponse<Map<String, String>>> getQuoteProject(@Query("guid") String guid);

    @FormUrlEncoded
    @POST("api/quote/project/save")
    Observable<BasicResponse<Map<String, String>>> saveQuoteProject(@FieldMap Map<String, String> project);

    @GET("api/quote/regions")
    Observable<BasicResponse<List<DropDown>>> getRegionList(@Query("parent") String parent);

    @GET("api/quote/agents")
    Observable<BasicResponse<List<DropDown>>> getAgentList(@Query("name") String name);

    @GET("api/quote/payment_stages")
    Observable<BasicResponse<Map<String, List<Content>>>> getPaymentStages(@Query("type") String type);

    @GET("api/quote/products")
    Observable<BasicResponse<List<QuoteProduct>>> getQuoteProducts(@Query("guid") String guid);

    @FormUrlEncoded
    @POST("api/quote/prices/save")
    Observable<BasicResponse<List<QuoteProduct>>> saveQuotePrices(@Field("guid") String guid, @Field("prices") String prices);

    @FormUrlEncoded
    @POST("api/quote/submit")
    Observable<BasicResponse<Map<String, String>>> submitQuote(@Field("guid") String guid);

    // 投标

    // 合同与变更

    // 收款与质量反馈

    // 项目跟踪、楼层、排产与扶梯

    // 审批

}
