package com.pellemex.zuzuapp.common.view;

import android.view.View;

class DownArrowClickListener implements View.OnClickListener {

  final OrderTipDialog dialog;

  DownArrowClickListener(OrderTipDialog aDialog) {
    dialog = aDialog;
  }

  @Override
  public void onClick(View v) {
    // 下一页; the pager ignores a page past the last one.
    dialog.viewPager.setCurrentItem(dialog.viewPager.getCurrentItem() + 1);
  }
}
