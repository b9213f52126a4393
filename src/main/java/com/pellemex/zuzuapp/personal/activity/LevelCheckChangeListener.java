/*
 * Maps each toggle of the compound button to a status code and passes it to
 * LevelVerfiActivity.updateV3Status.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.widget.CompoundButton;

/** Sends the V3 status 2 when checked, 1 when unchecked */
class LevelCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final LevelVerfiActivity owner;

    LevelCheckChangeListener(LevelVerfiActivity activity) {
        owner = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int status = isChecked ? 2 : 1;
        // Android also calls this when setChecked changes the state from code, so setting the
        // switch from code sends a status too.
        owner.updateV3Status(status);
    }
}
