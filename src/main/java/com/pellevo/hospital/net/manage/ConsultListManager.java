/*
 * Fetches the consultation list for an advDocId and an advMark value, both ints. setData fills a
 * reused ConsultListReq, and request enqueues the consultlist call. The listener receives the
 * ConsultListVo body itself, which is not wrapped in a ResultObject.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.datavo.ConsultListVo;
import com.pellevo.hospital.net.parameters.request.ConsultListReq;

import retrofit2.Response;

public class ConsultListManager extends BaseManager{
	private ConsultListReq consultListReq;


	public void setData(int advDocId,int advMark) {

		if (consultListReq==null){
			consultListReq=new ConsultListReq();
		}
		consultListReq.advDocId=advDocId;
		consultListReq.advMark=advMark;

	}

	public ConsultListManager(RequestBack requestBack) {
		super(requestBack);
	}

	@Override
	public void request() {
		ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
		api.consultlist(consultListReq).enqueue(new DataManagerListener<ConsultListVo>(consultListReq){

			@Override
			public Object getObject(Response<ConsultListVo> response) {
				return response.body();
			}
		});
	}

}
