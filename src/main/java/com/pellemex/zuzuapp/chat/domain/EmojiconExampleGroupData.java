/*
 * Builds once, on first request, a sample big-expression emoji group from stock Android drawables
 * and returns that same group object on every later call.
 */
package com.pellemex.zuzuapp.chat.domain;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 示例表情组：大表情，点击后作为一条消息发出
 */
public class EmojiconExampleGroupData {

	/**
	 * Each entry becomes one emoji in this order; position i gives the name suffix i+1 and the
	 * identity code em plus 1001+i, so the third icon is em1003.
	 */
	private static final int[] icons = new int[] { android.R.drawable.star_big_on,
			android.R.drawable.star_big_off, android.R.drawable.ic_dialog_info,
			android.R.drawable.ic_dialog_alert, android.R.drawable.ic_dialog_email,
			android.R.drawable.ic_menu_camera, android.R.drawable.ic_menu_gallery,
			android.R.drawable.ic_menu_compass };

	private static EaseEmojiconGroupEntity data;

	/**
	 * synchronized so two first calls cannot both build the group.
	 */
	public static synchronized EaseEmojiconGroupEntity getData() {
		if (data == null) {
			List<EaseEmojicon> emojicons = new ArrayList<EaseEmojicon>();
			for (int i = 0; i < icons.length; i++) {
				EaseEmojicon emojicon = new EaseEmojicon(icons[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
				emojicon.setName("示例" + (i + 1));
				emojicon.setIdentityCode("em" + (1001 + i));
				emojicons.add(emojicon);
			}
			// The group icon reuses the first emoji's drawable.
			data = new EaseEmojiconGroupEntity(android.R.drawable.star_big_on, emojicons);
		}
		return data;
	}
}
