/*
 * Plain holder for one row's widgets. MyAskDicAdapter.getView assigns the fields directly after
 * inflating and stores the holder as the view tag.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyAskDicViewHolder {
    ImageView headImage;
    TextView nickname;
    TextView price;
    TextView state;
    TextView content;
    TextView time;
    TextView listenCount;
    TextView adviceButton;
    ImageView askHead;
    TextView listenButton;
    RelativeLayout voiceLayout;

    final MyAskDicAdapter adapter;

    MyAskDicViewHolder(MyAskDicAdapter adapter){
        this.adapter=adapter;
    }

}
