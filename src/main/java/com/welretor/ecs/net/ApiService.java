package com.welretor.ecs.net;

import com.welretor.ecs.model.Contract;
import com.welretor.ecs.model.ContractChange;
import com.welretor.ecs.model.ContractPayment;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.model.ProductCancel;
import com.welretor.ecs.model.QmsFeedBack;
import com.welretor.ecs.model.Receipt;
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
import retrofit2.http.Path;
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

    // 投标

    // 合同与变更
    @GET("api/contract/detail")
    Observable<BasicResponse<Contract>> getContractDetail(@Query("guid") String guid);

    @FormUrlEncoded
    @POST("api/contract/saveRemark")
    Observable<BasicResponse<Contract>> saveContractRemark(@Field("guid") String guid, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("api/contract/submit")
    Observable<BasicResponse<Contract>> submitContract(@Field("guid") String guid);

    @FormUrlEncoded
    @POST("api/contract/generate")
    Observable<BasicResponse<Contract>> generateContractFile(@Field("guid") String guid);

    @GET("api/contractChange/detail")
    Observable<BasicResponse<ContractChange>> getContractChange(@Query("guid") String guid);

    @GET("api/contractChange/history")
    Observable<BasicResponse<List<String>>> getContractChangeHistory(@Query("guid") String guid);

    /** action: cancel, submit, reject or approve; the values are those submit sends. */
    @FormUrlEncoded
    @POST("api/contractChange/{action}")
    Observable<BasicResponse<ContractChange>> changeContractChange(@Path("action") String action, @Field("guid") String guid, @FieldMap Map<String, String> values);

    @GET("api/productCancel/detail")
    Observable<BasicResponse<ProductCancel>> getProductCancel(@Query("guid") String contractGuid);

    /** action: save or submit. */
    @FormUrlEncoded
    @POST("api/productCancel/{action}")
    Observable<BasicResponse<ProductCancel>> saveProductCancel(@Path("action") String action, @Field("guid") String contractGuid,
                                                               @Field("productNos") String productNos, @Field("description") String description);

    // 收款与质量反馈
    @GET("api/receipt/detail")
    Observable<BasicResponse<Receipt>> getReceipt(@Query("guid") String guid);

    /** Allots the receipt to a contract; answers the rest money. */
    @FormUrlEncoded
    @POST("api/receipt/save")
    Observable<BasicResponse<String>> saveReceipt(@Field("guid") String guid, @FieldMap Map<String, String> values);

    @GET("api/contractPayment/detail")
    Observable<BasicResponse<ContractPayment>> getContractPayment(@Query("guid") String guid);

    @GET("api/feedback/detail")
    Observable<BasicResponse<QmsFeedBack>> getQmsFeedBack(@Query("guid") String guid);

    // 项目跟踪、楼层、排产与扶梯

    // 审批

}
