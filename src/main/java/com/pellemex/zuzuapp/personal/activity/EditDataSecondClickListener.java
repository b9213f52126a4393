/*
 * Click listener that calls submit() on the EditData it was constructed with, and does nothing
 * else.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

class EditDataSecondClickListener  implements View.OnClickListener {
	final EditData editData;

	EditDataSecondClickListener(EditData edit) {
		super();
		this.editData=edit;
	}

	@Override
	public void onClick(View v) {
		editData.submit();
	}

}
