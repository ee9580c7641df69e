/*
 * Routes a tapped push notification to a screen and then closes itself without leaving any UI
 * behind. The push arrives as a serialized BasePushResult in the "bean" extra. The activity
 * finishes without navigating when the intent or bean is missing, or when the stored DOESUSEREXIT
 * value is "0". An A2 push with a consult id opens MainActivity. An A1 push either broadcasts the
 * result inside the app or opens ChatActivity for that consult.
 */
package com.pellevo.hospital.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.base.BaseActivity;
import com.pellevo.hospital.chat.ChatActivity;
import com.pellevo.hospital.ui.activity.MainActivity;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DataSave;

public class PushActiivty extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		Intent intent = getIntent();
		if(intent==null){
			finish();
			return;
		}
		BasePushResult result = (BasePushResult) intent.getSerializableExtra("bean");
		if(result==null){
			finish();
			return;
		}

		String userExit = DataSave.readData(DataSave.DOESUSEREXIT);
		if ("0".equals(userExit)) {
			finish();
			return;
		}

		startActivity(result);
		// Finishing after the dispatch keeps this activity off the back stack, so Back from the
		// opened screen does not land on the welcome layout.
		finish();
	}

	private void startActivity(BasePushResult result) {
		// The two checks are separate ifs, but a push type cannot equal both "A2" and "A1", so at
		// most one branch runs; any other type opens nothing.
		if(!TextUtils.isEmpty(result.getParams().getConsultId()) && "A2".equals(result.getParams().getPushType())){
			ActivityUtile.startActivityCommon(this, MainActivity.class);
		}
		if(!TextUtils.isEmpty(result.getParams().getConsultId()) && "A1".equals(result.getParams().getPushType())){
			// If the consult matches the stored PUSHCONSULTID, the result is broadcast to this app's
			// own package instead of opening a second chat.
			if(!TextUtils.isEmpty(DataSave.readData(DataSave.PUSHCONSULTID)) && result.getParams().getConsultId().equals(DataSave.readData(DataSave.PUSHCONSULTID))){
				Intent intent = new Intent("com.example.broadcasttest.MY_BROADCAST");
				// With the package set, only receivers inside this app get the broadcast, and they
				// read the push from the "result" extra.
				intent.setPackage(getPackageName());
				intent.putExtra("result", result);
				sendBroadcast(intent);
			}else{
				// ChatActivity receives the consult id under "consultId" and the push's reply name
				// under "consultName".
				Bundle bundle =new Bundle();
				bundle.putString("consultId", result.getParams().getConsultId());
				bundle.putString("consultName", result.getParams().getReplyName());
				ActivityUtile.startActivityCommon(this, ChatActivity.class, bundle);
			}
		}
	}

}
