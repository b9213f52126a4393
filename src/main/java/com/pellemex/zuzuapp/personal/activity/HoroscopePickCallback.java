/*
 * Reacts to a choice in a selection dialog of EditData. The chosen index picks a HoroscopeBean
 * from owner.horoscopeList, which is kept as the selection and shown by name.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.SelectionCallback;
import com.pellemex.zuzuapp.personal.domain.HoroscopeBean;

/** Stores the picked horoscope and shows its name. */
class HoroscopePickCallback implements SelectionCallback {
    final EditData owner;

    HoroscopePickCallback(EditData owner) {
        this.owner = owner;
    }

    @Override
    public void onValueSelected(Object result) {
        // The result is cast to Integer and used as a list index, so it must be an Integer within
        // horoscopeList's bounds.
        owner.selectedHoroscope = owner.horoscopeList.get((Integer) result);
        owner.constellationItem.setText(owner.selectedHoroscope.getName());
    }

    /**
     * Selections delivered as a String are ignored.
     */
    @Override
    public void onValueSelected(String result) {
    }
}
