/*
 * Submits a doctor's authentication profile: name, hospital, department code, title, description,
 * specialty, and the picture references for identity card front and back, certificate front and
 * back, and avatar. setData copies all twelve strings into one lazily created request object.
 * request() sends that object asynchronously and returns the single SysDocVo from the response
 * body. No result-code overrides are given, so the listener's own onDealSucceed and onDealFailed
 * apply.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.net.parameters.request.DoctorAuthenticationReq;

import retrofit2.Response;

public class DoctorAuthenticationManager extends BaseManager {

    //---------------request---------------
    DoctorAuthenticationReq authenticationReq;


    /**
     * Every field is overwritten on each call, so passing null for one clears a value left by an
     * earlier call rather than keeping it.
     */
    public void setData(String sysDocId, String docName, String hosName, String deptCode,
                        String docTitle, String idcardFrontPic, String idcardBackPic, String certifyPic
                        , String certifyBackPic, String docDescription,
                        String docGoodat, String docAvatar) {
        // The request object is package-private and shared by every request() call; it stays null
        // until this method first runs.
        if (authenticationReq == null) {
            authenticationReq = new DoctorAuthenticationReq();
        }
        authenticationReq.sysDocId = sysDocId;
        authenticationReq.docName = docName;
        authenticationReq.hosName = hosName;
        authenticationReq.deptCode = deptCode;
        authenticationReq.docTitle = docTitle;
        authenticationReq.idcardFrontPic = idcardFrontPic;
        authenticationReq.idcardBackPic = idcardBackPic;
        authenticationReq.certifyPic = certifyPic;
        authenticationReq.certifyBackPic = certifyBackPic;
        authenticationReq.docDescription = docDescription;
        authenticationReq.docGoodat = docGoodat;
        authenticationReq.docAvatar = docAvatar;
    }

    public DoctorAuthenticationManager(RequestBack update) {
        super(update);
    }

    public void request() {
        NetSource.getRetrofit().create(ApiAccount.class).doctorauthentication(authenticationReq)
                .enqueue(new DataManagerListener<ResultObject<SysDocVo>>(authenticationReq) {
                    @Override
                    public Object getObject(Response<ResultObject<SysDocVo>> response) {
                        // Only the object inside the response wrapper is returned to the caller.
                        return response.body().getObj();
                    }
                });
    }
}
