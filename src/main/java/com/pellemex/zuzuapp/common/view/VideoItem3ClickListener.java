/*
 * On a tap on the third choice, dismisses the SelectVideoDialog first. Then, if a listener is set,
 * it reports item 3.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class VideoItem3ClickListener implements View.OnClickListener {
        final SelectVideoDialog dialog;

        VideoItem3ClickListener(SelectVideoDialog selectvideo) {
            dialog = selectvideo;
        }

        @Override
        public void onClick(View v) {
            dialog. dismiss();
            if (dialog.listener != null)
                dialog.listener.onItemSelected(3);
        }
    }
