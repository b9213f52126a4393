/*
 * Caches the views of one ask row and fills them from a MyAskBean, taking the context, image
 * transformation, ask list and listener from its MyAskAdapter. setPosition must run before bind,
 * because the click listeners read position when clicked and the listen count is looked up by
 * position. A row shows either a pending layout with an answer button or an answered layout with
 * the voice area and listen count.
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

class AskViewHolder {
	final MyAskAdapter adapter;
	public AskViewHolder(MyAskAdapter adapter, View view) {
		super();
		this.adapter = adapter;
		headImage = (ImageView) view.findViewById(R.id.iv_question_head);
		nickname = (TextView) view.findViewById(R.id.tv_nickname);
		price = (TextView) view.findViewById(R.id.tvprice);
		state = (TextView) view.findViewById(R.id.tv_ask_state);
		content = (TextView) view.findViewById(R.id.tv_content);
		time = (TextView) view.findViewById(R.id.tv_time);
		listenCount = (TextView) view.findViewById(R.id.tv_linsten_no);
		adviceButton = (TextView) view.findViewById(R.id.tv_go_advice);
		askHeadImage = (ImageView) view.findViewById(R.id.iv_ask_head);
		listenView = (TextView) view.findViewById(R.id.iv_ask_listen);
		voiceLayout = (RelativeLayout) view.findViewById(R.id.rl_ask_voice);
		progressBar = (ProgressBar) view.findViewById(R.id.ask_item_pro);

	}

	private ImageView headImage;
	private TextView nickname;
	private TextView price;
	private TextView state;
	private TextView content;
	/**
	 * Package-visible so the click listeners can read it at click time rather than when they were
	 * created.
	 */
	int position;
	private TextView time;
	private TextView listenCount;
	private TextView adviceButton;
	private ImageView askHeadImage;
	private TextView listenView;
	private RelativeLayout voiceLayout;
	private ProgressBar progressBar;

	public void setPosition(int position) {
		this.position = position;
	}

	public void bind(MyAskBean bean) {
		time.setText(bean.getAsk_time());
		com.bumptech.glide.Glide
				.with(adapter.context)
				.load(bean.getHeadPhotoUrl())
				.transform(adapter.helper)
				.error(R.drawable.mine_logo_big).into(headImage);

		com.bumptech.glide.Glide
				.with(adapter.context)
				.load(bean.getUser().getHeadPhotoUrl())
				.transform(adapter.helper)
				.error(R.drawable.mine_logo_big).into(askHeadImage);

		// The listen price divided by 100 as a float; for example, 250 shows as ￥2.5.
		price.setText("￥" + bean.getListen_price() / 100F);
		nickname.setText(bean.getNickname());
		content.setText(bean.getQuestion());
		listenView.setText("");
		listenView.setOnClickListener(new ListenClickListener(this));
		// The cast requires the view's current background to be an AnimationDrawable, or it throws
		// ClassCastException.
		AnimationDrawable background = (AnimationDrawable) listenView
				.getBackground();
		// Play state 2 runs the animation; any other state stops it and sets the background back
		// to anim_ask_say_click.
		if (bean.getPlayState() == 2) {
			background.start();
		} else {
			background.stop();
			listenView.setBackgroundResource(R.drawable.ask);
			listenView.setBackgroundResource(R.anim.anim_ask_say_click);
		}
		// Only play state 1 shows the progress bar; INVISIBLE keeps its space, so the row layout
		// does not shift.
		if (bean.getPlayState() == 1) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.INVISIBLE);

		}
		// An empty or null listen count marks the question as unanswered, which shows the red
		// answer button and hides the voice area and the count.
		if (TextUtils.isEmpty(bean.getListen_count())) {
			voiceLayout.setVisibility(View.GONE);
			adviceButton.setText("回答TA");
			adviceButton.setVisibility(View.VISIBLE);
			listenCount.setVisibility(View.GONE);
			adviceButton.setTextColor(adapter.context.getResources()
					.getColor(R.color.red_bg));
			adviceButton.setOnClickListener(new AnswerClickListener(this));
			state.setText("待回答");
		} else {
			state.setText("已回答");
			listenCount.setText(adapter.asks.get(position).getListen_count()
					+ "人偷偷听");
			adviceButton.setVisibility(View.GONE);
			listenCount.setVisibility(View.VISIBLE);
			voiceLayout.setVisibility(View.VISIBLE);
		}
	}
}
