package com.pellemex.zuzuapp.content.activity;

import android.text.TextUtils;

import com.pellemex.zuzuapp.content.view.AdviceListener;

class OrderMessageDialogListener implements AdviceListener {
    final NOrderObjecMessageActivity activity;

    OrderMessageDialogListener(NOrderObjecMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.dialog.dismiss();
    }

    /**
     * phone must not be null, since toString is called on it. The chosen value is cast to String,
     * so both arguments must be strings.
     */
    @Override
    public void onSubmit(Object phone, Object customService) {
        // Both values filled in: join them with a comma, else use whichever one is set
        if (customService == null || customService.toString().trim().length() == 0 || TextUtils.isEmpty(phone.toString())) {
            if ((customService == null || TextUtils.isEmpty(customService.toString())) && !TextUtils.isEmpty(phone.toString())) {
                activity.message = (String) phone;
            } else {
                activity.message = (String) customService;
            }
        } else {
            // For example, phone "138" and customService "abc" give "138,abc".
            activity.message = phone + "," + customService;
        }
        // message is stored on the activity before it is sent. The dialog closes only after
        // sendFollow returns.
        activity.sendFollow(2, activity.message);
        activity.dialog.dismiss();
    }
}
