/*
 * Deletes one group belonging to a doctor. setData stores the doctor id and group id in a
 * DeleteGroupReq built on first use, and request enqueues the deletegroupname call. The listener
 * receives the whole BaseResult body, reporting success as 131 and failure as 132, regardless of
 * the code passed in.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.DeleteGroupReq;

import retrofit2.Response;

public class DeleteGroupManager extends BaseManager {

    public static final int WHAT_GET_DELETEGROUP_SOUCCE = 131;
    public static final int WHAT_GET_DELETEGROUP_FAILED = 132;
    private DeleteGroupReq req;

    public DeleteGroupManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     *
     * @param docId 医生信息id
     * @param groupId 分组ID
     */
    public void setData(String docId, String groupId) {

        // Later calls reuse this object and overwrite both ids, so only the most recent pair is
        // sent.
        if (req == null) {
            req = new DeleteGroupReq();
        }
        req.setDocId(docId);
        req.setGroupId(groupId);
    }


    /**
     * Needs setData first, because req stays null until then.
     */
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.deletegroupname(req).enqueue(new DataManagerListener<BaseResult>(req) {
            @Override
            public Object getObject(Response<BaseResult> response) {
                return response.body();
            }
            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(WHAT_GET_DELETEGROUP_SOUCCE);
            }
            @Override
            public int onDealFailed(int what) {
                return super.onDealFailed(WHAT_GET_DELETEGROUP_FAILED);
            }
        });
    }
}
