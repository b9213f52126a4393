/*
 * Fills one recycled item_layout_ask row from a MyAskBean for PersonAskAnswerAdapter and attaches
 * the row's two click listeners. The adapter must call setPosition before bind, because parts of
 * bind and both listeners look the row up in adapter.asks by the stored position rather than using
 * the bean argument. The bean's voice, content, play state and listen count decide which widgets
 * show and how the comment button looks.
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
 * Binds rows of the answer list. Unlike PersonAskViewHolder, it hides state and price and bases the
 * comment button on whether a voice exists.
 */
class AnswerViewHolder {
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
     * Index of the row last bound; the listeners read it at click time, so a recycled holder
     * always acts on its current row.
     */
    int position;
    final PersonAskAnswerAdapter adapter;

    public AnswerViewHolder(PersonAskAnswerAdapter adapter, View convertView) {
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


    public void bind(MyAskBean myPaizhaoAsk) {


        time.setText(myPaizhaoAsk.getAsk_time());
        state.setVisibility(View.GONE);
        price.setVisibility(View.GONE);
        com.bumptech.glide.Glide.with(adapter.context).load(myPaizhaoAsk.getHeadPhotoUrl()).transform(adapter.circleTransform).error(R.drawable.mine_logo_big).into(headImage);
        com.bumptech.glide.Glide.with(adapter.context).load(myPaizhaoAsk.getUser().getHeadPhotoUrl()).transform(adapter.circleTransform).error(R.drawable.mine_logo_big).into(askHead);
        // Listen price divided by 100 as a float, e.g. 150 gives "￥1.5"; the price view is already
        // GONE above, so this text is not displayed.
        float v = myPaizhaoAsk.getListen_price();
        price.setText("￥" + v / 100);
        nickname.setText(myPaizhaoAsk.getNickname());
        content.setText(myPaizhaoAsk.getQuestion());
        // With no voice, the listen button shows the price and the comment button is hidden.
        if (TextUtils.isEmpty(adapter.asks.get(position).getVoice())) {
            // Divides in the getter's own numeric type, without the float widening used for the
            // price text.
            listenButton.setText(myPaizhaoAsk.getListen_price() / 100 + "元偷偷听");
            adviceButton.setVisibility(View.GONE);
        } else {
            listenButton.setText("");
            adviceButton.setVisibility(View.VISIBLE);

            // Empty content means the answer has no comment yet, which gives a red, clickable
            // "去评论"; otherwise the button shows a grey "已评论". AnswerDiscussClickListener re-checks
            // content, so a tap on a commented row starts nothing.
            if (TextUtils.isEmpty(adapter.asks.get(position).getContent())) {
                adviceButton.setClickable(true);
                adviceButton.setText("去评论");
                adviceButton.setTextColor(adapter.context.getResources().getColor(R.color.red_bg));
            } else {
                adviceButton.setText("已评论");
                adviceButton.setClickable(false);
                adviceButton.setTextColor(adapter.context.getResources().getColor(R.color.text_color_grey));
            }

        }

        listenButton.setOnClickListener(new AnswerVoiceClickListener(this));
        // play state 2 animates the voice button, 1 shows the loading spinner
        AnimationDrawable drawable = (AnimationDrawable) listenButton.getBackground();

        if (myPaizhaoAsk.getPlayState() == 2) {
            drawable.start();
        } else {
            drawable.stop();
            // Replaced at once by the next line, which leaves a fresh, stopped animation as the
            // background.
            listenButton.setBackgroundResource(R.drawable.ask);
            listenButton.setBackgroundResource(R.anim.anim_ask_say_click);

        }

        if (myPaizhaoAsk.getPlayState() == 1) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }

        // An empty listen count hides the voice area and the count, and turns the comment button
        // red, overriding any grey set above. The state text changes too, but the state view stays
        // hidden.
        if (TextUtils.isEmpty(adapter.asks.get(position).getListen_count())) {
            voiceLayout.setVisibility(View.GONE);
            listenCount.setVisibility(View.GONE);
            adviceButton.setTextColor(adapter.context.getResources().getColor(R.color.red_bg));
            state.setText("待回答");
        } else {
            state.setText("已回答");
            listenCount.setVisibility(View.VISIBLE);
            listenCount.setText(adapter.asks.get(position).getListen_count() + "人偷偷听");
            voiceLayout.setVisibility(View.VISIBLE);
        }
        adviceButton.setOnClickListener(new AnswerDiscussClickListener(this));
    }


}
