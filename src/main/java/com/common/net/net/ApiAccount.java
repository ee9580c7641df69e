/*
 * Declares the Retrofit service for the app backend. Every method except one is a POST to the same
 * relative path app/, so the operations differ only in the request object sent as the body and the
 * response type declared. Most responses come wrapped in ResultObject, ResultObjects or BeanT,
 * while some return BaseResult or a specific type directly, and that choice decides how callers
 * unpack them. uploadings sends a multipart form: its text parts repeat the BaseReq fields except
 * format, plus a service part and the file. uploading posts an UploadingBeanReq body instead.
 * filedownload is the one GET and takes its address from the url argument in place of app/;
 * relative values are still resolved against the base URL.
 */
package com.common.net.net;

import com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter.PatitentGroupHeader;
import com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter.PatitentGroupMember;
import com.pellevo.hospital.bean.AdvDocPatientMessaging;
import com.pellevo.hospital.bean.Captcha;
import com.pellevo.hospital.bean.MessageGroupData;
import com.pellevo.hospital.bean.NewMessageReq;
import com.pellevo.hospital.bean.RegisterReq;
import com.pellevo.hospital.bean.SysBank;
import com.pellevo.hospital.bean.SysDoc;
import com.pellevo.hospital.bean.SysDocArticle;
import com.pellevo.hospital.bean.SysDocArticleVo;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.bean.SysGbDept;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.net.datavo.AdvDocMessSms;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.net.datavo.AdvDocUser;
import com.pellevo.hospital.net.datavo.AdvDocUserVo;
import com.pellevo.hospital.net.datavo.AdvDocVo;
import com.pellevo.hospital.net.datavo.ConsultListVo;
import com.pellevo.hospital.net.datavo.SysGbDeptVo;
import com.pellevo.hospital.net.datavo.SysdocBIvo;
import com.pellevo.hospital.net.parameters.request.AddBankReq;
import com.pellevo.hospital.net.parameters.request.AddCssesInfoReq;
import com.pellevo.hospital.net.parameters.request.AddGroupReq;
import com.pellevo.hospital.net.parameters.request.AddVipReq;
import com.pellevo.hospital.net.parameters.request.AdvDocReq;
import com.pellevo.hospital.net.parameters.request.AdvisoryNoticeCleanReq;
import com.pellevo.hospital.net.parameters.request.AllGroupReq;
import com.pellevo.hospital.net.parameters.request.ArchivesDetaReq;
import com.pellevo.hospital.net.parameters.request.ArticleAddUpdateReq;
import com.pellevo.hospital.net.parameters.request.ArticleDetailReq;
import com.pellevo.hospital.net.parameters.request.ArticleReq;
import com.pellevo.hospital.net.parameters.request.BankDataReq;
import com.pellevo.hospital.net.parameters.request.BillExtractReq;
import com.pellevo.hospital.net.parameters.request.BusinessCardReq;
import com.pellevo.hospital.net.parameters.request.CancelFollowReq;
import com.pellevo.hospital.net.parameters.request.CaptchaReq;
import com.pellevo.hospital.net.parameters.request.ChatReplyAddReq;
import com.pellevo.hospital.net.parameters.request.ChatReplyListReq;
import com.pellevo.hospital.net.parameters.request.ConsultDetailReq;
import com.pellevo.hospital.net.parameters.request.ConsultDocGiveReq;
import com.pellevo.hospital.net.parameters.request.ConsultGrabReq;
import com.pellevo.hospital.net.parameters.request.ConsultListReq;
import com.pellevo.hospital.net.parameters.request.ConsultReplyAddReq;
import com.pellevo.hospital.net.parameters.request.CreateSmsGroupReq;
import com.pellevo.hospital.net.parameters.request.DelBankCardReq;
import com.pellevo.hospital.net.parameters.request.DeleteGroupReq;
import com.pellevo.hospital.net.parameters.request.DeleteTreatmentReq;
import com.pellevo.hospital.net.parameters.request.DepartmentReq;
import com.pellevo.hospital.net.parameters.request.DetailReq;
import com.pellevo.hospital.net.parameters.request.DocCountReq;
import com.pellevo.hospital.net.parameters.request.DoctorAuthenticationReq;
import com.pellevo.hospital.net.parameters.request.DoctorHistoryConsultationReq;
import com.pellevo.hospital.net.parameters.request.FeeConsultingReq;
import com.pellevo.hospital.net.parameters.request.FeedbackReq;
import com.pellevo.hospital.net.parameters.request.GroupListReq;
import com.pellevo.hospital.net.parameters.request.GroupPatientsReq;
import com.pellevo.hospital.net.parameters.request.GroupSmssendReq;
import com.pellevo.hospital.net.parameters.request.LoginReq;
import com.pellevo.hospital.net.parameters.request.MassMessagesReq;
import com.pellevo.hospital.net.parameters.request.MassRecordReq;
import com.pellevo.hospital.net.parameters.request.MeBackCardListReq;
import com.pellevo.hospital.net.parameters.request.MeDataReq;
import com.pellevo.hospital.net.parameters.request.NewFollowListReq;
import com.pellevo.hospital.net.parameters.request.NoticeReq;
import com.pellevo.hospital.net.parameters.request.PasswordRetrievalReq;
import com.pellevo.hospital.net.parameters.request.PatientFollowReq;
import com.pellevo.hospital.net.parameters.request.PatientInfoReq;
import com.pellevo.hospital.net.parameters.request.PatientSearchReq;
import com.pellevo.hospital.net.parameters.request.PatientUpdateGroupReq;
import com.pellevo.hospital.net.parameters.request.PushidModifyReq;
import com.pellevo.hospital.net.parameters.request.ReplyListReq;
import com.pellevo.hospital.net.parameters.request.SearchMentReq;
import com.pellevo.hospital.net.parameters.request.SmsDetailReq;
import com.pellevo.hospital.net.parameters.request.TalkAddReq;
import com.pellevo.hospital.net.parameters.request.TalkDelReq;
import com.pellevo.hospital.net.parameters.request.TalkListReq;
import com.pellevo.hospital.net.parameters.request.TalkUpdateReq;
import com.pellevo.hospital.net.parameters.request.UpdateGroupReq;
import com.pellevo.hospital.net.parameters.request.UpdatePasswordReq;
import com.pellevo.hospital.net.parameters.request.UpdateRemarkReq;
import com.pellevo.hospital.net.parameters.request.UpdateTreatmentReq;
import com.pellevo.hospital.net.parameters.request.UploadingBeanReq;
import com.pellevo.hospital.net.parameters.result.AdvDocGiveRecord;
import com.pellevo.hospital.net.parameters.result.AdvDocPatient;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientTreatment;
import com.pellevo.hospital.net.parameters.result.AdvDocTalk;
import com.pellevo.hospital.net.parameters.result.AdvMessageGroup;
import com.pellevo.hospital.net.parameters.result.FeedbackRes;
import com.pellevo.hospital.net.parameters.result.MeBackCardRes;
import com.pellevo.hospital.net.parameters.result.ReplyListRes;
import com.pellevo.hospital.net.parameters.result.SysNotice;
import com.pellevo.hospital.net.parameters.result.TreatmentListReq;
import com.pellevo.hospital.net.uploading.ImageBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit.create builds the implementation from these annotations. Each method only returns a
 * Call, and nothing is sent until it is executed or enqueued: execute blocks the calling thread,
 * while enqueue delivers the result to a Callback. A Call can run only once, so a retry needs
 * clone(). Because all POST methods share app/, a new endpoint needs just a request class and a
 * response type. The body is serialized by whatever converter the Retrofit instance was built
 * with, so request fields must be readable by that converter.
 */
