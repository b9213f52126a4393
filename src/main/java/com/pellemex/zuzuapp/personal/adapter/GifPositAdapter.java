/*
 * Lists gifts with a chosen-count stepper on each row. Each GifNumBean carries its own choseNum,
 * which getView shows. GifAddClickListener and GifSubClickListener change that count directly
 * through the package-visible gifs, listener and rate fields. Those listeners are made anew on
 * every bind with the current position and holder, so a recycled row always steps the gift it now
 * shows. The rate data supplies the money value reported with each change.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.personal.domain.GifNumBean;
import com.pellemex.zuzuapp.personal.domain.GifRateBean;

import java.util.List;

public class GifPositAdapter extends BaseAdapter {
    private Context context;
    private CircleCropTransformation loader;
    /**
     * Package-visible so the click listeners can read and change choseNum in place.
     */
    List<GifNumBean> gifs;

    GifChoseListener listener;

    GifRateBean rate;

    public GifPositAdapter(List<GifNumBean> gifs,Context context,GifRateBean rate){
        this.gifs = gifs;
        this.context = context;
        loader = new CircleCropTransformation(context);
        this.rate = rate;
    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setListener(GifChoseListener listener) {
        if (listener == null)
            return;

        this.listener = listener;
    }


    @Override
    public int getCount() {
        return gifs.size();
    }

    @Override
    public Object getItem(int position) {
        return gifs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return gifs.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The holder is built and tagged only for a new row; the tag is then read for both new and
        // recycled rows below.
        if (convertView == null){
            final DetailViewHolder viewHolder = new DetailViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gif_posit_layout, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_gif_head);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.tv_no);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_zuzubi);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.tv_cho_no);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.tv_add);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_sub);

            convertView.setTag(viewHolder);
        }
        DetailViewHolder viewHolder = (DetailViewHolder) convertView.getTag();

        // The icon is cropped with the circle transformation; a failed load shows the large logo
        // drawable.
        Glide.with(context).load(gifs.get(position).getIcon()).error(R.drawable.mine_logo_big).transform(loader).into(viewHolder.avatarImage);
        viewHolder.contentText.setText("当前:" + gifs.get(position).getGift_count() +"个");
        viewHolder.priceText.setText("租租币:"+gifs.get(position).getZzb());
        viewHolder.nameText.setText(gifs.get(position).getName());
        // Shows the stored choice, so a recycled row displays this gift's count rather than the
        // previous gift's.
        viewHolder.countText.setText(gifs.get(position).choseNum + "");

        // Rebinding replaces the old listeners, which would otherwise still point at the row's
        // former position.
        viewHolder.dateText.setOnClickListener(new GifAddClickListener(this,position,viewHolder));
        viewHolder.statusText.setOnClickListener(new GifSubClickListener(this,position,viewHolder));
        return convertView;
    }
}
