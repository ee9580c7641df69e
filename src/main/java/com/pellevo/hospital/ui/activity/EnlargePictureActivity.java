/*
 * Shows one picture full screen in a zoomable PhotoView, taking its source from the "imageurl"
 * Intent extra. A string containing "http" is loaded over the network, any other non-empty string
 * is opened as a local file, and an empty or missing one only raises a toast.
 */
package com.pellevo.hospital.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.bimap.BitmapMgr;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.view.PhotoView.PhotoView;
import com.pellevo.hospital.utile.ToastUtils;

import java.io.File;

public class EnlargePictureActivity extends ActionBarCommonrTitle {


    @BindView(R.id.ph_photoview)
    PhotoView phPhotoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enlarge_picture);
        setActionGone();
        ButterKnife.bind(this);
        if (getIntent() == null) {
            finish();
            return;
        }
        initVariables();
    }

    private void initVariables() {
        String imageurl = getIntent().getStringExtra("imageurl");
        if (!TextUtils.isEmpty(imageurl)) {
            if (imageurl.indexOf("http") != -1) {
                BitmapMgr.loadBigBitmap(phPhotoview, imageurl, R.drawable.pictures_no);
            } else {
                phPhotoview.setImageURI(Uri.fromFile(new File(imageurl)));
            }
        } else {
            ToastUtils.showToast("暂无图片");
        }


    }
}
