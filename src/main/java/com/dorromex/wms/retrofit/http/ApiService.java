/*
 * Declares the backend endpoints as a Retrofit interface whose calls come back as RxJava 1
 * Observables. Every method POSTs to a path relative to the Retrofit base URL and returns an
 * HttpResult wrapping a list. All methods except upload send the map as form-encoded fields;
 * upload sends a caller-built RequestBody as it is. HttpUtil.toSubscribe takes such an Observable
 * and adds RxHelper.handleResult and the RetrofitCache layer.
 */
package com.dorromex.wms.retrofit.http;

import com.dorromex.wms.model.common.ClientAnalyseModel;
import com.dorromex.wms.model.common.ClientDetailModel;
import com.dorromex.wms.model.common.ClientModel;
import com.dorromex.wms.model.common.CommonModel;
import com.dorromex.wms.model.common.ConfigModel;
import com.dorromex.wms.model.common.ContractAnalyseModel;
import com.dorromex.wms.model.common.DataBoardModel;
import com.dorromex.wms.model.common.GoodsAnalyseModel;
import com.dorromex.wms.model.common.HomeDataModel;
import com.dorromex.wms.model.common.StorageAnalyseModel;
import com.dorromex.wms.model.common.UploadModel;
import com.dorromex.wms.model.common.UserModel;
import com.dorromex.wms.model.common.VersionModel;
import com.dorromex.wms.retrofit.model.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * @Description: 使用Retrfofit+RxJava来访问api
 */
public interface ApiService {

    /**
     * Retrofit rejects a null key or value in a FieldMap with an exception, so callers must drop
     * or replace null parameters before passing the map. This holds for every form method below.
     */
    @FormUrlEncoded
    @POST("customer/index")
    Observable<HttpResult<List<ClientModel>>> index(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("index/data")
    Observable<HttpResult<List<HomeDataModel>>> data(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("index/menu")
    Observable<HttpResult<List<DataBoardModel>>> indexMenu(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("data/customer")
    Observable<HttpResult<List<ClientAnalyseModel>>> customer(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("data/contract")
    Observable<HttpResult<List<ContractAnalyseModel>>> contract(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("data/goods")
    Observable<HttpResult<List<GoodsAnalyseModel>>> goods(@FieldMap Map<String, String> paramsMap);

    /**
     * Returns the StorageAnalyseModel list that carries storage totals, rankings and monthly sums.
     */
    @FormUrlEncoded
    @POST("data/out_put")
    Observable<HttpResult<List<StorageAnalyseModel>>> out_put(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("data/menu")
    Observable<HttpResult<List<DataBoardModel>>> menu(@FieldMap Map<String, String> paramsMap);

    /**
     * The login result is a UserModel list that holds the token and company data.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<List<UserModel>>> login(@FieldMap Map<String, String> paramsMap);

    /**
     * There is no FormUrlEncoded here, so the request uses whatever content type the caller's
     * RequestBody declares.
     */
    @POST("common/upload")
    Observable<HttpResult<List<UploadModel>>> upload(@Body RequestBody map);

    @FormUrlEncoded
    @POST("customer/detail")
    Observable<HttpResult<List<ClientDetailModel>>> detail(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("customer/edit")
    Observable<HttpResult<List<Object>>> edit(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("customer/del")
    Observable<HttpResult<List<Object>>> del(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("common/config")
    Observable<HttpResult<List<ConfigModel>>> config(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("common/version_info")
    Observable<HttpResult<List<VersionModel>>> version_info(@FieldMap Map<String, String> paramsMap);

    //参数排行榜项的列表 获取指定排行榜下的排名参数
    @FormUrlEncoded
    @POST("common/param_list")
    Observable<HttpResult<List<CommonModel>>> param_list(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("common/param_edit")
    Observable<HttpResult<List<Object>>> param_edit(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("common/param_del")
    Observable<HttpResult<List<Object>>> param_del(@FieldMap Map<String, String> paramsMap);

    @FormUrlEncoded
    @POST("user/feedback")
    Observable<HttpResult<List<Object>>> feedback(@FieldMap Map<String, String> paramsMap);
}
