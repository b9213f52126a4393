/*
 * Handles taps on the square fragment's user list. It sends users without a token to phone login
 * and otherwise opens NOrderObjecMessageActivity for the tapped user.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.content.activity.NOrderObjecMessageActivity;
import com.pellemex.zuzuapp.main.bean.HomePageUserBean;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
	
	final  SquareFragment host;

	FriendItemClickListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the list header and is ignored.
		if (position != 0) {
				 // TextUtils.isEmpty is true for both a null and an empty token, and either counts
				 // as not logged in.
				 if (TextUtils.isEmpty(GlobalApplication.getInstance()
							.getToken())) {
					 host.startActivity(new Intent(host.getActivity(),
								PhoneLoginActivity.class));
					}else{
						Intent intent = new Intent();
						intent.setClass(host.getActivity(), NOrderObjecMessageActivity.class);
						// The header offset means position 1 reads users index 0.
						intent.putExtra("_id",host.users.get(position -1).getId());
						host.startActivity(intent);
					}
				}

	}

}
