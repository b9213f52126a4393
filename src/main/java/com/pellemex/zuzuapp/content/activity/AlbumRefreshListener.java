package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;

class AlbumRefreshListener implements PullRefreshListener {
    final AlbumDynamic dynamic;

    AlbumRefreshListener(AlbumDynamic dynamic) {
        this.dynamic = dynamic;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Mode 1 is a pull-down refresh and mode 2 loads more; loadAlbums decides what each mode
        // fetches.
        this.dynamic.loadAlbums(1);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        this.dynamic.loadAlbums(2);
    }
}
