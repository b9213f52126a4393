/*
 * Turns the selected radio button into a value in the activity's timely field.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.widget.RadioGroup;

import com.weiyao.zuzuapp.R;

/**
 * 单选按钮组的选中事件
 *
 */
class BusinessVerifyRadioListener implements RadioGroup.OnCheckedChangeListener {

    final BuinessVerfiActivity activity;

    BusinessVerifyRadioListener(BuinessVerfiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rg_rb1, rg_rb2 and rg_rb3 store 2000, 2001 and 2002 in that order; any other id leaves
        // timely at its previous value, including the -1 a RadioGroup reports when its selection
        // is cleared.
        switch (checkedId) {
            case R.id.rg_rb1:
                activity.timely = 2000;
                break;
            case R.id.rg_rb2:
                activity.timely = 2001;
                break;
            case R.id.rg_rb3:
                activity.timely = 2002;
                break;
            default:
                break;
        }
    }
}
