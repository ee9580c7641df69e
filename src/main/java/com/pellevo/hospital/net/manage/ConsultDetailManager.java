/*
 * Loads the details of one consultation by its id. setData stores the id in a ConsultDetailReq
 * created on first use, and request enqueues the consultdetail call on the ApiAccount Retrofit
 * interface. The listener receives the AdvConsultVo taken from the ResultObject body. Success and
 * failure codes are left to DataManagerListener.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.net.parameters.request.ConsultDetailReq;

import retrofit2.Response;

public class ConsultDetailManager extends BaseManager {
        private ConsultDetailReq consultDetailReq;

        public ConsultDetailManager(RequestBack requestBack) {
                super(requestBack);
        }

        public void setData(String consultId) {
                // The object is reused across calls, so only the latest consultId is sent, and
                // request has no request object until setData has run.
                if (consultDetailReq == null) {
                        consultDetailReq = new ConsultDetailReq();
                }
                consultDetailReq.consultId = consultId;
        }

        @Override
        public void request() {
                ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
                api.consultdetail(consultDetailReq).enqueue(new DataManagerListener<ResultObject<AdvConsultVo>>(consultDetailReq) {

                        @Override
                        public Object getObject(Response<ResultObject<AdvConsultVo>> response) {
                                return response.body().getObj();
                        }
                });
        }
}
