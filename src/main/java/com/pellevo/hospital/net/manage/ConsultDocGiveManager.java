/*
 * Sends a docGive call for a consultation. setData puts the consult, doctor and user ids and the
 * give count into one reused ConsultDocGiveReq, and request enqueues the call. The listener gets
 * the AdvDocGiveRecord unwrapped from the ResultObject body. It reports success as 14 and failure
 * as 15, whatever code it was handed.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.ConsultDocGiveReq;
import com.pellevo.hospital.net.parameters.result.AdvDocGiveRecord;

import retrofit2.Response;

/**
 * 类说明	会话赠送信息
 */
public class ConsultDocGiveManager extends BaseManager{
	
	private ConsultDocGiveReq docGiveReq;
	
	public ConsultDocGiveManager(RequestBack requestBack) {
		super(requestBack);
	}
    public static final int WHAT_DOCGIVE_SOUCCE =14;
    public static final int WHAT_DOCGIVE_FAILED =15;
    /**
     * All four values are ints set through the request's setters; giveCount is passed through
     * unchanged, with no range check here.
     */
    public void setData(int consultId,int docId,int giveCount,int userId){
          if(docGiveReq==null){
        	  docGiveReq=new ConsultDocGiveReq();
          }
          docGiveReq.setConsultId(consultId);
          docGiveReq.setDocId(docId);
          docGiveReq.setGiveCount(giveCount);
          docGiveReq.setUserId(userId);
    }
	@Override
	public void request() {
         ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
		
		api.docGive(docGiveReq).enqueue(new DataManagerListener<ResultObject<AdvDocGiveRecord>>(docGiveReq){

			@Override
			public Object getObject(Response<ResultObject<AdvDocGiveRecord>> response) {
				return response.body().getObj();
			}

			@Override
			public int onDealFailed(int what) {
				return super.onDealFailed(WHAT_DOCGIVE_FAILED);
			}
			@Override
			public int onDealSucceed(int what) {
				return super.onDealSucceed(WHAT_DOCGIVE_SOUCCE);
			}
		});
		
	}
    	

}
