/*
 * Handles the plus button of one gift row. It raises that gift's chosen count by one, capped at
 * the gift's available count. On a real change it reports the new count and the gift's money to
 * the adapter's listener and updates the row's count text.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

import com.pellemex.zuzuapp.personal.domain.GiftDetailBean;

class GifAddClickListener implements View.OnClickListener {
    final GifPositAdapter owner;
    private final int position;
    private final DetailViewHolder holder;


    GifAddClickListener(GifPositAdapter adapter, int position, DetailViewHolder holder){
        owner = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        owner.gifs.get(position).choseNum++;
        // At the cap, for example 3 of 3, the step to 4 is undone, and nothing is reported or
        // redrawn.
        if (owner.gifs.get(position).choseNum > owner.gifs.get(position).getGift_count()) {
            owner.gifs.get(position).choseNum = owner.gifs.get(position).getGift_count();
        } else {
            if (owner.listener!=null){
                // Finds the matching gift in the rate data by id. That id, not the row position,
                // is passed as the third argument. With no match nothing is reported and the text
                // is not updated.
                for (GiftDetailBean gift : owner.rate.getGift()){
                    if (gift.getId() == owner.gifs.get(position).getId()){
                        owner.listener.onNumChanged(owner.gifs.get(position).choseNum, gift.getMoney(), gift.getId());
                        holder.countText.setText(owner.gifs.get(position).choseNum+"");
                    }
                }
            }
        }

    }

}
