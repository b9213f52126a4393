/*
 * Handles the minus button of one gift row. It lowers the chosen count by one but never below
 * zero. A real change is reported to the adapter's listener with the matching gift's money and id,
 * and the row's count text is then updated.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

import com.pellemex.zuzuapp.personal.domain.GiftDetailBean;

class GifSubClickListener implements View.OnClickListener {
    final GifPositAdapter owner;
    private final int position;
    private final DetailViewHolder holder;


    GifSubClickListener(GifPositAdapter adapter, int position, DetailViewHolder holder){
        owner = adapter;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        owner.gifs.get(position).choseNum--;
        // At zero the step to -1 is undone and no callback runs, so pressing minus on an empty
        // choice has no visible effect.
        if (owner.gifs.get(position).choseNum < 0) {
            owner.gifs.get(position).choseNum = 0;
        } else {
            if (owner.listener!=null){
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
