/*
 * Shows a notice dialog from the dialog_setprice layout whose only button, bt_know, closes it.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.hztywl.ddysys.R;

public class DialogSetPrice extends Dialog {

    Button btKnow;
    public DialogSetPrice(Context mContext, int style) {
        super(mContext, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setprice);
        // The lookup must come after setContentView. Before that, findViewById finds nothing and
        // setting the listener would throw.
        btKnow= (Button) findViewById(R.id.bt_know);

        btKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
