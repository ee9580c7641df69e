/*
 * Shows the state of a doctor's certification according to the "str" extra: one panel for a review
 * in progress, another for a renewed certification, and for any other value the screen closes.
 * Only the authentication button acts on a click, and it opens PerfectInformationActivity.
 */
package com.pellevo.hospital.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.utile.ActivityUtile;

/**
 *  医生认证审核
 */

public class PhysicianCertificationReviewActivity extends ActionBarCommonrTitle {


    @BindView(R.id.ll_in_audit)
    LinearLayout llInAudit;
    @BindView(R.id.bt_authentication)
    Button btAuthentication;
    @BindView(R.id.ll_authentication)
    LinearLayout llAuthentication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physician_certification_review);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.physiciancertificationreview);
        // Returns right after finish, so the extra is never read.
        if (getIntent() == null) {
            finish();
            return;
        }
        // "2" 显示审核中，"3" 显示重新认证
        if ("2".equals(getIntent().getStringExtra("str"))) {
            llInAudit.setVisibility(View.VISIBLE);
        } else if ("3".equals(getIntent().getStringExtra("str"))) {
            llAuthentication.setVisibility(View.VISIBLE);
        }else{
            finish();
        }
    }

    @OnClick({R.id.ll_in_audit, R.id.bt_authentication, R.id.ll_authentication})
    void setButtonClik(View view) {
        // All three bound views share this handler, but clicks on the two panel ids match no case
        // and do nothing.
        switch (view.getId()) {
            case R.id.bt_authentication:
                ActivityUtile.startActivityCommon(PhysicianCertificationReviewActivity.this, PerfectInformationActivity.class);
                break;
        }
    }

}
