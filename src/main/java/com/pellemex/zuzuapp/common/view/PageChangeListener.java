package com.pellemex.zuzuapp.common.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the up arrow except on the first page and the down arrow except on the last page.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

  final OrderTipDialog dialog;

  PageChangeListener(OrderTipDialog aDialog) {
    dialog = aDialog;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    dialog.upArrow.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
    dialog.downArrow.setVisibility(position < dialog.pageViews.size() - 1 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