public interface ApiAccount {

    /**
     * 用户登录接口
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysDocVo>> logindata(@Body LoginReq bean);



    /**
     * 用户注册接口
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysDocVo>> register(@Body RegisterReq bean);


    /**
     * 获取个人信息
     * @param bean
     * @return
     */
    @POST("app/")
    Call<BeanT<AdvDocVo, SysDocVo>> medata(@Body MeDataReq bean);

    /**
     * 查询绑定的银行卡
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<MeBackCardRes>> mebanklist(@Body MeBackCardListReq bean);


    /**
     * 查询银行卡类型接口
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysBank>> banklist(@Body BankDataReq bean);


    /**
     * 绑定银行卡接口
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<BaseResult>> addmebank(@Body AddBankReq bean);

    /**
     * Posts a DelBankCardReq to the shared path. Unlike mebanklist, which returns card data, it
     * expects only a ResultObject around BaseResult, so callers learn the outcome from status
     * fields such as code, msg and succ.
     */
    @POST("app/")
    Call<ResultObject<BaseResult>> delmebank(@Body DelBankCardReq bean);




    /**
     * 查询系统公告
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysNotice>> notice(@Body NoticeReq bean);

    /**
     *查询系统消息
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysNotice>> docmsgcount(@Body DocCountReq bean);

    /**
     * 意见反馈
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<FeedbackRes>> feedback(@Body FeedbackReq bean);

    /**
     * 图片上传
     */
    @Multipart
    @POST("app/")
    Call<ImageBean> uploadings(
            @Part("service") RequestBody service,
            @Part("spid") RequestBody spid,
            @Part("oper") RequestBody oper,
            @Part("channel") RequestBody channel,
            @Part("random") RequestBody random,
            @Part("sign") RequestBody sign,
            @Part MultipartBody.Part file
    );

