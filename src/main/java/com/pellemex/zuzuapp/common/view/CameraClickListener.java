/*
 * Handles a tap on the camera option of SelectImageDialog. It calls onCamera on the dialog's
 * listener, if one is set, and then cancels the dialog.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
        final SelectImageDialog dialog;

        CameraClickListener(SelectImageDialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            if (dialog.listener != null)
                dialog.listener.onCamera();
            dialog.cancel();
        }
    }
