/*
 * Creates an SMS group for a doctor. setData stores the doctor id plus the userIds and userNames
 * strings in one reused CreateSmsGroupReq, and request enqueues the smsgroupcreate call. The
 * listener receives the AdvDocMessSms from the ResultObject body and reports success as 36 and
 * failure as 37.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.AdvDocMessSms;
import com.pellevo.hospital.net.parameters.request.CreateSmsGroupReq;

import retrofit2.Response;

public class CreateSmsGroupManager extends BaseManager{
	private CreateSmsGroupReq req;

	 public static final int	WHAT_CREATESMSGROUP_SOUCCE =36;
	    public static final int	WHAT_CREATESMSGROUP_FAILED =37;
	
	public CreateSmsGroupManager(RequestBack requestBack) {
		super(requestBack);
	}
	 /**
	  * userIds and userNames are each sent as a single string exactly as passed, so any joining of
	  * several users must happen before this call.
	  */
	 public void setData(String docId,String userIds,String userNames){
		 if(req==null){
			 req=new CreateSmsGroupReq();
		 }
		 req.userNames=userNames;
		 req.userIds=userIds;
		 req.docId=docId;
	 }
	@Override
	public void request() {
		ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
		api.smsgroupcreate(req).enqueue(new DataManagerListener<ResultObject<AdvDocMessSms>>(req){

			@Override
			public Object getObject(Response<ResultObject<AdvDocMessSms>> response) {
				return response.body().getObj();
			}

			@Override
			public int onDealFailed(int what) {
				return super.onDealFailed(WHAT_CREATESMSGROUP_FAILED);
			}

			@Override
			public int onDealSucceed(int what) {
				return super.onDealSucceed(WHAT_CREATESMSGROUP_SOUCCE);
			}
		});
		
	}

}
