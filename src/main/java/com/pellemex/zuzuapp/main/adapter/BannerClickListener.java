/*
 * Click handler for one banner page: a click opens LoadWebDataActivity with the "url" extra set to
 * the link of the banner that this page shows.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.main.activity.LoadWebDataActivity;
import com.pellemex.zuzuapp.main.bean.BannerBean;

class BannerClickListener implements View.OnClickListener {

    private final int position;
    final BannerPagerAdapter adapter;

    BannerClickListener(BannerPagerAdapter bannerpageradapter, int i)
    {
        adapter = bannerpageradapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        // The page position can be far past the list size because the pager pages without end, so
        // position % count maps it back onto the list; with 3 banners, position 7 opens banner 1.
        adapter.context.startActivity((new Intent(adapter.context, LoadWebDataActivity.class)).putExtra("url", adapter.banners.get(position % adapter.count).getLink()));
    }
}
