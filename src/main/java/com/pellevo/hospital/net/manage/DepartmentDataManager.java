/*
 * Fetches the department list using a request object created once in the constructor and never
 * filled in by this class. Because of that, request() can be called right after construction. The
 * asynchronous callback returns the list from the response body. It also replaces the incoming
 * result code with this class's success or failure constant before passing it to the superclass
 * listener.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysGbDept;
import com.pellevo.hospital.net.parameters.request.DepartmentReq;

import retrofit2.Response;

public class DepartmentDataManager extends BaseManager{
    public static final int WHAT_GET_CODE_SOUCCE=1;
    public static final int WHAT_GET_CODE_FAILED=2;
    private DepartmentReq departmentReq;
    public DepartmentDataManager(RequestBack update) {
        super(update);
        departmentReq = new DepartmentReq();
    }

    public void request(){
        NetSource.getRetrofit().create(ApiAccount.class).gbdeptall(departmentReq)
                .enqueue(new DataManagerListener<ResultObject<SysGbDept>>(departmentReq) {
                    @Override
                    public Object getObject(Response<ResultObject<SysGbDept>> response) {
                        // The list accessor is used rather than the single-object one, so the
                        // callback hands over a collection of SysGbDept entries.
                        return response.body().getList();
                    }

                    @Override
                    public int onDealSucceed(int what) {
                        return super.onDealSucceed(WHAT_GET_CODE_SOUCCE);
                    }

                    @Override
                    public int onDealFailed(int what) {
                        return super.onDealFailed(WHAT_GET_CODE_FAILED);
                    }
                });
    }
}
