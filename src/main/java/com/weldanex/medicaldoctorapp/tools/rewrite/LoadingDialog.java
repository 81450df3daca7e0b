/*
 * Creates a plain dialog showing a message from the dialog_loading layout. The first factory makes
 * it uncancelable; the second reuses it and only turns cancelling back on, so the back key closes
 * it.
 */
package com.weldanex.medicaldoctorapp.tools.rewrite;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;

/**
 * 加载中对话框
 */
public class LoadingDialog {

	public static Dialog createLoadingDialog(Context context, String msg) {
		View view = View.inflate(context, R.layout.dialog_loading, null);
		((TextView) view.findViewById(R.id.tv_loading_msg)).setText(msg);
		Dialog dialog = new Dialog(context);
		dialog.setCancelable(false);
		dialog.setContentView(view);
		return dialog;
	}

	/**
	 * 加载中对话框，返回键可关闭
	 */
	public static Dialog createLoadingDialogAddBackKey(Context context, String msg) {
		Dialog dialog = createLoadingDialog(context, msg);
		dialog.setCancelable(true);
		return dialog;
	}
}
