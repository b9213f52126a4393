/*
 * Gender picker callback. The selected Integer index picks a label from sexNames for sexText, and
 * gender stores the index plus one, so index 0 stores 1. String values are ignored.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.SelectionCallback;

class ValueSelectListener implements SelectionCallback {
	  final GenderWarningCallBack outer;

	  ValueSelectListener(GenderWarningCallBack callback) {
		outer=callback;
	}

	@Override
	    public void onValueSelected(Object value) {
		  outer.genderListener.editData.sexText.setText(outer.genderListener.editData.sexNames[(Integer) value]);
		  outer.genderListener.editData.gender = ((Integer) value) + 1;
	    }

	  @Override
	    public void onValueSelected(String value) {

	    }

	}
