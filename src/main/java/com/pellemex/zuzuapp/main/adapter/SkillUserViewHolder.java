/*
 * Caches the views of one skill-user row and fills them from a SkillUserBean in bind. The
 * constructor looks up every child view once. bind chooses an avatar URL, sets the badge, gender,
 * text and rating views, and then shows up to three of the user's images. All loads go through
 * Glide with the adapter's context, and the avatar also uses the adapter's shared transform
 * helper.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.main.domain.ImageBean;
import com.pellemex.zuzuapp.main.bean.SkillUserBean;

import java.util.List;

class SkillUserViewHolder {

	private ImageView avatar;
	private ImageView level;
	private TextView age;
	private TextView auth;
	private TextView nickname;
	private View genderView;
	private ImageView gender;
	private View imagesLayout;
	private ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private TextView skill;
	private TextView price;
	private TextView orderCount;
	private RatingBar credit;
	final SkillUserAdapter adapter;

	public SkillUserViewHolder(SkillUserAdapter skilluseradapter, View view) {
		adapter = skilluseradapter;
		avatar = (ImageView) view.findViewById(R.id.skilluser_item_avatar);
		level = (ImageView) view.findViewById(R.id.skilluser_item_level);
		gender = (ImageView) view.findViewById(R.id.skilluser_item_gender);
		image1 = (ImageView) view.findViewById(R.id.skilluser_item_img1);
		image2 = (ImageView) view.findViewById(R.id.skilluser_item_img2);
		image3 = (ImageView) view.findViewById(R.id.skilluser_item_img3);
		skill = (TextView) view.findViewById(R.id.skilluser_item_skill);
		price = (TextView) view.findViewById(R.id.skilluser_item_price);
		orderCount = (TextView) view.findViewById(R.id.skilluser_item_ordercount);
		age = (TextView) view.findViewById(R.id.skilluser_item_age);
		auth = (TextView) view.findViewById(R.id.skilluser_item_auth);
		nickname = (TextView) view.findViewById(R.id.skilluser_item_nickname);
		genderView = view.findViewById(R.id.skilluser_item_view_gender);
		imagesLayout = view.findViewById(R.id.skilluser_item_view_img);
		credit = (RatingBar) view.findViewById(R.id.skilluser_item_credit);
	}

	/**
	 * 绑定数据
	 * 
	 * @param skilluserbean
	 */
	public void bind(SkillUserBean skilluserbean) {
		// The avatar URL stays empty without a head photo. A head photo ending in
		// "defalutHeader.png" is swapped for the user's first image, but only if the image list
		// has at least one entry. Otherwise the default-header URL is kept as it is.
		String s = "";
		List<ImageBean> images = skilluserbean.getImages();
		if (!TextUtils.isEmpty(skilluserbean.getHeadPhotoUrl())) {
			s = skilluserbean.getHeadPhotoUrl();
			if (s.endsWith("defalutHeader.png") && images != null
					&& images.size() > 0)
				s = images.get(0).getImage();
		}
		// A fixed suffix is appended. The avatar is loaded as a bitmap, transformed by the
		// adapter's helper and center-cropped, and a failed load shows index_img_default.
		Glide.with(adapter.context).load((new StringBuilder()).append(s).append("@!p160").toString()).asBitmap().error(R.drawable.index_img_default).transform(adapter.helper).centerCrop().into(avatar);
		// Level 3 gets the v3 badge and a fixed auth text. Every other level gets the v1 badge and
		// an empty auth text, clearing what a recycled row may show.
		if (skilluserbean.getLevel() == 3) {
			level.setImageResource(R.drawable.homepage_level_v3);
			auth.setText("(身份已验证)");
		} else {
			level.setImageResource(R.drawable.homepage_level_v1);
			auth.setText("");
		}
		// Gender 1 selects the girl icon and background. Any other value, 0 included, selects the
		// boy ones.
		if (skilluserbean.getGender() == 1) {
			gender.setImageResource(R.drawable.girl_white);
			genderView.setBackgroundResource(R.drawable.personal_preview_girl);
		} else {
			gender.setImageResource(R.drawable.boy_white);
			genderView.setBackgroundResource(R.drawable.personal_preview_boy);
		}
		skill.setText(skilluserbean.getSkill());
		// Float division keeps the fraction. For example, 1250 shows as "12.5" followed by the
		// price type, and 1200 shows as "12.0".
		price.setText((new StringBuilder())
				.append(skilluserbean.getPrice() / 100F)
				.append(skilluserbean.getPriceType()).toString());
		orderCount.setText((new StringBuilder()).append("已成交").append(skilluserbean.getChengjiao()).append("单").toString());
		age.setText((new StringBuilder()).append(skilluserbean.getAge()).toString());
		nickname.setText(skilluserbean.getNickname());
		credit.setRating(skilluserbean.getScore());
		// With no images, the whole strip is GONE. Otherwise the first slot always loads, and
		// slots two and three load only if the list has that many entries. Missing slots become
		// INVISIBLE rather than GONE, so they keep their layout space. For example, two images
		// fill slots one and two and hide slot three. Visibility is reset on every bind, so a
		// recycled row never shows stale thumbnails.
		if (images == null || images.size() == 0) {
			imagesLayout.setVisibility(View.GONE);
		} else {
			imagesLayout.setVisibility(View.VISIBLE);
			Glide.with(adapter.context).load((new StringBuilder()).append(images.get(0).getImage()).append("@!p160").toString()).error(R.drawable.index_img_default).centerCrop().into(image1);
			if (images.size() > 1) {
				image2.setVisibility(View.VISIBLE);
				Glide.with(adapter.context).load((new StringBuilder()).append(images.get(1).getImage()).append("@!p160").toString()).error(R.drawable.index_img_default).centerCrop().into(image2);
			} else {
				image2.setVisibility(View.INVISIBLE);
			}
			if (images.size() > 2) {
				image3.setVisibility(View.VISIBLE);
				Glide.with(adapter.context).load((new StringBuilder()).append(images.get(2).getImage()).append("@!p160").toString()).error(R.drawable.index_img_default).centerCrop().into(image3);
			} else {
				image3.setVisibility(View.INVISIBLE);
			}
		}
	}
}
