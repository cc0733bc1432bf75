package com.welretor.ecs.net;

import com.welretor.ecs.model.DropDown;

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
    @FormUrlEncoded
    @POST("api/scheme/check")
    Observable<BasicResponse<com.welretor.ecs.model.Scheme>> checkScheme(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/scheme/favorite")
    Observable<BasicResponse<String>> addSchemeFavorite(@FieldMap Map<String, String> params);

    @GET("api/scheme/detail")
    Observable<BasicResponse<com.welretor.ecs.model.Scheme>> getSchemeDetail(@Query("guid") String guid);

    @GET("api/scheme/params")
    Observable<BasicResponse<Map<String, List<com.welretor.ecs.model.Content>>>> getSchemeParams(@Query("guid") String guid);

    @GET("api/scheme/require")
    Observable<BasicResponse<com.welretor.ecs.model.Scheme>> getSchemeRequire(@Query("guid") String guid, @Query("type") String type);

    @GET("api/scheme/decoration")
    Observable<BasicResponse<List<com.welretor.ecs.model.DecorationPart>>> getSchemeDecoration(@Query("guid") String guid);

    @FormUrlEncoded
    @POST("api/scheme/decoration/save")
    Observable<BasicResponse<String>> saveSchemeDecoration(@Field("guid") String guid, @Field("part") String part, @Field("option") String option);

    @GET("api/scheme/drawing")
    Observable<BasicResponse<String>> getSchemeDrawing(@Query("guid") String guid);

    // 报价

    // 投标

    // 合同与变更

    // 收款与质量反馈

    // 项目跟踪、楼层、排产与扶梯

    // 审批

}
