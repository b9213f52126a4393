/*
 * Two-column preview row: it inflates a left/right text layout, fills the left side from the title
 * attribute and the right side from the content attribute, and lets callers replace the right text
 * later.
 */
package com.pellemex.zuzuapp.personal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class PersonalMessageShare extends LinearLayout{
	private TextView leftText;
	private TextView rightText;
	public PersonalMessageShare(Context context){
		super(context);
		initView(context);
	}
	public PersonalMessageShare(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		leftText.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
		rightText.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto","content"));
		
	}
	private void initView(Context context) {
		View.inflate(context, R.layout.personal_message_previewitem,this);
		leftText = (TextView) findViewById(R.id.personal_preview_left);
		rightText = (TextView) findViewById(R.id.personal_preview_right);
	}
	/**
	 * Replaces only the right-hand text; the left label keeps its XML title.
	 */
	public void setRightText(String text) {
		rightText.setText(text);
	}

}
