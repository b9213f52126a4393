/*
 * Cancels the owning SelectImageDialog on a tap, without telling its listener of any choice.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
        final SelectImageDialog dialog;

        CancelClickListener(SelectImageDialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            dialog.cancel();
        }
    }
