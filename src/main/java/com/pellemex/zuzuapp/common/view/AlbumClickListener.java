/*
 * Handles a tap on the album option of SelectImageDialog. It notifies the dialog's listener, when
 * one is set, and then cancels the dialog.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class AlbumClickListener implements View.OnClickListener {
        final SelectImageDialog dialog;

        AlbumClickListener(SelectImageDialog dialog) {

            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            if (dialog.listener!=null)
                dialog.listener.onAlbum();
            dialog.cancel();
        }
    }
