/*
 * Changes a doctor's password. setData writes the doctor id, current password and new password
 * straight into the public fields of one reused UpdatePasswordReq. request sends it through
 * updatepwd and returns the reply's SysDoc object to the listener. No success or failure overrides
 * are given here, so the listener's inherited handling decides which codes are reported. setData
 * must run before request.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysDoc;
import com.pellevo.hospital.net.parameters.request.UpdatePasswordReq;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 修改密码
 */

public class UpdatePassworddManager extends BaseManager{
    UpdatePasswordReq updatePasswordReq;
    public UpdatePassworddManager(RequestBack requestBack) {
        super(requestBack);
    }
    /**
     * Both passwords stay on the request object after sending until the next call overwrites them.
     */
    public void setData(String sysDocId,String  password,String newPassword){
        if (updatePasswordReq==null){
            updatePasswordReq=new UpdatePasswordReq();
        }
        updatePasswordReq.sysDocId=sysDocId;
        updatePasswordReq.password=password;
        updatePasswordReq.newPassword=newPassword;

    }

    public void request() {
        Call<ResultObject<SysDoc>> call = NetSource.getRetrofit().create(ApiAccount.class)
                .updatepwd(updatePasswordReq);
        call.enqueue(new DataManagerListener<ResultObject<SysDoc>>(updatePasswordReq) {
            @Override
            public Object getObject(Response<ResultObject<SysDoc>> response) {
               return response.body().getObj();
            }
        });
    }
}
