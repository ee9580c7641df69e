/*
 * Static factories that build dialogs without showing them, so callers must call show()
 * themselves. They create either a waiting dialog, optionally given a message resource, or a
 * DialogNormal. Each DialogNormal is filled through setData with a message and a
 * DialogNormal.DialogInterface callback, and some factories also pass confirm and cancel button
 * texts.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class DialogUtils {

	/**
	 * 等待dialog
	 */
	public static Dialog createWaitingDialog(Activity context) {
		return new DialogCustomWaiting(context);
	}

	public static Dialog createWaitingDialog(Activity context, int resId) {
		DialogCustomWaiting dialog = new DialogCustomWaiting(context);
		// The resource id is passed to setWaitInfo unchanged; the caller must supply a valid
		// resource id.
		dialog.setWaitInfo(resId);
		return dialog;
	}

	/**
	 * 通用dilaog
	 */
	public static DialogNormal normalDialog(Context context, int resId, DialogNormal.DialogInterface dialogInterface) {
		// Resolves resId to a string with the given context, then delegates to the String overload
		// so both build the dialog the same way.
		return normalDialog(context, context.getString(resId), dialogInterface);
	}
	/**
	 * 通用dilaogs
	 */
	public static DialogNormal normalDialogs(Context context, int resId,String confirmText,String cancelText ,DialogNormal.DialogInterface dialogInterface) {
		DialogNormal dialog = new DialogNormal(context);
		// The four-argument setData also takes the confirm and cancel texts, so callers can
		// relabel both buttons.
		dialog.setData(context.getString(resId),confirmText,cancelText, dialogInterface);
		return dialog;
	}
	/**
	 * 通用View   dilaogs
	 */
	public static DialogNormal normalViewDialogs(Context context, int resId,View view,String confirmText,String cancelText ,DialogNormal.DialogInterface dialogInterface) {
		DialogNormal dialog = new DialogNormal(context);
		// The dialog is built the same way as in normalDialogs, from the resolved message, button
		// texts and callback.
		dialog.setData(context.getString(resId),confirmText,cancelText, dialogInterface);
		return dialog;
	}

	/**
	 * 通用dilaog
	 */
	public static DialogNormal normalDialog(Context context, String message, DialogNormal.DialogInterface dialogInterface) {
		DialogNormal dialog = new DialogNormal(context);
		dialog.setData(message, dialogInterface);
		return dialog;

	}
	/**
	 * 通用dilaog
	 */
	public static DialogNormal setViewnormalDialog(Context context,String message,  DialogNormal.DialogInterface dialogInterface) {
		DialogNormal dialog = new DialogNormal(context);
		// Builds the same dialog as normalDialog(Context, String, DialogInterface).
		dialog.setData(message, dialogInterface);
		return dialog;

	}
}
