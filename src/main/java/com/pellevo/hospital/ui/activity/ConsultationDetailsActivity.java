/*
 * Shows a consultation request and lets the doctor claim it. onCreate reads the consultation ID
 * from the "str" extra, requests its details through ConsultDetailManager and starts the ripple
 * animation. The details reply fills in the patient fields and keeps the AdvConsultVo. The button
 * sends a claim for the current doctor through ConsultGrabManager. On success it opens
 * ChatActivity with the kept consultation, its ID and the displayed patient name, then closes this
 * screen.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.skyfishjy.library.RippleBackground;
import com.pellevo.hospital.chat.ChatActivity;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.net.manage.ConsultDetailManager;
import com.pellevo.hospital.net.manage.ConsultGrabManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

//会诊详情
public class ConsultationDetailsActivity extends ActionBarCommonrTitle {
    @BindView(R.id.ripple)
    RippleBackground ripple;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.bt_single)
    Button btSingle;
    @BindView(R.id.tv_hzname)
    TextView tvName;
    @BindView(R.id.tv_hzage)
    TextView tvAge;
    @BindView(R.id.tv_hzsex)
    TextView tvSex;
    @BindView(R.id.tv_hzreward)
    TextView tvReward;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * The same ID is used for both the detail request and the claim request.
     */
    String consultId;//会诊id
    ConsultDetailManager consultDetailManager;
    ConsultGrabManager consultGrabManager;//抢诊
    /**
     * Kept from the detail reply so that it can be passed to the chat screen after a successful
     * claim.
     */
    AdvConsultVo advConsultVo;

    /**
     * The waiting dialog shown while a claim is in flight; onBack dismisses it for every action.
     */
    Dialog dialog;

    /**
     * onCreate初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowLoading(true);
        setContentView(R.layout.activity_consultation_details);
        showBack();
        setActionTtitle(R.string.consult_detail_title);
        ButterKnife.bind(this);
        if (getIntent() == null) {//页面跳转传值不允许为空
            finish();
        }
        consultId = getIntent().getStringExtra("str");

        consultDetailManager = new ConsultDetailManager(this);
        consultDetailManager.setData(consultId);
        consultDetailManager.request();


        consultGrabManager = new ConsultGrabManager(this);
        // The claim manager and the waiting dialog are created here, before the button can be
        // pressed.
        dialog=DialogUtils.createWaitingDialog(this);
        ripple.startRippleAnimation();
    }

    //抢诊
    @OnClick(R.id.bt_single)
    void setOnClik(View view) {
        dialog.show();
        // The doctor ID is joined with an empty string so it is sent as a String.
        consultGrabManager.setData("" + mainApplication.getUser_2().sysDocId, consultId);
        consultGrabManager.request();
    }

    /**
     * 接收请求的返回结果
     */
    @Override
    public void onBack(int action, Object data, String message, String errorCode) {
        showWait();
        // Dismissing a dialog that is not showing has no effect, so this also runs for detail
        // replies.
        dialog.dismiss();
        switch (action) {
            case ConsultGrabManager.CONSULTGRABFAILED:
                //抢诊失败
                ToastUtils.showToast(R.string.consult_rob_dlg_fail_msg);
                break;
            case ConsultGrabManager.CONSULTGRABSUCCEE:
                //抢诊成功 跳到聊天界面
                Bundle bundle = new Bundle();
                bundle.putSerializable("consult", advConsultVo);
                bundle.putString("consultId", consultId);
                // The chat screen gets the name as it is shown on screen, after the masking in
                // setInfo, not the raw patient name.
                bundle.putString("consultName", tvName.getText().toString());
                ActivityUtile.startActivityCommon(ConsultationDetailsActivity.this, ChatActivity.class, bundle);

                ToastUtils.showToast(R.string.consult_rob_dlg_ok_msg);
                // Finishing after starting the chat means Back from the chat does not return to
                // this screen.
                finish();//抢诊成功显示聊天界面最后finish
                break;
            case BaseManager.WHAT_SUCCEED:
                //详情
                advConsultVo = (AdvConsultVo) data;
                setInfo(advConsultVo);
                break;
            case BaseManager.WHAT_NET_FAILED:
                failuer();
                ToastUtils.showToast(R.string.toast_network_error);
                break;

            case BaseManager.WHAT_FAILED:
                // Action 301 shows the error code from the response.
                ToastUtils.showToast(errorCode);
                break;
            default:
                // Only actions not listed above reach the base handler; the listed cases skip it.
                super.onBack(action, data, message, errorCode);
                break;
        }
    }


    private void setInfo(AdvConsultVo advConsultVo) {
        // The name goes through getStringNull and then StringUtil.getStarName2 with 1 and 0 before
        // display. The sex code is shown through StringUtil.getSex.
        tvName.setText(StringUtil.getStarName2(StringUtil.getStringNull(advConsultVo.getPatientName()), 1, 0));
        tvAge.setText(StringUtil.getStringNull(advConsultVo.getUserAge() + "") + "岁");
        tvSex.setText(StringUtil.getSex(advConsultVo.getUserSex()));
        tvContent.setText(StringUtil.getStringNull(advConsultVo.getConsultContent()));
        // The reward line is written only when commPrice is non-null. A price of 50, for example,
        // shows 悬赏50元; without a price the layout text stays.
        if(advConsultVo.getCommPrice()!=null){
            tvReward.setText("悬赏"+advConsultVo.getCommPrice()+"元");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ripple started in onCreate is stopped here, after the base class has run its own
        // onDestroy.
        ripple.stopRippleAnimation();
    }
}
