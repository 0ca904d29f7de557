/*
 * A confirm/cancel dialog assembled through its Builder: each Builder call edits the one dialog
 * made in the Builder's constructor, and either button first dismisses the dialog, then calls the
 * listener if one was set.
 */
package com.melvetro.unisdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvetro.unisdk.micro.R;

/**
 * Title, text, and confirm / cancel buttons; either button closes the dialog and tells the
 * listener.
 */
public class CommonDialog extends Dialog {

	private OnCommonDialogClickListener listener;

	CommonDialog(Context context) {
		super(context);
		setContentView(R.layout.bee_common_dialog);
		findViewById(R.id.btnConfire).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing comes first, so the dialog is already closing when the listener runs,
				// and with no listener a click still closes it.
				dismiss();
				if (listener != null)
					listener.confirm();
			}
		});
		findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (listener != null)
					listener.cancel();
			}
		});
	}

	public interface OnCommonDialogClickListener {
		void confirm();

		void cancel();
	}

	public static class Builder {
		private final CommonDialog dialog;

		public Builder(Context context) {
			dialog = new CommonDialog(context);
		}

		public Builder setTitle(String title) {
			((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
			return this;
		}

		public Builder setContent(String content) {
			((TextView) dialog.findViewById(R.id.tvContent)).setText(content);
			return this;
		}

		/**
		 * Sets the cancel button's visibility to the value given, so View.GONE hides it and
		 * View.VISIBLE shows it again.
		 */
		public Builder hideCancelButton(int visibility) {
			dialog.findViewById(R.id.btnCancel).setVisibility(visibility);
			return this;
		}

		public Builder setOnCommonDialogClick(OnCommonDialogClickListener listener) {
			dialog.listener = listener;
			return this;
		}

		/**
		 * Returns the same dialog on every call, and the Builder can keep editing it after create.
		 */
		public CommonDialog create() {
			return dialog;
		}
	}
}
