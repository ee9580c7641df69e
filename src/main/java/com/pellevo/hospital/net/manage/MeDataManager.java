/*
 * Loads the data for the doctor's own page. setData stores sysDocId in a reusable MeDataReq, and
 * request posts it through medata. The listener repackages the BeanT reply, which carries an
 * AdvDocVo and a SysDocVo, into a single MeDataVo. Outcomes are reported as 3 on success and 4 on
 * failure.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BeanT;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.net.datavo.AdvDocVo;
import com.pellevo.hospital.net.datavo.MeDataVo;
import com.pellevo.hospital.net.parameters.request.MeDataReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description 我的页面
 */

public class MeDataManager extends BaseManager {


    /**
     * This is null until the first setData, and every later call only replaces sysDocId.
     */
    private MeDataReq req;

    public MeDataManager(RequestBack netRequest) {
        super(netRequest);
    }

    public void setData(String sysDocId) {
        if (req == null)
            req = new MeDataReq();
        req.sysDocId = sysDocId;
    }

    public void request() {
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<BeanT<AdvDocVo, SysDocVo>> method = api.medata(req);
        method.enqueue(new DataManagerListener<BeanT<AdvDocVo, SysDocVo>>(req) {
            @Override
            public Object getObject(Response<BeanT<AdvDocVo, SysDocVo>> response) {
                // The body has two parts, getAdvDocVo and getObj, which are copied below into a
                // new MeDataVo.
                BeanT<AdvDocVo, SysDocVo> t = response.body();
                MeDataVo vo = new MeDataVo();
                // advDocVo is copied only when present, so a reply without it leaves the new
                // MeDataVo's own initial value in place.
                if (t.getAdvDocVo() != null)
                    vo.setAdvDocVo(t.getAdvDocVo());
                // obj is copied every time, whether it is null or not.
                vo.setObj(t.getObj());
                return vo;
            }

            @Override
            public int onDealSucceed(int what) {
                // Replaces the incoming code, so success is reported as 3.
                return super.onDealSucceed(WHAT_GET_SOUCCE);
            }

            @Override
            public int onDealFailed(int what) {
                // Failure is reported as 4, whatever what arrived.
                return super.onDealFailed(WHAT_GET_FAILED);
            }
        });
    }

    /**
     * These are the same values as GroupListManager's codes 3 and 4.
     */
    public static final int WHAT_GET_SOUCCE = 3;
    public static final int WHAT_GET_FAILED = 4;
}
