package com.pellemex.zuzuapp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

/**
 * 图标加文字的按钮（底部导航、详情页操作）。Icon and label come from the res-auto attributes
 * "image" (a drawable, may be a selector) and "title" (literal text).
 * 选中状态 is the view's selected state; setActive marks the activated state (e.g. logged in).
 */
public class TableView extends LinearLayout {

	private ImageView iconView;
	private TextView labelText;

	public TableView(Context context) {
		this(context, null);
	}

	public TableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		iconView = new ImageView(context);
		iconView.setDuplicateParentStateEnabled(true);
		addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		labelText = new TextView(context);
		labelText.setGravity(Gravity.CENTER);
		labelText.setDuplicateParentStateEnabled(true);
		addView(labelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		if (attrs != null) {
			int image = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "image", 0);
			if (image != 0) {
				iconView.setImageResource(image);
			}
			labelText.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
		}
		showState();
	}

	public void setLabel(String label) {
		labelText.setText(label);
	}

	public void setText(String text) {
		labelText.setText(text);
	}

	public void setValue(String value) {
		labelText.setText(value);
	}

	/** 设为选中状态 */
	public void setInactive() {
		setSelected(true);
		showState();
	}

	/** 设为未选中状态 */
	public void cancel() {
		setSelected(false);
		showState();
	}

	public void setActive(boolean active) {
		setActivated(active);
		showState();
	}

	private void showState() {
		labelText.setTextColor(getResources().getColor(isSelected()
				? R.color.color_text_recommend_select : R.color.color_text_recommend_normal));
	}
}
