/*
 * Handles messages for an AddDynamic screen: a message with what 1 carries a tag string in obj,
 * and the description length is checked before upload(tag) runs.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.os.Handler;
import android.os.Message;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class AddDynamicHandler extends Handler {
	final AddDynamic dynamic;

	AddDynamicHandler(AddDynamic adddynamic) {
		super();
		this.dynamic=adddynamic;
	}


	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			String tag=(String) msg.obj;
			// A description over 120 characters only shows a toast, so nothing is uploaded.
			if(dynamic.descEdit.getText().toString().length()>120){
				ToastUtils.show(dynamic, "不能超过150字");
			}else{
				dynamic.upload(tag);
			}
			break;
		}
	}

}
