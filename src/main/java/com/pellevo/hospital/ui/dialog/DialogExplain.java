/*
 * A one-button dialog: tapping the button dismisses it and then passes the clicked view to
 * OnExplainClickListener.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.hztywl.ddysys.R;

public class DialogExplain extends Dialog {
    private Button explain;

    public void setExplainClickListener(OnExplainClickListener explainClickListener) {
        this.explainClickListener = explainClickListener;
    }

    /**
     * Must be set before the button is tapped, because the click handler calls it without a null
     * check.
     */
    public OnExplainClickListener explainClickListener;

    /**
     * themeResId is not used; the CommonDialog style is always applied.
     */
    public DialogExplain(Context context, int themeResId) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_explain);
        explain = (Button) findViewById(R.id.bt_explain);
        explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the dialog has closed before the listener runs.
                dismiss();
                explainClickListener.setOnExplainClickListener(v);
            }
        });
    }

    public interface OnExplainClickListener {
        public void setOnExplainClickListener(View view);
    }

}
