/*
 * Profile menu row with an icon, a title, operator text, a description, an arrow and a divider,
 * set up from XML attributes. The one- and two-argument constructors inflate the layout; the
 * attribute constructor also applies colour and visibility, and setOperator and setLeftIcon update
 * the row later.
 */
package com.pellemex.zuzuapp.personal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class PersonlItemView extends RelativeLayout{
	private TextView titleText,operatorText,descText;
	private ImageView leftIcon,arrowIcon;
	private View lineView;
	
	public PersonlItemView(Context context) {
		super(context, null, 0);
		initView(context);
	}
	public PersonlItemView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		initView(context);
		titleText.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
		operatorText.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "operator"));
		// The color attribute holds a colour resource id, which is resolved here; without it the
		// operator text uses text_color_grey.
		operatorText.setTextColor(context.getResources().getColor(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "color", R.color.text_color_grey)));
		leftIcon.setImageResource(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "image", R.drawable.ic_launcher));
		descText.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "content"));
		boolean flag = attrs.getAttributeBooleanValue(
				"http://schemas.android.com/apk/res-auto", "flag", true);
		boolean isNeed = attrs.getAttributeBooleanValue(
				"http://schemas.android.com/apk/res-auto", "isneed", true);
		// flag (default true) shows the arrow and false hides it but keeps its space, while isneed
		// false removes the divider entirely.
		if(flag){
			arrowIcon.setVisibility(View.VISIBLE);
		}else{
			arrowIcon.setVisibility(View.INVISIBLE);
		}
		if(isNeed){
			lineView.setVisibility(View.VISIBLE);
		}else{
			lineView.setVisibility(View.GONE);
		}
	}
	private void initView(Context context) {
		View.inflate(context, R.layout.layout_person_item, this);
		titleText = (TextView) findViewById(R.id.tv_personal_what);
		operatorText = (TextView) findViewById(R.id.tv_personal_raw);
		leftIcon = (ImageView) findViewById(R.id.iv_personal_left_icon);
		descText = (TextView) findViewById(R.id.tv_personal_desc);
		arrowIcon = (ImageView) findViewById(R.id.iv_personl_item_arraw);
		lineView = findViewById(R.id.view_line);
	}
	public PersonlItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Returns the operator text trimmed, so " 3 " becomes "3".
	 */
	public String getOperator(){
		return operatorText.getText().toString().trim();
	}
	
	public void setLeftIcon(int resourseId){
		leftIcon.setImageResource(resourseId);
	}
	public void setOperator(String text){
		// A null text is ignored, so the previous operator value stays on screen.
		if(text != null){
			this.operatorText.setText(text);
		}
	}
}
