/*
 * Settings row with a title, a content field, an arrow, an optional description and a divider, set
 * up from XML attributes. When the row is not editable, showArrow turns on interceptTouch, so
 * onInterceptTouchEvent takes ACTION_DOWN away from the children and the whole row handles the
 * tap.
 */
package com.pellemex.zuzuapp.personal.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class PersonalSettingItem extends LinearLayout {
	private TextView titleView;
	private EditText contentInput;
	private ImageView arrowIcon;
	private TextView descText;
	private View lineView;
	private RelativeLayout rootLayout;
	/**
	 * Only showArrow sets this; nothing in this class clears it, hideArrow included.
	 */
	private boolean interceptTouch = false;
	private int maxLength;

	public PersonalSettingItem(Context context) {
		super(context);
		initView(context);
	}

	public PersonalSettingItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		boolean editable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto",
				"editable", true);
		boolean flag = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto",
				"flag", false);
		boolean showLine = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto",
				"showline", false);
		titleView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
		contentInput.setHint(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto",
				"content"));
		// Reads the maxlenght attribute, default 50, and caps the content input at that many
		// characters.
		maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "maxlenght", 50);
		contentInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		// A non-editable row cannot focus its input; after the next two lines the arrow is visible
		// and touch interception is on.
		if (!editable) {
			contentInput.setFocusable(false);
			arrowIcon.setVisibility(View.GONE);
			showArrow();
		}
		if(showLine){
			lineView.setVisibility(View.VISIBLE);
		}
		// flag makes a read-only white row with the arrow hidden but its space kept and the input
		// unfocusable; if editable is also false, interception stays on from showArrow.
		if (flag) {
			hideArrow();
			contentInput.setFocusable(false);
			rootLayout.setBackgroundColor(getResources().getColor(R.color.white));
			
		}
	}

	private void initView(Context context) {
		View.inflate(context, R.layout.personal_item, this);
		titleView = (TextView) findViewById(R.id.personal_item_tv);
		contentInput = (EditText) findViewById(R.id.personal_item_et);
		arrowIcon = (ImageView) findViewById(R.id.personal_item_iv);
		descText = (TextView) findViewById(R.id.personal_item_tv_des);
		lineView = findViewById(R.id.personal_item_line);
		rootLayout = (RelativeLayout) findViewById(R.id.personal_item_rl);
	}

	// 获取输入框文本
	public String getText() {
		return contentInput.getText().toString();
	}

	// 设置文本
	public void setText(String str) {
		contentInput.setText(str);
	}

	// 显示箭头
	public void showArrow() {
		arrowIcon.setVisibility(View.VISIBLE);
		interceptTouch = true;
	}

	/**
	 * The first call reveals the description view and it then stays visible; passing null still
	 * leaves it shown.
	 */
	public void setDesc(String string) {
		descText.setVisibility(View.VISIBLE);
		descText.setText(string);
	}

	// 隐藏箭头
	public void hideArrow() {
		arrowIcon.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is claimed; once it is, the framework routes the rest of that gesture
		// to this view instead of to the input field.
		if (ev.getAction() == MotionEvent.ACTION_DOWN && interceptTouch) {
			return true;
		} else {
			return false;
		}
	}
}