    /**
     * 图片上传
     *
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ImageBean> uploading(@Body UploadingBeanReq bean);

    /**
     * 获取验证码
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<Captcha>> captcha(@Body CaptchaReq bean);

    /**
     * 修改密码接口
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysDoc>> updatepwd(@Body UpdatePasswordReq bean);

    /**
     * 重置密码接口
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<BaseResult>> pwasswordregister(@Body PasswordRetrievalReq bean);


    /**
     * 修改推送id
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysDoc>> pushidmodify(@Body PushidModifyReq bean);


    /**
     * 医生认证
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysDocVo>>doctorauthentication(@Body DoctorAuthenticationReq bean);

    /**
     *     科室模糊查询
     */
    @POST("app/")
    Call<ResultObject<SysGbDeptVo>>searchment(@Body SearchMentReq searchMentReq);

    /**
     * 查询科室类型
     *
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysGbDept>> gbdeptall(@Body DepartmentReq bean);

//*****************************************我的消息************************************//

    /**
     * 待办事项
     */
    @POST("app/")
    Call<ResultObject<AdvDocUserVo>>newfollowlist(@Body NewFollowListReq newFollowListReq);

    /**
     * 全部患者
     */
    @POST("app/")
    Call<ResultObject<AdvDocUserVo>>patientlistall(@Body GroupPatientsReq groupPatientsReq);


    /***
     * 文章列表
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysDocArticle>>articlelist(@Body ArticleReq bean);

    /**
     * 全部跟进
     *
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvDocUser>> followgroup(@Body PatientFollowReq bean);

    /**
     * 停止跟进接口
     *
     * @param bean
     * @return
     */
    @POST("app/")
    Call<BaseResult> cancelfollow(@Body CancelFollowReq bean);

    /**
     * 患者备注修改
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<PatitentGroupMember>> updateremark(@Body UpdateRemarkReq bean);

    /**
     * 患者分组批量操作
     * @param bean
     * @return
     */
    @POST("app/")
    Call<BaseResult> updategroup(@Body PatientUpdateGroupReq bean);

    /**
     * 获取患者搜索联想字列表
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvDocUserVo>> patientsearch(@Body PatientSearchReq bean);

    /**
     * 创建群发短信
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvDocMessSms>> smsgroupcreate(@Body CreateSmsGroupReq bean);

    /**
     * 查询详情
     *
     * @param bean 入参
     * @return
     */
    @POST("app/")
    Call<SysdocBIvo> detail(@Body DetailReq bean);

    /**
     * Returns its records inside ResultObject with AdvMessageGroup as the element type. smsdetail
     * below returns MessageGroupData unwrapped, so callers of these two endpoints must unpack
     * their responses differently.
     */
    @POST("app/")
    Call<ResultObject<AdvMessageGroup>> massrecord(@Body MassRecordReq massRecordReq);

    /**
     * 短信详情
     * @param smsDetailReq
     * @return
     */
    @POST("app/")
    Call<MessageGroupData>smsdetail(@Body SmsDetailReq smsDetailReq);

    /**
     * 文章详情
     * @param articleDetailReq
     * @return
     */
    @POST("app/")
    Call<ResultObject<SysDocArticleVo>>articledetail(@Body ArticleDetailReq articleDetailReq);

    /**
     * 删除分组接口
     *
     * @param bean 入参
     * @return
     */
    @POST("app/")
    Call<BaseResult> deletegroupname(@Body DeleteGroupReq bean);

    /**
     * 修改分组名称
     */
    @POST("app/")
    Call<ResultObject<AdvDocPatientGroup>>updategroupname(@Body UpdateGroupReq bean);

    /**
     * 创建分组接口
     *
     * @param req 入参
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvDocPatientGroup>> addgroup(@Body AddGroupReq req);

    /***
     * 查询系统分组列表
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvDocPatientGroup>> grouplist(@Body GroupListReq bean);

    /**
     * 查询分组患者列表（到添加分组界面）
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<PatitentGroupHeader>> allgroup(@Body AllGroupReq bean);

    /**
     * 患者搜索
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvDocPatientMiddleVo>> patientInfo(@Body PatientInfoReq bean);


    /**
     * 建档联想字查询
     *
     * @param req 入参
     * @return 创建建档联想字列表接口
     */
    @POST("app/")
    Call<ResultObject<AdvDocPatient>> archives(@Body  ArchivesDetaReq req);

