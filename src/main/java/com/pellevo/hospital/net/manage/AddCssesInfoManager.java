/*
 * Submits a case record: disease, treatment time, creator, patient link and up to three image
 * strings. Three setData overloads fill one AddCssesInfoReq that lasts as long as the manager.
 * request() then sends that request asynchronously through Retrofit and gives the single object
 * from the response body to the listener. The request object is reused, so every overload writes
 * all eight fields and blanks any image slots it does not take.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.AddCssesInfoReq;

import java.util.Date;

import retrofit2.Response;

/**
 * 添加案例
 */

public class AddCssesInfoManager extends BaseManager {
    private AddCssesInfoReq addCssesInfoReq;

    /**
     * Three-image form. All three image strings are stored exactly as passed, so an empty or null
     * argument stays empty or null on the request.
     */
    public void setData( String disease, int creater,String createName,
   Date treatmentTime, Integer advDocPatId,  String img1, String img2, String img3){

        if(addCssesInfoReq == null){
            addCssesInfoReq = new AddCssesInfoReq();
        }
        addCssesInfoReq.setDisease(disease);
        addCssesInfoReq.setTreatmentTime(treatmentTime);
        addCssesInfoReq.setCreater(creater);
        addCssesInfoReq.setCreateName(createName);
        addCssesInfoReq.setAdvDocPatId(advDocPatId);
        addCssesInfoReq.setImg1(img1);
        addCssesInfoReq.setImg2(img2);
        addCssesInfoReq.setImg3(img3);

    }

    /**
     * Two-image form. It empties img3, so a value from an earlier three-image call on this manager
     * is not sent again.
     */
    public void setData( String disease, int creater,String createName,
                         Date treatmentTime, Integer advDocPatId,  String img1, String img2){

        if(addCssesInfoReq == null){
            addCssesInfoReq = new AddCssesInfoReq();
        }
        addCssesInfoReq.setDisease(disease);
        addCssesInfoReq.setTreatmentTime(treatmentTime);
        addCssesInfoReq.setCreater(creater);
        addCssesInfoReq.setAdvDocPatId(advDocPatId);
        addCssesInfoReq.setCreateName(createName);
        addCssesInfoReq.setImg1(img1);
        addCssesInfoReq.setImg2(img2);
        addCssesInfoReq.setImg3("");


    }
    /**
     * One-image form. img2 and img3 are emptied, so values set by an earlier call on this manager
     * are not sent again.
     */
    public void setData( String disease, int creater,String createName,
                         Date treatmentTime, Integer advDocPatId,  String img1){

        if(addCssesInfoReq == null){
            addCssesInfoReq = new AddCssesInfoReq();
        }
        addCssesInfoReq.setDisease(disease);
        addCssesInfoReq.setTreatmentTime(treatmentTime);
        addCssesInfoReq.setCreateName(createName);
        addCssesInfoReq.setCreater(creater);
        addCssesInfoReq.setAdvDocPatId(advDocPatId);
        addCssesInfoReq.setImg1(img1);
        addCssesInfoReq.setImg2("");
        addCssesInfoReq.setImg3("");

    }



    public AddCssesInfoManager(RequestBack back) {
        super(back);
    }



    @Override
    public void request() {

        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        // The listener is given the same request instance that is sent. The call runs through
        // Retrofit's enqueue, and the result is the obj part of the body.
        api.addCssesInfo(addCssesInfoReq).enqueue(new DataManagerListener<ResultObject<BaseResult>>(addCssesInfoReq) {
            @Override
            public Object getObject(Response<ResultObject<BaseResult>> response) {
                return response.body().getObj();
            }

        });

    }
}
