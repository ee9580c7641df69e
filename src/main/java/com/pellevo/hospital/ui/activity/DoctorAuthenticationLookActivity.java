/*
 * Displays the signed-in user's four authentication pictures and opens any one of them full screen
 * when tapped. onCreate sets the layout, binds the views and sets the title. It then loads each
 * picture from the user object returned by mainApplication.getUser_2(). A tap builds an Intent for
 * EnlargePictureActivity carrying that same picture's address under the "imageurl" key.
 */
package com.pellevo.hospital.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.bimap.BitmapMgr;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;

public class DoctorAuthenticationLookActivity extends ActionBarCommonrTitle{


    @BindView(R.id.ivcertifyPic1)
    ImageView ivcertifyPic1;
    @BindView(R.id.ividcardBackPic)
    ImageView ividcardBackPic;
    @BindView(R.id.ivcardFrontPic)
    ImageView ivcardFrontPic;
    @BindView(R.id.ivcertifyBackPic)
    ImageView ivcertifyBackPic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctorauthenticatons);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.doctor_authentication);
        initVariables();
    }

    private void initVariables() {
        // Each call reads getUser_2() afresh, so the pictures reflect the user object as it is at
        // this moment.
        BitmapMgr.imageLoading(ivcertifyPic1, mainApplication.getUser_2().certifyPic,0);
        BitmapMgr.imageLoading(ivcertifyBackPic, mainApplication.getUser_2().certifyBackPic,0);
        BitmapMgr.imageLoading(ividcardBackPic, mainApplication.getUser_2().idcardBackPic,0);
        BitmapMgr.imageLoading(ivcardFrontPic, mainApplication.getUser_2().idcardFrontPic,0);
    }

    @OnClick({R.id.ivcardFrontPic,R.id.ivcertifyBackPic,R.id.ivcertifyPic1,R.id.ividcardBackPic})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, EnlargePictureActivity.class);
        // The switch has no default: an id outside these four would start the viewer with no
        // "imageurl" extra, which that screen answers with a toast instead of a picture.
        switch (view.getId()) {
            case R.id.ivcardFrontPic:
                intent.putExtra("imageurl",mainApplication.getUser_2().idcardFrontPic );
                break;
            case R.id.ivcertifyBackPic:
                intent.putExtra("imageurl",mainApplication.getUser_2().certifyBackPic );
                break;
            case R.id.ivcertifyPic1:
                intent.putExtra("imageurl",mainApplication.getUser_2().certifyPic );
                break;
            case R.id.ividcardBackPic:
                intent.putExtra("imageurl",mainApplication.getUser_2().idcardBackPic );
                break;
        }
        startActivity(intent);
    }
}
