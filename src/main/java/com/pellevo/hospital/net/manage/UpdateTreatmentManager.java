/*
 * Updates a treatment case record. One of three setData overloads fills a reusable
 * UpdateTreatmentReq with the case id, disease text, doctor id and name, treatment time, patient
 * link and up to three image values. request then sends it through updateCssesInfo. The overloads
 * differ only in how many images they take, and the shorter ones write empty strings into the
 * unused image slots. The listener returns the reply's obj and reports success or failure under
 * this class's own codes.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.UpdateTreatmentReq;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 病例修改
 */

public class UpdateTreatmentManager extends BaseManager {
    public static final int WHAT_UPDATETREATMENT_SUCCEED = 19;
    public static final int WHAT_UPDATETREATMENT_FAILED = 20;
    /**
     * All three overloads share this object, so a value persists between calls unless an overload
     * overwrites it.
     */
    private UpdateTreatmentReq req;

    public UpdateTreatmentManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Sets all nine values it takes, so none of these fields keeps an earlier value. advDocPatId
     * is an Integer and is passed on even when null, while treatmentId and creater are primitives.
     */
    public void setData(int treatmentId, String disease, int creater, String createrName,
                        Date treatmentTime, Integer advDocPatId, String img1, String img2, String img3){
        if(req ==null){
            req = new UpdateTreatmentReq();

        }
        req.setTreatmentId(treatmentId);
        req.setDisease(disease);
        req.setTreatmentTime(treatmentTime);
        req.setCreaterName(createrName);
        req.setCreater(creater);//医生id
        req.setAdvDocPatId(advDocPatId);
        req.setImg1(img1);
        req.setImg2(img2);
        req.setImg3(img3);

    }
    /**
     * Sets img1 and img2 and empties img3, so an img3 from an earlier three-image call is not sent.
     */
    public void setData(int treatmentId, String disease, int creater, String createrName,
                        Date treatmentTime, Integer advDocPatId, String img1, String img2){
        if(req ==null){
            req = new UpdateTreatmentReq();
        }
        req.setTreatmentId(treatmentId);
        req.setCreaterName(createrName);
        req.setTreatmentTime(treatmentTime);
        req.setDisease(disease);
        req.setCreater(creater);//医生id
        req.setAdvDocPatId(advDocPatId);
        req.setImg1(img1);
        req.setImg2(img2);
        req.setImg3("");

    }
    /**
     * Sets img1 only and empties img2 and img3, so those from earlier calls are not sent.
     */
    public void setData(int treatmentId, String disease, int creater, String createrName,
                        Date treatmentTime, Integer advDocPatId, String img1){
        if(req ==null){
            req = new UpdateTreatmentReq();
        }
        req.setTreatmentId(treatmentId);
        req.setCreaterName(createrName);
        req.setTreatmentTime(treatmentTime);
        req.setCreater(creater);//医生id
        req.setAdvDocPatId(advDocPatId);
        req.setDisease(disease);
        req.setImg1(img1);
        req.setImg2("");
        req.setImg3("");

    }
    /**
     * Sends whatever the last setData left in req. For example, the three-image overload called
     * with a, b, c and then the one-image overload called with d gives img1 d, with img2 and img3
     * empty.
     */
    public void request() {
        Call<ResultObject<BaseResult>> call = NetSource.getRetrofit().create(ApiAccount.class)
                .updateCssesInfo(req);
        call.enqueue(new DataManagerListener<ResultObject<BaseResult>>(req) {
            @Override
            public Object getObject(Response<ResultObject<BaseResult>> response) {
                // Returns the BaseResult carried in obj, not the outer ResultObject.
                return response.body().getObj();
            }

            @Override
            public int onDealSucceed(int code) {
                // The fixed WHAT_UPDATETREATMENT_SUCCEED replaces the code passed in, and failure
                // works the same way below.
                return super.onDealSucceed(WHAT_UPDATETREATMENT_SUCCEED);
            }

            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(WHAT_UPDATETREATMENT_FAILED);
            }
        });
    }
}
