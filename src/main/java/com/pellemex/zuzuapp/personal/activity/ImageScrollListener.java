package com.pellemex.zuzuapp.personal.activity;

import android.widget.AbsListView;

class ImageScrollListener implements AbsListView.OnScrollListener {
    final SelectImageTest owner;

    ImageScrollListener(SelectImageTest activity) {
        owner = activity;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
        // Scroll stopped and fling started each make a different call on the RequestManager;
        // touch scrolling falls to default and makes neither call.
        switch (arg1) {
            case SCROLL_STATE_IDLE:
                com.bumptech.glide.Glide.with(owner).resumeRequests();
                break;
            case SCROLL_STATE_FLING:
                com.bumptech.glide.Glide.with(owner).pauseRequests();
                break;
            default:
                break;
        }
    }
}
