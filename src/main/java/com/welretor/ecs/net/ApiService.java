package com.welretor.ecs.net;

import com.welretor.ecs.model.ContractReview;
import com.welretor.ecs.model.DropDown;
import com.welretor.ecs.model.PriceApproval;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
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

    // 方案

    // 报价

    // 投标

    // 合同与变更

    // 收款与质量反馈

    // 项目跟踪、楼层、排产与扶梯

    // 审批
    @GET("api/approval/review")
    Observable<BasicResponse<ContractReview>> getContractReview(@Query("guid") String guid);

    @FormUrlEncoded
    @POST("api/approval/review/decide")
    Observable<BasicResponse<ContractReview>> decideContractReview(@Field("guid") String guid, @Field("result") String result, @Field("opinion") String opinion, @Field("reportTo") String reportTo, @Field("approver") String approver);

    @GET("api/approval/price")
    Observable<BasicResponse<PriceApproval>> getPriceApproval(@Query("guid") String guid);

    @FormUrlEncoded
    @POST("api/approval/price/save")
    Observable<BasicResponse<PriceApproval>> savePriceApproval(@Field("guid") String guid, @Field("price") String price, @Field("agentCommissionRate") String agentCommissionRate, @Field("approver") String approver);

    @FormUrlEncoded
    @POST("api/approval/price/decide")
    Observable<BasicResponse<PriceApproval>> decidePriceApproval(@Field("guid") String guid, @Field("result") String result, @Field("opinion") String opinion, @Field("approver") String approver);

}