    /**
     * 咨询单
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvDocVo>> feeconsult(@Body FeeConsultingReq bean);

    /**
     * 验证咨询单
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvConsultVo>> consultdetail(@Body ConsultDetailReq bean);

    /**
     * 咨询单开通回复
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvConsultVo>> consultreplyadd(@Body ConsultReplyAddReq bean);

    /**
     * 咨询单列表
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ConsultListVo> consultlist(@Body ConsultListReq bean);

    /**
     * 历史咨询单列表
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ConsultListVo> historyConsultatio(@Body DoctorHistoryConsultationReq bean);

    /**
     * 咨询单列表回复记录
     * @param req
     * @return
     */
    @POST("app/")
    Call<ReplyListRes> replylist(@Body ReplyListReq req);

    /**
     * 发送聊天回复
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvDocPatientMessaging>> chatreplyadd(@Body ChatReplyAddReq bean);

    /**
     * 咨询转送记录
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<AdvDocGiveRecord>> docGive(@Body ConsultDocGiveReq bean);

    /**
     * 抢单
     * @param bean
     * @return
     */
    @POST("app/")
    Call<BaseResult> consultgrab(@Body ConsultGrabReq bean);


    /**
     * 清空
     * @param bean
     * @return
     */
    @POST("app/")
    Call<ResultObject<BaseResult>> advisorynoticeclean(@Body AdvisoryNoticeCleanReq bean);



    /**
     *健康号专属健康管家
     */
    @POST("app/")
    Call<ResultObject<AdvDocPatientMiddleVo>>advDocList(@Body AdvDocReq advDocReq);

    /**
     * 消息列表(新)
     * @param req
     * @return
     */
    @POST("app/")
    Call<ResultObjects<AdvDocPatient>> newMessageList(@Body NewMessageReq req);
    /**
     * 获取当前聊天信息
     * @param req
     * @return
     */
    @POST("app/")
    Call<ResultObjects<AdvDocPatientMessaging>> chatreplylist(@Body ChatReplyListReq req);

    /**
     * Takes an ArticleAddUpdateReq and wraps the reply in ResultObject<SysDocArticle>, the same
     * response shape articlelist declares, so code that already reads article list results can
     * read this reply too.
     */
    @POST("app/")
    Call<ResultObject<SysDocArticle>> addarticle(@Body ArticleAddUpdateReq req);

    /**
     * Like groupIdSmssend below, this returns a bare BaseResult rather than a ResultObject.
     * Callers read code, msg and succ straight from the response, and if no paginator arrives,
     * getPaginator still supplies a first-page default.
     */
    @POST("app/")
    Call<BaseResult> smssend(@Body MassMessagesReq req);

    /**
     * The path and response type match smssend; only the request class differs, taking a
     * GroupSmssendReq body in place of MassMessagesReq.
     */
    @POST("app/")
    Call<BaseResult>groupIdSmssend(@Body GroupSmssendReq req);

    /**
     * 长链接文件下载
     *
     * @return
     */
    @GET
    Call<ResponseBody> filedownload(@Url String url);


    /**
     * VIP开通
     *
     * @param req  入参
     * @return
     */
    @POST("app/")
    Call<ResultObject<String>> addVIP(@Body AddVipReq req);

    /**
     * 患者建档
     */
    @POST("app/")
    Call<ResultObject<BaseResult>> addCssesInfo(@Body AddCssesInfoReq req);
    /**
     * 根据年月日获取病案信息
     */
    @POST("app/")
    Call<ResultObjects<AdvDocPatientTreatment>> treatMentList(@Body TreatmentListReq req);

    /**
     * 删除病案信息
     */
    @POST("app/")
    Call<ResultObject<BaseResult>> delCssesInfo(@Body DeleteTreatmentReq req);

    /**
     * 修改病案信息
     */
    @POST("app/")
    Call<ResultObject<BaseResult>> updateCssesInfo(@Body UpdateTreatmentReq req);

    /**
     * 添加寄语
     */
    @POST("app/")
    Call<ResultObject<AdvDocTalk>>addtalk(@Body TalkAddReq talkAddReq);


    /**
     * 删除寄语
     */
    @POST("app/")
    Call<BaseResult>deltalk(@Body TalkDelReq talkDelReq);

    /**
     * 修改寄语
     */
    @POST("app/")
    Call<ResultObject<AdvDocTalk>>updatetalk(@Body TalkUpdateReq talkUpdateReq);

    /**
     * 寄语列表
     */
    @POST("app/")
    Call<ResultObject<AdvDocTalk>>talklist(@Body TalkListReq talkListReq);

    /**
     * 账单提取
     */
    @POST("app/")
    Call<BaseResult>billextract(@Body BillExtractReq billExtractReq);

    /**
     * 名片查询
     */
    @POST("app/")
    Call<ResultObject<SysDocVo>>businesscard(@Body BusinessCardReq businessCardReq);






}
