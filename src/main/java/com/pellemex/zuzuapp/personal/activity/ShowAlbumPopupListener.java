/*
 * Opens SelectImageTest's album popup as a drop-down anchored to topView.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

class ShowAlbumPopupListener implements View.OnClickListener {
    final SelectImageTest owner;

    ShowAlbumPopupListener(SelectImageTest activity) {
        owner = activity;
    }

    @Override
    public void onClick(View arg0) {
        owner.popupWindow.showAsDropDown(owner.topView);
        // Case 以显示在目标的锚控件后方式，下拉效果
    }
}
