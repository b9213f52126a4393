/*
 * Keeps UserInfoImgDetail's numText counter in step with the pager. On each page selection it
 * shows the one-based page over imageList's size, so page 0 of 5 reads "(1/5)"; the scroll
 * callbacks do nothing.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final UserInfoImgDetail owner;

    ImagePageChangeListener(UserInfoImgDetail detail) {
        owner = detail;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        owner.numText.setText("(" + (arg0 + 1) + "/"
                + owner.imageList.size() + ")");
    }
}
