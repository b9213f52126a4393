package com.pellemex.zuzuapp.common.view;

import android.view.View;

class UpArrowClickListener implements View.OnClickListener {

  final OrderTipDialog dialog;

  UpArrowClickListener(OrderTipDialog aDialog) {
    dialog = aDialog;
  }

  @Override
  public void onClick(View v) {
    // 上一页; the pager ignores a page before the first one.
    dialog.viewPager.setCurrentItem(dialog.viewPager.getCurrentItem() - 1);
  }
}
