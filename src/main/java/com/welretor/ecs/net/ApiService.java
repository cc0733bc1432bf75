package com.welretor.ecs.net;

import com.welretor.ecs.model.BidAttachment;
import com.welretor.ecs.model.DropDown;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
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

    // 方案

    // 报价

    // 投标
    @GET("api/bid/detail")
    Observable<BasicResponse<Map<String, String>>> getBidDetail(@Query("guid") String guid);

    @FormUrlEncoded
    @POST("api/bid/save")
    Observable<BasicResponse<Map<String, String>>> saveBid(@FieldMap Map<String, String> bid);

    @FormUrlEncoded
    @POST("api/bid/submit")
    Observable<BasicResponse<Map<String, String>>> submitBid(@FieldMap Map<String, String> bid);

    @GET("api/bid/attachments")
    Observable<BasicResponse<List<BidAttachment>>> getBidAttachments(@Query("guid") String guid, @Query("type") String type);

    @Multipart
    @POST("api/bid/upload")
    Observable<BasicResponse<List<BidAttachment>>> uploadBidImage(@Query("guid") String guid, @Query("type") String type, @Part MultipartBody.Part file);

    // 合同与变更

    // 收款与质量反馈

    // 项目跟踪、楼层、排产与扶梯

    // 审批

}
