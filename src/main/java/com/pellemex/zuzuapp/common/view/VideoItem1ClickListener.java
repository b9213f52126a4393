/*
 * On a tap on the first choice, dismisses the SelectVideoDialog first. Then, if a listener is set,
 * it reports item 1.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class VideoItem1ClickListener implements View.OnClickListener {
        final SelectVideoDialog dialog;

        VideoItem1ClickListener(SelectVideoDialog selectvideo) {
            dialog = selectvideo;
        }

        @Override
        public void onClick(View v) {
            dialog. dismiss();
            if (dialog.listener != null)
                dialog.listener.onItemSelected(1);
        }
    }
