/*
 * Adapts a list of NMeetBean to rows of item_rentorder_layout, reusing recycled rows through a
 * MeetViewHolder kept in the view tag. Each row shows the person's head image, nickname, gender
 * badge and age, creation time, skill, amount and reservation, a status icon, and a chat button
 * wired to MeetChatClickListener. It also shows a mark whose visibility depends on the type passed
 * to the constructor.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.personal.domain.NMeetBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MeetAdapter extends BaseAdapter {

	Context context;
	List<NMeetBean> meets;
	private CircleCropTransformation helper;
	/**
	 * Set by the constructor; -1 hides the mark on each row and 1 shows it.
	 */
	private int type = -1;

	public MeetAdapter(List<NMeetBean> meets, Context context, int type) {
		super();
		this.context = context;
		this.meets = meets;
		helper = new CircleCropTransformation(this.context);
		this.type = type;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view never asks for getView or getItem,
		// which index meets without a null check.
		return meets == null ? 0 : meets.size();
	}

	@Override
	public Object getItem(int arg0) {
		return meets.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		MeetViewHolder margeHolder = null;
		// The first use of a row inflates the layout and looks up each child once; a recycled row
		// gets the same holder back from its tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.item_rentorder_layout, null);
			margeHolder = new MeetViewHolder(this);
			margeHolder.chatButton = (ImageView) view
					.findViewById(R.id.iv_chat);
			margeHolder.createTime = (TextView) view
					.findViewById(R.id.tv_create_time);
			margeHolder.statusImage = (ImageView) view
					.findViewById(R.id.order_status_img_status);

			margeHolder.headImage = (ImageView) view
					.findViewById(R.id.iv_buiness_head);
			margeHolder.nickname = (TextView) view
					.findViewById(R.id.tv_marks_nickname);

			margeHolder.genderView = view
					.findViewById(R.id.order_item_view_gender);

			margeHolder.genderImage = (ImageView) view
					.findViewById(R.id.order_item_img_gender);

			margeHolder.age = (TextView) view
					.findViewById(R.id.order_item_text_age);

			margeHolder.order = (TextView) view.findViewById(R.id.tv_order);

			margeHolder.salary = (TextView) view.findViewById(R.id.tv_salry);
			margeHolder.orderTime = (TextView) view
					.findViewById(R.id.tv_order_time);
			
			margeHolder.meetMark=(ImageView)view.findViewById(R.id.iv_ishemeetme);
			view.setTag(margeHolder);
		} else {
			margeHolder = (MeetViewHolder) view.getTag();
		}

		NMeetBean bean = meets.get(position);
		com.bumptech.glide.Glide.with(context).load(bean.getHeadPhotoUrl())
				.error(R.drawable.index_img_default)
				.transform(helper).centerCrop()
				.into(margeHolder.headImage);

		margeHolder.nickname.setText(bean.getNickname());
		// Gender 1 picks the girl background and icon; any other value, including 0, picks the boy
		// ones.
		if (bean.getGender() == 1) {
			margeHolder.genderView
					.setBackgroundResource(R.drawable.personal_preview_girl);
			margeHolder.genderImage.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.girl_white));

		} else {
			margeHolder.genderView
					.setBackgroundResource(R.drawable.personal_preview_boy);
			margeHolder.genderImage.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.boy_white));
		}
		// Appending an empty string turns the int into text; TextView.setText(int) would treat the
		// number as a string resource id.
		margeHolder.age.setText(bean.getAge() + "");
		// createTime is read as milliseconds since the epoch and formatted as month and day with
		// the 月 and 日 markers, then hours and minutes, in the device's default time zone and
		// locale.
		margeHolder.createTime.setText(new SimpleDateFormat("MM月dd日 HH:mm")
				.format(new Date(bean.getCreateTime())));
		margeHolder.order.setText(bean.getSkill());
		// The amount divided by 100 as a float; for example, 1999 shows as 19.99元.
		margeHolder.salary.setText(bean.getPay_money() / 100F + "元");
		margeHolder.orderTime.setText(bean.getReservationdate() + " "
				+ bean.getReservationtime());
		int status = bean.getStatus();
		// Maps each of the nine known status codes to its icon; any other code sets no image, so a
		// recycled row keeps the icon it showed before.
		switch (status) {
		case 0:
			margeHolder.statusImage.setImageResource(R.drawable.icon_nothandle);
			break;
		case 1:
			margeHolder.statusImage
					.setImageResource(R.drawable.icon_alreadyagree);
			break;
		case 2:
			margeHolder.statusImage.setImageResource(R.drawable.icon_refused);
			break;
		case -1:
			margeHolder.statusImage
					.setImageResource(R.drawable.icon_waitpayment);
			break;
		case 3:
			margeHolder.statusImage.setImageResource(R.drawable.icon_canceled);
			break;
		case 4:
			margeHolder.statusImage.setImageResource(R.drawable.icon_completed);
			break;
		case -2:
			margeHolder.statusImage
					.setImageResource(R.drawable.icon_applyrefund);
			break;
		case -3:
			margeHolder.statusImage
					.setImageResource(R.drawable.icon_refuserefund);
			break;
		case 10:
			margeHolder.statusImage
					.setImageResource(R.drawable.icon_applyarbitration);
			break;
		}
		// The chat button is visible only when a chat id exists, but the listener is attached
		// either way; MeetChatClickListener checks the id again.
		if (TextUtils.isEmpty(meets.get(position).getPersonChatId())) {
			margeHolder.chatButton.setVisibility(View.GONE);

		} else {
			margeHolder.chatButton.setVisibility(View.VISIBLE);
		}
		margeHolder.chatButton
				.setOnClickListener(new MeetChatClickListener(this, position));
		
		// Type values other than -1 and 1 leave the mark's visibility as the recycled row last had
		// it.
		switch (type) {
		case -1:
			margeHolder.meetMark.setVisibility(View.GONE);
			break;
		case 1:
			margeHolder.meetMark.setVisibility(View.VISIBLE);
			break;
		}
		return view;
	}
}
