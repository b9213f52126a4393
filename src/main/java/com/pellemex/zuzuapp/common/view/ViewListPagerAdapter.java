/*
 * Pages a ViewPager through the dialog's pageViews list. Each position adds or removes that very
 * view in the container, and the view itself serves as the page key.
 */
package com.pellemex.zuzuapp.common.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ViewListPagerAdapter extends PagerAdapter {

        final OrderTipDialog dialog;

        ViewListPagerAdapter(OrderTipDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(dialog.pageViews.get(position));
        }

        @Override
        public int getCount() {
            return dialog.pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(dialog.pageViews.get(position));
            return dialog.pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Comparing by identity works because instantiateItem returns the same view it added.
            return arg0 == arg1;
        }
    }
