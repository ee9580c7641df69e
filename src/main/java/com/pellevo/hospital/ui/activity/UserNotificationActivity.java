/*
 * Shows the notices for the logged-in doctor in a list. initVariables sets up the RecyclerView
 * with an empty AdvisoryNoticeAdapter. It then asks NoticeManager for notices using the doctor id
 * and type "4", but only when both the application and its user are present. onBack swaps the
 * returned list into the adapter and toggles the empty-state text; other outcomes go to the base
 * class.
 */
package com.pellevo.hospital.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.AdvisoryNoticeAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.net.manage.NoticeManager;
import com.pellevo.hospital.net.parameters.result.SysNotice;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;

import java.util.ArrayList;
import java.util.List;

public class UserNotificationActivity extends ActionBarCommonrTitle{

    private NoticeManager noticeManager;
    /**
     * Starts empty, and onBack replaces it rather than adding to it.
     */
    private List<SysNotice> noticeList = new ArrayList<>();
    private AdvisoryNoticeAdapter noticeAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_notification);
        showBack();
        setActionTtitle(R.string.user_notification);
        initVariables();
    }


    private void initVariables(){
        // Found with findViewById rather than ButterKnife; it is kept local because only the
        // adapter is touched afterwards.
        RecyclerView rlInstructins = findViewById(R.id.rl_instructins);
        rlInstructins.setLayoutManager(new LinearLayoutManager(this));
        rlInstructins.addItemDecoration(new RecyclerViewItemDecoration(this));
        // Built with no data, so the list stays blank until the reply arrives.
        noticeAdapter = new AdvisoryNoticeAdapter(R.layout.item_advisory_notice);
        rlInstructins.setAdapter(noticeAdapter);
        noticeManager = new NoticeManager(this);
        // With no user, no request goes out and the empty-state view keeps its layout visibility.
        if(mainApplication != null && mainApplication.getUser_2() != null) {
            noticeManager.setData(mainApplication.getUser_2().sysDocId, "4");
            noticeManager.request();
        }
    }

    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        // 300 brings the notices into the rows; "暂无通知" shows only when there are none. Any
        // other result goes to base handling.
        switch (what){
            case BaseManager.WHAT_SUCCEED:
                noticeList = (List<SysNotice>) object;
                noticeAdapter.setNewData(noticeList);
                // Reads the adapter's data rather than noticeList, so the check matches the rows
                // actually displayed.
                findViewById(R.id.tv_no_notice).setVisibility(noticeAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                break;
            default:
                super.onBack(what, object, message, errorCode);
                break;
        }
    }
}
