/*
 * Sends a cancel-follow call with a docId and a duId through the ApiAccount Retrofit interface.
 * setData fills a CancelFollowReq that is created on first use. request enqueues the call and
 * hands the whole BaseResult body to the listener, so setData must run before request.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.CancelFollowReq;

import retrofit2.Response;

public class CancelFollowManager extends BaseManager{

	private CancelFollowReq req;
	 
	
	public CancelFollowManager(RequestBack requestBack) {
		super(requestBack);
	}
	
	public void setData(String docId,String duId){
		 // The request object is built once and reused, so a later setData overwrites both ids
		 // instead of making a new request.
		 if(req==null){
			 req=new CancelFollowReq ();
		 }
		 req.setDocId(docId);
		 req.setDuId(duId);
	}
	
	public void request(){
		ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
		
		api.cancelfollow(req).enqueue(new DataManagerListener<BaseResult>(req){

			@Override
			public Object getObject(Response<BaseResult> response) {
				return response.body();
			}
		});
	};
	
	
}
