package com.pellevo.hospital.ui.activity;

import android.os.Bundle;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.manage.NoticeManager;
import com.pellevo.hospital.net.parameters.result.SysNotice;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;

import java.util.ArrayList;
import java.util.List;

public class UserNotificationActivity extends ActionBarCommonrTitle{

    private NoticeManager noticeManager;
    private List<SysNotice> noticeList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_notification);
        showBack();
        setActionTtitle(R.string.user_notification);
        initVariables();
    }


    private void initVariables(){
        noticeManager = new NoticeManager(this);
        // Without an application or a user, no request is sent and the screen stays empty.
        if(mainApplication != null && mainApplication.getUser_2() != null) {
            noticeManager.setData(mainApplication.getUser_2().sysDocId, "4");
            noticeManager.request();
        }
    }

    @Override
    public void onBack(int result, Object object, String message, String requestCode) {
        // Every result is dropped here without reaching super.onBack, so noticeList is never
        // filled.
        switch (result){
            case 301:
                break;
            case 300:
                break;
            default: break;
        }
    }
}
