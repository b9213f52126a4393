/*
 * On a tap on the second choice, dismisses the SelectVideoDialog first. Then, if a listener is
 * set, it reports item 2.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class VideoItem2ClickListener implements View.OnClickListener {
        final SelectVideoDialog dialog;

        VideoItem2ClickListener(SelectVideoDialog selectvideo) {
            dialog = selectvideo;
        }

        @Override
        public void onClick(View v) {
            dialog. dismiss();
            if (dialog.listener != null)
                dialog.listener.onItemSelected(2);
        }
    }
