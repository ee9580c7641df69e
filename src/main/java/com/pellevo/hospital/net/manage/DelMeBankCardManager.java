/*
 * Deletes one bank card record by id through the delmebank call. setData puts the id into a
 * DelBankCardReq created on first use, and request enqueues the call. The listener receives the
 * BaseResult wrapped inside the ResultObject body, reporting success as 56 and failure as 57.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.DelBankCardReq;

import retrofit2.Response;

public class DelMeBankCardManager extends BaseManager {

	private DelBankCardReq req;
	
	public DelMeBankCardManager(RequestBack requestBack) {
		super(requestBack);
	}
	
	public static final int	WHAT_DELMEBANKCARD_SUCCEED =56;
    public static final int	WHAT_DELMEBANKCARD_FAILED =57;
	
	public void setData(String id) {
		if(req==null){
			req=new DelBankCardReq();
		}
		req.id=id;
	}
	
	public void request(){
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);

		// The response is typed ResultObject<BaseResult>, so getObject unwraps it with getObj
		// instead of returning the body itself as DeleteGroupManager does.
		api.delmebank(req).enqueue(new DataManagerListener<ResultObject<BaseResult>>(req){

			@Override
			public Object getObject(Response<ResultObject<BaseResult>> response) {
				return response.body().getObj();
			}

            @Override
            public int onDealFailed(int what) {
                return super.onDealFailed(WHAT_DELMEBANKCARD_FAILED);
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(WHAT_DELMEBANKCARD_SUCCEED);
            }
		});
		
	};
	
}
