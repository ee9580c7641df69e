/*
 * Requests a verification code. setData copies eight string fields into one reused CaptchaReq, and
 * request enqueues the captcha call on the ApiAccount Retrofit interface. The listener maps
 * success and failure to this class's own codes and passes on only the Captcha object unwrapped
 * from the ResultObject body. setData must run before request, because the request object is only
 * created there.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.Captcha;
import com.pellevo.hospital.net.parameters.request.CaptchaReq;

import retrofit2.Response;

/**
 * 类说明：获取验证码接口实现
 *
 */
public class CaptchaDataManager extends BaseManager{
	
	private CaptchaReq req=null;
	/**
	 * Result codes this class reports in place of whatever code the listener passes in: 1 on
	 * success and 2 on failure.
	 */
	public static final int	WHAT_GET_CODE_SOUCCE =1;
	public static final int	WHAT_GET_CODE_FAILED =2;
	
	public CaptchaDataManager(RequestBack requestBack) {
		super(requestBack);
	}
	public void setData(String userMobile, String idCard,String bizType,String bizId,String bookNumId,String patientId,String bookHosId,String docMobile ){
		if(req==null){
			req=new CaptchaReq();
		}
			req.userMobile=userMobile;
			req.docMobile=docMobile;
			req.bizType=bizType;
			req.bizId=bizId;
            req.idCard=idCard;
			req.bookNumId=bookNumId;
			req.patientId=patientId;
			req.bookHosId=bookHosId;
	}
	public void request(){
		ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
		api.captcha(req).enqueue(new DataManagerListener<ResultObject<Captcha>>(req){

			@Override
			public int onDealSucceed(int what) {
				
				// The incoming what is ignored, so callers always see WHAT_GET_CODE_SOUCCE for
				// this call.
				return super.onDealSucceed(WHAT_GET_CODE_SOUCCE);
			}

			@Override
			public int onDealFailed(int what) {
				return super.onDealFailed(WHAT_GET_CODE_FAILED);
			}

			@Override
			public Object getObject(Response<ResultObject<Captcha>> response) {
				return response.body().getObj();
			}
		});
	};
	
}
