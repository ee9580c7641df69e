package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.hztywl.ddysys.R;

/**
 * Shown when the doctor has no avatar yet: a sample avatar with guidance and an upload button.
 * The button only reports the tap; the caller closes the dialog and opens the picture picker.
 */
public class DialogSampleAvatar extends Dialog {

    private OnUploadlistener uploadlistener;

    public DialogSampleAvatar(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sample_avatar);
        ((ImageView) findViewById(R.id.iv_sample_avatar)).setImageResource(R.drawable.default_head_doc);
        findViewById(R.id.bt_upload_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the tap, because it is called without a null
                // check.
                uploadlistener.setUpload(v);
            }
        });
    }

    public void setUploadlistener(OnUploadlistener uploadlistener) {
        this.uploadlistener = uploadlistener;
    }

    public interface OnUploadlistener {
        public void setUpload(View v);
    }
}
