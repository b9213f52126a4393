/*
 * Starts IDCardVerfiActivity from LevelVerfiActivity, depending on the type of the logged-in user
 * in GlobalApplication.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.GlobalApplication;

/** Opens the ID card verification when the user type is 0 or 3 */
class LevelVerifyClickListener implements View.OnClickListener {
    final LevelVerfiActivity owner;

    LevelVerifyClickListener(LevelVerfiActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        int type = GlobalApplication.getInstance().getLoginUser().getType();
        // For any other type the click does nothing, with no message.
        if (type == 0 || type == 3) {
            Intent intent = new Intent(owner, IDCardVerfiActivity.class);
            owner.startActivity(intent);
        }
    }
}
