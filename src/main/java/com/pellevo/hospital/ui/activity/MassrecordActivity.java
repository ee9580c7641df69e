/*
 * Lists the current doctor's mass-message records. On creation it requests them through
 * MassRecordManager with the doctor's sysDocId and fills a MassrecordAdapter from the list
 * returned in onBack. Tapping a record opens MessagesChatActivity with that record's smsId.
 * Pull-to-refresh is switched off, so the request made on creation is the only load.
 */
package com.pellevo.hospital.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.MassrecordAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.net.manage.MassRecordManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.utile.ActivityUtile;

import java.util.List;

public class MassrecordActivity extends ActionBarCommonrTitle {
    MassrecordAdapter massrecordAdapter;
    @BindView(R.id.swipe_ly)
    SwipeRefreshLayout swipeLy;
    @BindView(R.id.rlmassrecord)
    RecyclerView rlmassrecord;
    MassRecordManager recordManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the setting is already in place when the base class's
        // onCreate runs.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massrecord);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.mass_record);
        initVariables();
    }

    private void initVariables() {
        rlmassrecord.setLayoutManager(new LinearLayoutManager(this));
        rlmassrecord.addItemDecoration(new RecyclerViewItemDecoration(this));
        swipeLy.setEnabled(false);
        massrecordAdapter=new MassrecordAdapter(R.layout.item_massrecord);
        rlmassrecord.setAdapter(massrecordAdapter);
        setRecordManager();
        massrecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // smsId is passed as a string under the key "smsId", so the receiving screen must
                // read it with getString.
                bundle.putString("smsId", String.valueOf(massrecordAdapter.getItem(position).getSmsId()));
                ActivityUtile.startActivityCommon(MassrecordActivity.this, MessagesChatActivity.class,bundle);
            }
        });
    }
    public void setRecordManager(){
        // The manager is created once and reused if this method is called again.
        if(recordManager==null){
            recordManager=new MassRecordManager(this);
        }
        recordManager.setData(""+mainApplication.getUser_2().getSysDocId());
        recordManager.request();

    }
    @Override
    public void onBack(int what, Object obj, String message, String errorCode) {
        // 300 is handled as the success code; other codes go to the superclass handler.
        if(what!=300){
            super.onBack(what, obj, message, errorCode);
        }else{
            showWait();
            List list=(List)obj;
            // A null list leaves whatever the adapter already shows; a non-null list replaces it
            // entirely.
            if(list!=null){
                massrecordAdapter.setNewData(list);
            }
        }
    }

}
