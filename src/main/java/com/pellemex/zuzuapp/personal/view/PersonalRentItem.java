/*
 * Rent price row with an icon, a label, a price input and a unit field, set up from XML
 * attributes. initView inflates and looks up the views, then the attribute constructor applies the
 * label, hints, visibility and enabled state. A click on the unit field goes through
 * RentClickListener, which calls choseCallback when one has been assigned; getPrice and getUnit
 * read the entered values back.
 */
package com.pellemex.zuzuapp.personal.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class PersonalRentItem extends RelativeLayout {
	private ImageView leftIcon;
	private TextView leftLabel;
	private EditText priceInput;
	private EditText priceUnitInput;
	private TextView priceLine;
	/**
	 * RentClickListener reads this on every unit click, and a null value means the click does
	 * nothing; this class has no setter for it.
	 */
	ChoseCallback choseCallback;

	public PersonalRentItem(Context context) {
		super(context);
	}

	public PersonalRentItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		leftLabel.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
		priceInput.setHint(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto",
				"content"));
		leftIcon.setImageResource(attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "image", R.drawable.ic_launcher));
		priceUnitInput.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto","operator"));
		// Defaults: flag true keeps the price input enabled, isneed true shows the price line, and
		// iskeyboard false disables the unit input.
		boolean flag = attrs.getAttributeBooleanValue(
				"http://schemas.android.com/apk/res-auto", "flag", true);
		boolean isNeed = attrs.getAttributeBooleanValue(
				"http://schemas.android.com/apk/res-auto", "isneed", true);
		boolean isKeyboard = attrs.getAttributeBooleanValue(
				"http://schemas.android.com/apk/res-auto", "iskeyboard", false);
		priceUnitInput.setHint(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto",
				"tableName"));
		setPriceEnabled(flag);
		if (isNeed) {
			priceLine.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the line's space, so the row layout does not shift.
			priceLine.setVisibility(View.INVISIBLE);
		}
		// 是否弹出键盘
		if (isKeyboard) {
			priceUnitInput.setEnabled(true);
		} else {
			priceUnitInput.setEnabled(false);
		}
	}

	private void initView(Context context) {
		View.inflate(context, R.layout.item_rent_chose_layout, this);
		leftIcon = (ImageView) findViewById(R.id.iv_rent_left);
		leftLabel = (TextView) findViewById(R.id.tv_rent_left);
		priceInput = (EditText) findViewById(R.id.et_rent_price);
		priceUnitInput = (EditText) findViewById(R.id.tv_rent_price_unit);
		priceLine = (TextView) findViewById(R.id.tv_rent_price_line);
		// The listener keeps a reference to this item and reads choseCallback at click time, so a
		// callback assigned after construction is still used.
		priceUnitInput.setOnClickListener(new RentClickListener(this));
		
	}

	public String getPrice() {
		// Returns the trimmed price text: " 12.5 " gives "12.5", and input of only spaces gives
		// "".
		if(!TextUtils.isEmpty(priceInput.getText().toString().trim())){
			return priceInput.getText().toString().trim();
		}else{
			return "";
		}
	}
	public void setInputMode(int mode){
		switch (mode) {
		// Mode 1 allows decimal numbers; any mode other than 1, 2 or 3 changes nothing.
		case 1:
			priceInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
			//输入框设置成这个，输入的内容只能是数字，下面可以点击完成
			break;
		case 2:
			priceInput.setInputType(InputType.TYPE_CLASS_PHONE);
			priceInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) }); 
		// Mode 3 limits the input to the digits 0-9 and caps it at 11 characters.
		case 3:
			priceInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			priceInput.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
			priceInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) }); 
		default:
			break;
		}
	}
	public void setPrice(String text) {
		priceInput.setText(text);
	}
	public void setPriceEnabled(boolean flag){
		priceInput.setEnabled(flag);
	}

	public String getUnit() {
		return priceUnitInput.getText().toString().trim();
	}
	//设置最大输入长度
	public void setMaxLength(int maxlength){
		// setFilters replaces the whole filter array, so this drops any length cap set earlier by
		// setInputMode.
		priceInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxlength),});
	}
	public void setUnit(String text) {
		priceUnitInput.setText(text);
	}
	public void setIconVisible(boolean flag){
		if(flag){
			leftIcon.setVisibility(View.VISIBLE);
		}else{
			// GONE, unlike INVISIBLE, frees the icon's space in the layout.
			leftIcon.setVisibility(View.GONE);
		}
	}
}
