/*
 * Shows the registration agreement layout under the shared title bar, with the back button visible
 * and the title taken from tv_diandian.
 */
package com.pellevo.hospital.test;

import android.os.Bundle;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;

public class RegistrationAgreementActtivity extends ActionBarCommonrTitle {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_agreement);
        showBack();
        setActionTtitle(R.string.tv_diandian);
    }
}
