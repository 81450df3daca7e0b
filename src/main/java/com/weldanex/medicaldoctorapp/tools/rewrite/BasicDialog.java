/*
 * Builds a dialog with a title, a message and up to two buttons from the dialog_basic layout. The
 * Builder collects texts and listeners through chained setters. create() then inflates the layout,
 * fills it and wires each button through bind, which hides any button whose text was never set. A
 * click calls the given listener with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE. The click
 * does not dismiss the dialog by itself, so the listener has to do that.
 */
package com.weldanex.medicaldoctorapp.tools.rewrite;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldanex.medicaldoctorapp.R;

/**
 * 提示对话框：标题、内容、确认和返回两个按钮
 */
public class BasicDialog extends Dialog {

	public BasicDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String title, message, confirmText, backText;
		private DialogInterface.OnClickListener confirmListener, backListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setConfirmButton(String text, DialogInterface.OnClickListener listener) {
			confirmText = text;
			confirmListener = listener;
			return this;
		}

		public Builder setBackButton(String text, DialogInterface.OnClickListener listener) {
			backText = text;
			backListener = listener;
			return this;
		}

		public BasicDialog create() {
			final BasicDialog dialog = new BasicDialog(context);
			View view = View.inflate(context, R.layout.dialog_basic, null);
			((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
			((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
			bind(dialog, (Button) view.findViewById(R.id.btn_dialog_confirm), confirmText,
					confirmListener, DialogInterface.BUTTON_POSITIVE);
			bind(dialog, (Button) view.findViewById(R.id.btn_dialog_back), backText,
					backListener, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(view);
			return dialog;
		}

		private void bind(final BasicDialog dialog, Button button, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			// A null text means the setter was not called, so the button is hidden with GONE and
			// gets no click handler; an empty string still shows the button.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A button given text but a null listener stays visible and does nothing when
					// pressed.
					if (listener != null) {
						listener.onClick(dialog, which);
					}
				}
			});
		}
	}
}
