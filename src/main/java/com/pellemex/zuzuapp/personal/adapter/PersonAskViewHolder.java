/*
 * Row view holder for PersonAskAdapter's list of asks. The constructor looks up each child view
 * once, and the adapter then calls setPosition and bind for each item the recycled row shows. bind
 * fills text and images from the given MyAskBean but reads comment content and listen count from
 * adapter.asks at position, so setPosition must be called first. The click listeners hold this
 * holder and read position only when tapped.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.content.domain.MyAskBean;

/**
 * Caches a row's views once per inflated layout. It rebinds them to whatever item the recycled row
 * shows now.
 */
class PersonAskViewHolder {
    private ImageView headImage;
    private TextView nickname;
    private TextView price;
    private TextView state;
    private TextView content;
    private TextView time;
    private TextView listenCount;
    private TextView adviceButton;
    private ImageView askHead;
    private TextView listenButton;
    private RelativeLayout voiceLayout;
    private ProgressBar progressBar;

    /**
     * The adapter sets this before every bind. Listeners read it when tapped, not when bound.
     */
    int position;
    /**
     * Supplies the context, circleTransform and the asks list used in bind.
     */
    final PersonAskAdapter adapter;

    /**
     * convertView must be the inflated row layout holding all these ids; otherwise findViewById
     * returns null and the first bind throws.
     */
    public PersonAskViewHolder(PersonAskAdapter adapter, View convertView) {
        this.adapter=adapter;
        headImage = (ImageView) convertView.findViewById(R.id.iv_question_head);
        nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
        price = (TextView) convertView.findViewById(R.id.tvprice);
        state = (TextView) convertView.findViewById(R.id.tv_ask_state);
        content = (TextView) convertView.findViewById(R.id.tv_content);
        time = (TextView) convertView.findViewById(R.id.tv_time);
        listenCount = (TextView) convertView.findViewById(R.id.tv_linsten_no);
        adviceButton = (TextView) convertView.findViewById(R.id.tv_go_advice);
        askHead = (ImageView) convertView.findViewById(R.id.iv_ask_head);
        listenButton = (TextView) convertView.findViewById(R.id.iv_ask_listen);
        voiceLayout = (RelativeLayout) convertView.findViewById(R.id.rl_ask_voice);
        progressBar = (ProgressBar) convertView.findViewById(R.id.ask_item_pro);
    }

    public void setPosition(int position) {

        this.position = position;
    }

    public void bind(MyAskBean myAsk) {
        time.setText(myAsk.getAsk_time());
        // Glide loads run asynchronously and show mine_logo_big when loading fails. headImage
        // shows the ask's own photo, and askHead shows the photo of getUser().
        com.bumptech.glide.Glide.with(adapter.context).load(myAsk.getHeadPhotoUrl()).transform(adapter.circleTransform).error(R.drawable.mine_logo_big).into(headImage);
        com.bumptech.glide.Glide.with(adapter.context).load(myAsk.getUser().getHeadPhotoUrl()).transform(adapter.circleTransform).error(R.drawable.mine_logo_big).into(askHead);
        // Widened to float first so the division keeps the fraction; integer division would turn
        // 150 into 1.
        float v = myAsk.getListen_price();
        // The listen price is divided by 100 as a float; for example, 150 is shown as "￥1.5".
        price.setText("￥" + v / 100);
        nickname.setText(myAsk.getNickname());
        content.setText(myAsk.getQuestion());

        // Cleared on every bind so the voice button shows only its background.
        listenButton.setText("");

        // Each branch sets both the text and the color, because a recycled row still carries the
        // previous item's state.
        if (!TextUtils.isEmpty(adapter.asks.get(position).getContent())) {
            adviceButton.setText("已评论");
            adviceButton.setTextColor(adapter.context.getResources().getColor(R.color.text_color_grey));
        } else {
            adviceButton.setText("去评论");
            adviceButton.setTextColor(adapter.context.getResources().getColor(R.color.red_bg));

        }
        // The listener keeps only this holder, so the position it reports is the one current at
        // tap time.
        listenButton.setOnClickListener(new VoiceClickListener(this));

        // play state 2 animates the voice button, 1 shows the loading spinner
        AnimationDrawable drawable = (AnimationDrawable) listenButton.getBackground();
        // Play state 2 starts the frame animation; every other state stops it and puts back a
        // fresh animation background.
        if (myAsk.getPlayState() == 2) {
            drawable.start();
        } else {
            // The cast above needs an AnimationDrawable background. Setting the animation resource
            // last keeps that true the next time this recycled row is bound.
            drawable.stop();
            listenButton.setBackgroundResource(R.drawable.ask);
            listenButton.setBackgroundResource(R.anim.anim_ask_say_click);
        }
        // Checked separately from the animation, so state 1 shows the spinner while the animation
        // stays stopped.
        if (myAsk.getPlayState() == 1) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the
            // spinner shows.
            progressBar.setVisibility(View.INVISIBLE);
        }

        // An empty listen count marks the ask "待回答". The voice area, the count and the comment
        // button are hidden.
        if (TextUtils.isEmpty(adapter.asks.get(position).getListen_count())) {
            voiceLayout.setVisibility(View.GONE);
            listenCount.setVisibility(View.GONE);
            state.setText("待回答");
            adviceButton.setVisibility(View.GONE);
        } else {
            state.setText("已回答");
            adviceButton.setVisibility(View.VISIBLE);
            listenCount.setVisibility(View.VISIBLE);
            // For example, a listen count of "3" shows as "3人偷偷听".
            listenCount.setText(adapter.asks.get(position).getListen_count() + "人偷偷听");
            voiceLayout.setVisibility(View.VISIBLE);
        }
        // Tapping opens the comment screen only while the item has no content.
        adviceButton.setOnClickListener(new DiscussClickListener(this));
    }
}
