/*
 * Shows the logged-in doctor's business card: name, hospital, avatar and QR-code image. onCreate
 * fills in the name and hospital from the cached user right away. It then asks BusinessCardManager
 * for the doctor record by sysDocId. onBack repaints the views from that reply, or shows a
 * network-error toast when the request fails.
 */
package com.pellevo.hospital.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.bimap.BitmapMgr;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysDoc;
import com.pellevo.hospital.net.manage.BusinessCardManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.utile.GlideUtilImage;
import com.pellevo.hospital.utile.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCardActivity extends ActionBarCommonrTitle {
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.tv_docname)
    TextView tvDocname;
    @BindView(R.id.tv_hosname)
    TextView tv_hosName;
    @BindView(R.id.iv_cardimage)
    ImageView iv_cardimage;

    private BusinessCardManager businessCardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.business_card);
        businessCardManager = new BusinessCardManager(this);
        businessCardManager.setData(mainApplication.getUser_2().sysDocId);
        // These cached values appear at once and are overwritten when the request succeeds.
        tvDocname.setText(mainApplication.getUser_2().docName);
        tv_hosName.setText(mainApplication.getUser_2().hosName);
        businessCardManager.request();
    }

    @Override
    public void onBack(int action, Object data, String message, String errorCode) {
        // onBack never calls the base handler, so every action is handled only here. Actions other
        // than the two card results are ignored.
        showWait();
        switch (action) {
            case BusinessCardManager.BUSINESSCARD_SUCCEED:
                setMeInfo((SysDoc) data);
                break;
            case BusinessCardManager.BUSINESSCARD_FAILED:
                failuer();
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            default:
                break;
        }
    }

    private void setMeInfo(SysDoc data) {
        tvDocname.setText(data.docName);
        tv_hosName.setText(data.hosName);
        // The QR code is loaded through Glide with the application context, and the avatar through
        // BitmapMgr. Each image is loaded only when its URL is non-empty, so an empty field leaves
        // the image that was already shown.
        if (!TextUtils.isEmpty(data.docQrcode)) {
            GlideUtilImage.loadinUrl(getApplicationContext(),data.docQrcode,iv_cardimage);
        }
        if(!TextUtils.isEmpty(data.docAvatar)){
            BitmapMgr.loadBigBitmap(profileImage, data.docAvatar, 0);
        }

    }
}
