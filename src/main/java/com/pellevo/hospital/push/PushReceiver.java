/*
 * Receives push-service broadcasts and switches on the integer "action" extra. Action 10002 passes
 * the delivered client id to MainApplication.uploadingPushId. Action 10001 handles a message
 * payload only when the GET_NEWMESSAGE setting is "true". The payload is parsed from JSON into a
 * BasePushResult. A C1 push whose docId matches the logged-in user's sysDocId sends the user to
 * LoginActivity; every other push goes to NotificationManage.disposeData. Other action values are
 * ignored.
 */
package com.pellevo.hospital.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.application.MainApplication;
import com.pellevo.hospital.ui.activity.LoginActivity;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DLog;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.JsonUtile;
import com.pellevo.hospital.utile.NotificationManage;

public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
	    MainApplication application = (MainApplication) context.getApplicationContext();
		switch (bundle.getInt("action")) {
		// client id delivered by the push service
		case 10002:
			String clientid = bundle.getString("clientid");
			application.uploadingPushId(clientid);
			break;

		// push message payload
		case 10001:
			byte[] payload = bundle.getByteArray("payload");
			if (payload != null&&"true".equals(DataSave.readData(DataSave.GET_NEWMESSAGE))) {
				// The bytes are decoded with the platform default charset before JSON parsing.
				String msg = new String(payload);
				DLog.e("msgs","推送信息："+msg);
				BasePushResult basepush = JsonUtile.deserialize(msg, BasePushResult.class);
				// docId must be a numeric string, because Integer.parseInt throws
				// NumberFormatException otherwise. For example, docId "15" matches a user whose
				// sysDocId is 15.
				if("C1".equals(basepush.getParams().getPushType()) && application.getUser_2().getSysDocId() == Integer.parseInt(basepush.getParams().getDocId())  ){
					ActivityUtile.startActivityCommon(application.getBaseContext(), LoginActivity.class, "login");
				}else{
					NotificationManage.disposeData(basepush, application.getApplicationContext());
				}
			}

			break;

		default:
			break;
		}
	}

}
