/*
 * Retrofit interface for the parent-side server API, created by ApiClient.getService. Almost every
 * call is a POST: Gson writes the Map as the JSON body and parses the reply into BaseModel, with
 * data typed per endpoint. Callers subscribe through RequestHelper and check code themselves.
 * Where the type is BaseModel<Object>, data is not parsed into any model, so only code and msg
 * have a fixed type. uploadFile sends multipart form data instead of JSON, and downloadFile
 * returns the raw body with no BaseModel around it.
 */
package com.ellevio.kindergarten.parent.api;

import com.ellevio.kindergarten.parent.model.BaseModel;
import com.ellevio.kindergarten.parent.model.BookDetailModel;
import com.ellevio.kindergarten.parent.model.BookModel;
import com.ellevio.kindergarten.parent.model.BuyRecordModel;
import com.ellevio.kindergarten.parent.model.ChildIndexModel;
import com.ellevio.kindergarten.parent.model.ChildInfoModel;
import com.ellevio.kindergarten.parent.model.ClassesBookDetailModel;
import com.ellevio.kindergarten.parent.model.ClassesBookModel;
import com.ellevio.kindergarten.parent.model.ClassesInfoModel;
import com.ellevio.kindergarten.parent.model.CoursewareListModel;
import com.ellevio.kindergarten.parent.model.DpResultModel;
import com.ellevio.kindergarten.parent.model.ExpansionDetailModel;
import com.ellevio.kindergarten.parent.model.ExpansionTobListModel;
import com.ellevio.kindergarten.parent.model.InviteCodeModel;
import com.ellevio.kindergarten.parent.model.KindergartenInfoModel;
import com.ellevio.kindergarten.parent.model.LoginModel;
import com.ellevio.kindergarten.parent.model.MessageModel;
import com.ellevio.kindergarten.parent.model.NormalModel;
import com.ellevio.kindergarten.parent.model.UpDateModel;
import com.ellevio.kindergarten.parent.model.UploadPicModel;
import com.ellevio.kindergarten.parent.model.XtRecordModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 家长端接口，参数以 JSON 提交
 */
public interface ApiService {

    // 登录注册
    @POST("parent/Login/sendCode")
    Observable<BaseModel<Object>> sendCode(@Body Map<String, Object> params);

    /**
     * Both login variants return LoginModel, the same type getUserInfo returns, so every login
     * path yields the same user fields.
     */
    @POST("parent/Login/login")
    Observable<BaseModel<LoginModel>> login(@Body Map<String, Object> params);

    /**
     * Differs from login only in its endpoint; the keys the server expects are whatever the caller
     * puts into params.
     */
    @POST("parent/Login/loginByCode")
    Observable<BaseModel<LoginModel>> loginByCode(@Body Map<String, Object> params);

    @POST("parent/Login/register")
    Observable<BaseModel<Object>> register(@Body Map<String, Object> params);

    @POST("parent/Login/checkForgetCode")
    Observable<BaseModel<Object>> checkForgetCode(@Body Map<String, Object> params);

    @POST("parent/Login/forgetPassword")
    Observable<BaseModel<Object>> forgetPassword(@Body Map<String, Object> params);

    /**
     * Sits under the Index path, not Login; its data is parsed into UpDateModel.
     */
    @POST("parent/Index/checkUpdate")
    Observable<BaseModel<UpDateModel>> checkUpdate(@Body Map<String, Object> params);

    // 用户
    @POST("parent/User/info")
    Observable<BaseModel<LoginModel>> getUserInfo(@Body Map<String, Object> params);

    @POST("parent/User/updateNickName")
    Observable<BaseModel<Object>> updateNickName(@Body Map<String, Object> params);

    @POST("parent/User/updateHeadPortrait")
    Observable<BaseModel<Object>> updateHeadPortrait(@Body Map<String, Object> params);

    @POST("parent/User/sendCheckCode")
    Observable<BaseModel<Object>> sendCheckCode(@Body Map<String, Object> params);

    @POST("parent/User/verifyCode")
    Observable<BaseModel<Object>> verifyCode(@Body Map<String, Object> params);

    @POST("parent/User/bindPhone")
    Observable<BaseModel<Object>> bindPhone(@Body Map<String, Object> params);

    @POST("parent/User/resetPassword")
    Observable<BaseModel<Object>> resetPassword(@Body Map<String, Object> params);

    /**
     * The only multipart call: there is no JSON body, the single Part carries the file, and the
     * reply's data is an UploadPicModel.
     */
    @Multipart
    @POST("parent/Upload/image")
    Observable<BaseModel<UploadPicModel>> uploadFile(@Part MultipartBody.Part file);

    // 消息
    @POST("parent/Message/unreadStatus")
    Observable<BaseModel<NormalModel>> getUnreadStatus(@Body Map<String, Object> params);

