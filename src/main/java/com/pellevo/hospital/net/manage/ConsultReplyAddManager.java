/*
 * Adds a reply to a consultation. setData copies the consultation, doctor and user ids, the text,
 * three image values and media data into a reused ConsultReplyAddReq, and request enqueues the
 * consultreplyadd call. The listener receives the AdvConsultVo taken from the ResultObject body
 * and reports success as 77 and failure as 78 in place of the code it was given. It follows the
 * same shape as ChatReplyAddManager, with consultation ids and media fields instead of chat ids
 * and voice fields.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.net.parameters.request.ConsultReplyAddReq;

import retrofit2.Response;

public class ConsultReplyAddManager  extends BaseManager {
    private ConsultReplyAddReq replyAddReq;

    public ConsultReplyAddManager(RequestBack requestBack) {
        super(requestBack);
    }
    public static final int WHAT_CONSULTREPLYADD_SUCCEED=77;
    public static final int WHAT_CONSULTREPLYADD_FAILED=78;
    public void setData(String consultId,
                        String 	advDocId,
                        String 	userId,
                        String 	replyContent,
                        String 	replyImg1,
                        String 	replyImg2,
                        String 	replyImg3,
                        String 	media,
                        String transMedia,
                        String 	mediaDuration){
        // Built once; every field is overwritten on each call, so nothing from an earlier reply
        // carries over.
        if(replyAddReq==null){
            replyAddReq=new ConsultReplyAddReq();
        }

        replyAddReq.consultId=consultId;
        replyAddReq.userId=userId;
        replyAddReq.advDocId=advDocId;

        replyAddReq.replyContent=replyContent;
        replyAddReq.replyImg1=replyImg1;
        replyAddReq.replyImg2=replyImg2;
        replyAddReq.replyImg3=replyImg3;
        // media and transMedia are two separate strings copied as given, and mediaDuration is a
        // String rather than a number, so no conversion happens here.
        replyAddReq.media=media;
        replyAddReq.transMedia=transMedia;
        replyAddReq.mediaDuration=mediaDuration;
    }

    @Override
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.consultreplyadd(replyAddReq).enqueue(new DataManagerListener<ResultObject<AdvConsultVo>>(replyAddReq){

            @Override
            public Object getObject(Response<ResultObject<AdvConsultVo>> response) {
                return response.body().getObj();
            }

            @Override
            public int onDealFailed(int what) {
                // Replaces the code passed in, so callers see WHAT_CONSULTREPLYADD_FAILED for any
                // failure of this call.
                return super.onDealFailed(WHAT_CONSULTREPLYADD_FAILED);
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(WHAT_CONSULTREPLYADD_SUCCEED);
            }


        });
    }

}
