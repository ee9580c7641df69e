/*
 * Sends a consultgrab call for one doctor id and one consultation id. setData fills a grabReq
 * created on first use, and request enqueues the call. The listener receives the whole BaseResult
 * body, reporting success as CONSULTGRABSUCCEE (27) and failure as CONSULTGRABFAILED (28).
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.ConsultGrabReq;

import retrofit2.Response;

public class ConsultGrabManager extends BaseManager{
	public static final int CONSULTGRABSUCCEE=27;
	public static final int CONSULTGRABFAILED=28;
	/**
	 * Package-private, unlike the other managers' request fields, and stays null until setData
	 * runs.
	 */
	ConsultGrabReq grabReq;


	public void setData(String advDocId,String consultId){

		if (grabReq==null){
			grabReq=new ConsultGrabReq();
		}
		grabReq.advDocId=advDocId;
		grabReq.consultId=consultId;

	}

	public ConsultGrabManager(RequestBack requestBack) {
		super(requestBack);
	}

	@Override
	public void request() {
		ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
		api.consultgrab(grabReq).enqueue(new DataManagerListener<BaseResult>(grabReq){

			@Override
			public int onDealFailed(int what) {
				return super.onDealFailed(CONSULTGRABFAILED);
			}

			@Override
			public int onDealSucceed(int what) {
				return super.onDealSucceed(CONSULTGRABSUCCEE);
			}

			@Override
			public Object getObject(Response<BaseResult> response) {
				return response.body();
			}
		});
	}

}
