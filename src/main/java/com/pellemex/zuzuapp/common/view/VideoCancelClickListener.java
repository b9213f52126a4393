/*
 * Closes the owning SelectVideoDialog on a tap, without telling its VideoSelectListener anything.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class VideoCancelClickListener implements View.OnClickListener {
        final SelectVideoDialog dialog;

        VideoCancelClickListener(SelectVideoDialog selectvideo) {
            dialog = selectvideo;
        }
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }

    }
