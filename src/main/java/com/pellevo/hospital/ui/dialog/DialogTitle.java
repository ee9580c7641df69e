/*
 * Shows a message dialog from the dialog_title layout with a button that only closes it. The
 * message is held in titleContext, so it can be set either before or after the dialog's views
 * exist.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hztywl.ddysys.R;

public class DialogTitle extends Dialog {
    TextView tvContent;
    /**
     * Holds the text to display. It is public, but writing it directly after onCreate does not
     * refresh the view.
     */
    public String titleContext="";
    Button button;
    public DialogTitle(Context mContext, int style) {
        super(mContext, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_title);
        tvContent= (TextView) findViewById(R.id.tv_content);
        button=(Button)findViewById(R.id.bt_submit_audit);

        // titleContext set before the first show is shown here; setTitleContext shows later ones.
        // The default is empty text.
        tvContent.setText(titleContext);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /**
     * Before onCreate, tvContent is still null, so only the field is stored and onCreate applies
     * it later.
     */
    public void setTitleContext( String titleContext) {
        this.titleContext = titleContext;
        if (tvContent != null) tvContent.setText(titleContext);
    }
}
