/*
 * Closes the full-screen image dialog from DialogHelper.showBigImage when its content view is
 * tapped.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class BigImageClickListener implements View.OnClickListener{
    final DialogHelper dialog;
    BigImageClickListener(DialogHelper dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.bigImageDialog.dismiss();
    }
}
