/*
 * Declares the training backend's HTTP endpoints as a Retrofit service, which
 * ApiRetrofit.getInstance turns into an implementation. Each relative path resolves against
 * API_HOST. Almost every call POSTs form-encoded fields and returns an RxJava Observable of
 * HttpResult wrapping the payload. The request is only sent when something subscribes, and it goes
 * through the shared OkHttpClient, so any cookies from earlier calls go with it. The user is named
 * by a phone_number field on each call. Two calls differ: postErrorQuestion returns a plain Call
 * that runs on execute or enqueue, and loadSimulationExam emits ExamPack directly without an
 * HttpResult wrapper.
 */
package com.telrevan.train2teacher.data;

import android.support.annotation.Nullable;

import com.telrevan.train2teacher.data.bean.Address;
import com.telrevan.train2teacher.data.bean.BannerItem;
import com.telrevan.train2teacher.data.bean.CollectInformationItem;
import com.telrevan.train2teacher.data.bean.Comment;
import com.telrevan.train2teacher.data.bean.ConnectInfo;
import com.telrevan.train2teacher.data.bean.DailyPractice;
import com.telrevan.train2teacher.data.bean.ExamCalendar;
import com.telrevan.train2teacher.data.bean.ExamGuideKind;
import com.telrevan.train2teacher.data.bean.ExamPack;
import com.telrevan.train2teacher.data.bean.ExamQuestion;
import com.telrevan.train2teacher.data.bean.ExamTechnique;
import com.telrevan.train2teacher.data.bean.HttpResult;
import com.telrevan.train2teacher.data.bean.InformationComment;
import com.telrevan.train2teacher.data.bean.InformationDetail;
import com.telrevan.train2teacher.data.bean.InformationRealTime;
import com.telrevan.train2teacher.data.bean.InformationRecruitGeneral;
import com.telrevan.train2teacher.data.bean.LoginData;
import com.telrevan.train2teacher.data.bean.Message;
import com.telrevan.train2teacher.data.bean.MockExamInfo;
import com.telrevan.train2teacher.data.bean.NotesGroup;
import com.telrevan.train2teacher.data.bean.OldExam;
import com.telrevan.train2teacher.data.bean.StudentDetail;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface NetworkApi {
    /**
     * 轮播图
     * @param flog 1:返回导播图2:返回广告
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/GetBanner")
    Observable<HttpResult<List<BannerItem>>> loadBanner(@Field("flog") int flog);


    /**
     * 登录
     * @param username
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Login")
    Observable<HttpResult<LoginData>> login(
            @Field("username") String username,
            @Field("password") String password
    );

    /**注册
     * 注册

     * @param phone_number
     * @param password
     * @param verifyCode 验证码
     */
    @FormUrlEncoded
    @POST("Home/Api/Register")
    Observable<HttpResult<String>> register(
            @Field("phone_number") String  phone_number,
            @Field("password") String password,
            @Field("mobile") String  verifyCode
            );

    /**
     * 找回密码
     * @param phone_number
     * @param password
     * @param verifyCode
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Forget_Pwd")
    Observable<HttpResult<String>> forgetPassword(@Field("phone_number") String phone_number,
                                                         @Field("password") String password,
                                                         @Field("mobile") String verifyCode
    );

    /**
     * 修改密码
     * @param phone_number
     * @param oldPassword
     * @param newPassword
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Change_Pwd")
    Observable<HttpResult<String>> modifyPassword(@Field("phone_number") String phone_number,
                                                    @Field("jpassword") String oldPassword,
                                                    @Field("xpassword") String newPassword
    );
    /**
     * 获取验证码
     * @param phone_number
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Mobile")
    Observable<HttpResult<String>> getVerifyCode(@Field("phone_number") String phone_number);

    /**
     * 忘记密码获取验证码
     * @param phone_number
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Forget_Mobile")
    Observable<HttpResult<String>> getForgetPasswordVerifyCode(@Field("phone_number") String phone_number);


    /**
     * 课程行动
     * @return
     */
    @POST("Home/Api/Category")
    Observable<HttpResult<List<ExamGuideKind>>> loadExamGuide();

    /**
     * 获取报考地区
     */
    @POST("Home/Api/Get_Citylist")
    Observable<HttpResult<List<Address>>> getAddressList();

    /**
     * 完善信息
     * @param phone_number
     * @param l_id
     */
    @FormUrlEncoded
    @POST("Home/Api/LastRegister_Level")
    Observable<HttpResult<String>> setClassType(@Field("phone_number") String phone_number, @Field("l_id") int l_id);
    /**
     * 获取学员信息
     * @param phone_number
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Student_Info")
    Observable<HttpResult<StudentDetail>> getStudentInfo(@Field("phone_number") String phone_number);
    /**
     * 试题结束后上传错题数据id1,id2
     *
     * @param user_phone
     * @param question_id
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Error_Question")
    Call<ResponseBody> postErrorQuestion(@Field("phone_number") String user_phone,
                                         @Field("q_id") String question_id);

    /**
     * Pairs with postErrorQuestion above and sends the same field names, phone_number and q_id.
     * The result is HttpResult with no type argument, so a subscriber gets the wrapper with no
     * typed data payload.
     */
    @FormUrlEncoded
    @POST("Home/Api/Del_Error")
    Observable<HttpResult> delErrorQuestion(@Field("phone_number") String user_phone,
                                            @Field("q_id") String question_id);

    /**
     * 获取错题
     *
     * @param user_phone
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Get_Errorquestion")
    Observable<HttpResult<List<ExamQuestion>>> loadErrorQuestion(@Field("phone_number") String user_phone);


    /**
     * 获取试题信息
     *
     * @param lid 类型
     * @param top_id  1:是科目一2科目四
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/GetDataQuestion")
    Observable<HttpResult<List<ExamQuestion>>> loadDailyPracticeExam(@Field("l_id") int lid,
                                                                      @Field("top_id") int top_id);
    /**
     * 获取每日一练试题
     * @param l_id
     * @param top_id
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Date_Practice")
    Observable<HttpResult<List<DailyPractice>>> loadDailyPractice(@Field("l_id") String l_id,
                                                                   @Field("top_id") String top_id);

    @FormUrlEncoded
    @POST("Home/Api/Topic_Practice")
    Observable<HttpResult<List<ExamQuestion>>> loadDailyPracticeExam(@Field("d_id") int id);

    /**
     * 真题查询
     * @param l_id
     * @param top_id
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/True_Paper")
    Observable<HttpResult<List<OldExam>>> loadOldExamList(@Field("l_id") String l_id,
                                                                   @Field("top_id") String top_id);

    /**
     * 真题详情
     * @param l_id
     * @param top_id
     * @param def_id
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/True_Topic")
    Observable<HttpResult<List<ExamQuestion>>> loadOldExamDetail(@Field("l_id") int l_id,
                                                                 @Field("top_id") int top_id,
                                                                 @Field("test_id") int def_id);

    /**技巧诀窍
     * @return
     */
    @POST("Home/Api/Skills_List")
    Observable<HttpResult<List<ExamTechnique>>> loadExamTechniqueList();

    /**
     * Takes no fields and returns one ConnectInfo, not a list. UserInfo.mConnectInfo has the same
     * type, so a caller can keep the result there.
     */
    @POST("Home/Api/About_Us")
    Observable<HttpResult<ConnectInfo>> loadAboutUs();

    /**
     * Parses into the same InformationRealTime element type as loadRealtime below; the two differ
     * only in path.
     */
    @POST("Home/Api/Real_Recomment")
    Observable<HttpResult<List<InformationRealTime>>> loadMainPageList();

    /**最新资讯
     * @return
     */
    @POST("Home/Api/Realtime")
    Observable<HttpResult<List<InformationRealTime>>> loadRealtime();

    /**招生总览
     * @return
     */
    @POST("Home/Api/Recruit_General")
    Observable<HttpResult<List<InformationRecruitGeneral>>> loadRecruitGeneral();

    /**获取资讯详情
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/getInformationDetail")
    Observable<HttpResult<InformationDetail>> loadInformationDetail(@Field("phone_number") @Nullable  String phone_number, @Field("id")int id,
                                                                    @Field("type")int type);

    /**获取资讯评论列表
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/getInformationComments")
    Observable<HttpResult<List<InformationComment>>> loadInformationComments(@Field("id")int id,
                                                                             @Field("type")int type);

    /**评论点赞收藏
     * @param user_phone
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/doCommentMod")
    Observable<HttpResult> doComment(@Field("phone_number") String user_phone,
                                         @Field("id")int id,
                                         @Field("type")int type,
                                         @Field("content")String content);

    /**
     * Sends the same id and type field names as doComment, loadInformationDetail and
     * loadInformationComments, plus commentId. commentId is a String while id and type are ints,
     * so a numeric comment id has to be turned into text by the caller.
     */
    @FormUrlEncoded
    @POST("Home/Api/deleteCommentMod")
    Observable<HttpResult> deleteComment(@Field("phone_number") String user_phone,
                                     @Field("id")int id,
                                     @Field("commentId")String commentId,
                                     @Field("type")int type);

    /**
     * The Java parameter notLike is sent as "like", and its int value is sent unchanged, so 0 goes
     * out as like=0. Nothing here maps the value, so the caller picks the number the server
     * expects.
     */
    @FormUrlEncoded
    @POST("Home/Api/doLikeMod")
    Observable<HttpResult> doLiked(@Field("phone_number") String user_phone,
                                 @Field("id")int id,
                                 @Field("type")int type,
                                 @Field("like")int notLike);

    /**
     * Same shape as doLiked, with the flag sent as "coll". Nothing here touches UserInfo's list of
     * collected question ids, so isQuestionCollect only changes through UserInfo's own setters.
     */
    @FormUrlEncoded
    @POST("Home/Api/doCollectMod")
    Observable<HttpResult> doCollected(@Field("phone_number") String user_phone,
                                 @Field("id")int id,
                                 @Field("type")int type,
                                 @Field("coll")int notCollect);

    /**获取收藏题目
     * @param userPhone
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/getCollcetQuestionMod")
    Observable<HttpResult<List<ExamQuestion>>> loadCollectQuestionList(@Field("phone_number") String userPhone);

    /**获取收藏资讯
     * @param userPhone
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/getCollcetInformationMod")
    Observable<HttpResult<List<CollectInformationItem>>> loadCollectInformationList(@Field("phone_number") String userPhone);

    /**获取评论列表
     * @param userPhone
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Get_Conmments")
    Observable<HttpResult<List<Comment>>> loadCommentList(@Field("phone_number") String userPhone);

    /**
     * 意见反馈
     * @param userPhone
     * @param feedContent
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Feedback")
    Observable<HttpResult> feedback(@Field("phone_number") String userPhone,
                                                        @Field("feed_content") String feedContent);

    /**
     * token
     * @param phone_number
     * @param token
     */
    @FormUrlEncoded
    @POST("Home/Api/Token_key")
    Observable<HttpResult> checkToken(@Field("token") String token, @Field("phone_number") String phone_number);

    /** 获取消息未读数量
     * @param phone_number
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/MessageNum")
    Observable<HttpResult<Integer>> unReadCount(@Field("phone_number") String phone_number);

    /** 获取消息列表
     * @param phone_number
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Us_Message")
    Observable<HttpResult<List<Message>>> getMessageList(@Field("phone_number") String phone_number);

    /** 修改消息状态
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/status_message")
    Observable<HttpResult<List<Message>>> changeMessageStatus(@Field("id") int id);

    /** 删除消息
     * @param phone_number
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/DelMessage")
    Observable<HttpResult> delMessage(@Field("phone_number") String phone_number,
                                      @Field("id") String id);

    /**
     * 获取学习笔记列表
     * @param l_id
     * @param top_id
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/loadNoteList")
    Observable<HttpResult<List<NotesGroup>>> loadNotes(@Field("l_id") String l_id,
                                                                   @Field("top_id") String top_id);

    @FormUrlEncoded
    @POST("Home/Api/Calendar")
    Observable<HttpResult<ExamCalendar>> loadExamCalendar(@Field("a_id") Integer a_id);

    /**
     * 模拟考试信息
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Simulation_Num")
    Observable<HttpResult<MockExamInfo>> loadMockExamInfo(@Field("l_id") int l_id,
                                                          @Field("top_id") int top_id);

    /**模拟考试题目
     * @return
     */
    @FormUrlEncoded
    @POST("Home/Api/Simulation_Rand")
    Observable<ExamPack> loadSimulationExam(@Field("l_id") String l_id,
                                            @Field("top_id") int top_id,
                                            @Field("radio_num") String radio_num,
                                            @Field("multi_num") String multi_num,
                                            @Field("question_num") String question_num,
                                            @Field("parsing_num") String parsing_num,
                                            @Field("sive_num") String sive_num);

}
