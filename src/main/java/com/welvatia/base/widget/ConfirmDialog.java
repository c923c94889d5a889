/*
 * Shows a yes/no dialog with the dialog_yesno layout and YesNoDialog style as soon as it is
 * constructed, and routes clicks on its four views through onClick. Every click dismisses the
 * dialog. Yes and no then notify the optional DialogCallback through onConfirm or onCancel, while
 * header and showline only close it. Touching outside the dialog also closes it, with no callback.
 */
package com.welvatia.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.welvatia.base.R;

public class ConfirmDialog implements View.OnClickListener {
    
    /**弹出的对话框*/
	Dialog dialog;
	String message;
	
	DialogCallback callback;
	
	Context context;
	
	public ConfirmDialog(Context context, DialogCallback callback, String message){
		show(context, callback, message);
	}
	
	private void show(Context context, DialogCallback callback, String message){
		this.context = context;
		this.callback = callback;
		this.message = message;
		dialog = new Dialog(context, R.style.YesNoDialog);
		dialog.setContentView(R.layout.dialog_yesno);
		dialog.setCanceledOnTouchOutside(true);
		dialog.findViewById(R.id.header).setOnClickListener(this);
		dialog.findViewById(R.id.showline).setOnClickListener(this);
		dialog.findViewById(R.id.yes).setOnClickListener(this);
		dialog.findViewById(R.id.no).setOnClickListener(this);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header:
		case R.id.showline:
			dialog.dismiss();
			break;
		case R.id.yes:
			dialog.dismiss();
			if(callback!=null) callback.onConfirm();
			break;
		case R.id.no:
			dialog.dismiss();
			if(callback!=null) callback.onCancel();
			break;
		}
	}

}
