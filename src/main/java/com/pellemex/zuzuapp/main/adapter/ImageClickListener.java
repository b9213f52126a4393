/*
 * Click handler for one page of ImagePagerAdapter. A click opens PhotoDetail with every image URL
 * of the adapter joined into one string, plus the clicked page's index.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.content.activity.PhotoDetail;
import com.pellemex.zuzuapp.main.domain.ImageBean;

class ImageClickListener implements View.OnClickListener {

    private final int position;
    final ImagePagerAdapter adapter;

    ImageClickListener(ImagePagerAdapter imagepageradapter, int i)
    {
        adapter = imagepageradapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        StringBuilder stringbuilder = new StringBuilder();
        // A comma follows each URL, the last one included; for example, images a and b give
        // "a,b,".
        for (int i = 0; i < adapter.images.size(); i++)
            stringbuilder.append((new StringBuilder()).append(adapter.images.get(i).getImage()).append(",").toString());

        // currNum is the page position. It equals the list index because ImagePagerAdapter has one
        // page per entry.
        adapter.context.startActivity((new Intent(adapter.context, PhotoDetail.class)).putExtra("urls", stringbuilder.toString()).putExtra("currNum", position));
    }
}