    // 支付
    @POST("parent/Pay/buyRecords")
    Observable<BaseModel<List<BuyRecordModel>>> getBuyRecords(@Body Map<String, Object> params);

    /**
     * Data is parsed into NormalModel, the same type that getUnreadStatus uses.
     */
    @POST("parent/Pay/queryPayStatus")
    Observable<BaseModel<NormalModel>> queryPayStatus(@Body Map<String, Object> params);

    /**
     * 按完整地址下载，返回原始内容
     */
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    // 绘本
    @POST("parent/Book/list")
    Observable<BaseModel<List<BookModel>>> getBookList(@Body Map<String, Object> params);

    /**
     * Data is a list of BookDetailModel entries, not a single object, and each entry has its own
     * name, cover and file path.
     */
    @POST("parent/Book/detail")
    Observable<BaseModel<List<BookDetailModel>>> getBookDetail(@Body Map<String, Object> params);

    // 班级
    @POST("parent/Classes/byInviteCode")
    Observable<BaseModel<InviteCodeModel>> getClassByInviteCode(@Body Map<String, Object> params);

    /**
     * Class and kindergarten details each come back as one object, not a list.
     */
    @POST("parent/Classes/info")
    Observable<BaseModel<ClassesInfoModel>> getClassInfo(@Body Map<String, Object> params);

    @POST("parent/Kindergarten/info")
    Observable<BaseModel<KindergartenInfoModel>> getKindergartenInfo(@Body Map<String, Object> params);

    @POST("parent/Child/add")
    Observable<BaseModel<Object>> addChild(@Body Map<String, Object> params);

    /**
     * Data is a ChildIndexModel holding two lists, mateList and exerciseList.
     */
    @POST("parent/Child/index")
    Observable<BaseModel<ChildIndexModel>> getChildIndex(@Body Map<String, Object> params);

    @POST("parent/Child/update")
    Observable<BaseModel<Object>> updateChild(@Body Map<String, Object> params);

    @POST("parent/Child/info")
    Observable<BaseModel<ChildInfoModel>> getChildInfo(@Body Map<String, Object> params);

    /**
     * Returns no typed data, so success is judged from code alone.
     */
    @POST("parent/Child/remove")
    Observable<BaseModel<Object>> removeChildFromClass(@Body Map<String, Object> params);

    /**
     * The ClassesBook pair mirrors the Book pair, and ClassesBookDetailModel has the same three
     * fields as BookDetailModel.
     */
    @POST("parent/ClassesBook/list")
    Observable<BaseModel<List<ClassesBookModel>>> getClassesBookList(@Body Map<String, Object> params);

    @POST("parent/ClassesBook/detail")
    Observable<BaseModel<List<ClassesBookDetailModel>>> getClassesBookDetail(@Body Map<String, Object> params);

    /**
     * Data is grouped by date: each CoursewareListModel holds one date and the coursewares under
     * it.
     */
    @POST("parent/Courseware/list")
    Observable<BaseModel<List<CoursewareListModel>>> getCoursewareList(@Body Map<String, Object> params);

    // 拓展练习
    @POST("parent/Exercise/list")
    Observable<BaseModel<List<ExpansionTobListModel>>> getExpansionList(@Body Map<String, Object> params);

    @POST("parent/Exercise/detail")
    Observable<BaseModel<ExpansionDetailModel>> getExpansionDetail(@Body Map<String, Object> params);

    /**
     * Data is a DpResultModel carrying the remark as text and as audio.
     */
    @POST("parent/Exercise/result")
    Observable<BaseModel<DpResultModel>> getExpansionResult(@Body Map<String, Object> params);

    /**
     * Records are listed, deleted and submitted through three separate endpoints; only the list
     * call returns typed data.
     */
    @POST("parent/Exercise/recordList")
    Observable<BaseModel<List<XtRecordModel>>> getExpansionRecordList(@Body Map<String, Object> params);

    @POST("parent/Exercise/deleteRecord")
    Observable<BaseModel<Object>> deleteExpansionRecord(@Body Map<String, Object> params);

    @POST("parent/Exercise/submitRecord")
    Observable<BaseModel<Object>> submitExpansionRecord(@Body Map<String, Object> params);

    // tabs：消息列表、标记已读、删除消息；我的保存
    @POST("parent/Message/list")
    Observable<BaseModel<List<MessageModel>>> getMessageList(@Body Map<String, Object> params);

    /**
     * Marking a message read and deleting it both return untyped data.
     */
    @POST("parent/Message/read")
    Observable<BaseModel<Object>> markMessageRead(@Body Map<String, Object> params);

    @POST("parent/Message/delete")
    Observable<BaseModel<Object>> deleteMessage(@Body Map<String, Object> params);

    /**
     * Data is a bare list of strings, with no model type.
     */
    @POST("parent/User/saveList")
    Observable<BaseModel<List<String>>> getMineSaveList(@Body Map<String, Object> params);
}
