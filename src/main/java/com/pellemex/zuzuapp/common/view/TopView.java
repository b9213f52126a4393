package com.pellemex.zuzuapp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回，中间标题，右边操作文字。
 * The title and the operator text come from the res-auto attributes "title" and "operator"
 * (literal text); the operator shows only when it has text.
 */
public class TopView extends RelativeLayout {

	Context context;
	/** runs before the back button finishes the activity */
	CancelListener backListener;
	/** title click */
	ConfirmListener actionListener;
	/** right-hand operator click */
	CancelListener listener;

	private TextView backText, titleText, operatorText;

	public TopView(Context context) {
		this(context, null);
	}

	public TopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
		if (attrs != null) {
			titleText.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title"));
			setOperator(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "operator"));
		}
	}

	private void initView(Context context) {
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				getResources().getDisplayMetrics());
		backText = new TextView(context);
		backText.setText("返回");
		backText.setGravity(Gravity.CENTER_VERTICAL);
		backText.setPadding(padding, padding, padding, padding);
		LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backParams.addRule(ALIGN_PARENT_LEFT);
		backParams.addRule(CENTER_VERTICAL);
		addView(backText, backParams);

		titleText = new TextView(context);
		titleText.setTextSize(18);
		titleText.setSingleLine(true);
		titleText.setGravity(Gravity.CENTER);
		titleText.setPadding(padding, padding, padding, padding);
		LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.addRule(CENTER_IN_PARENT);
		addView(titleText, titleParams);

		operatorText = new TextView(context);
		operatorText.setGravity(Gravity.CENTER_VERTICAL);
		operatorText.setPadding(padding, padding, padding, padding);
		operatorText.setVisibility(GONE);
		LayoutParams operatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		operatorParams.addRule(ALIGN_PARENT_RIGHT);
		operatorParams.addRule(CENTER_VERTICAL);
		addView(operatorText, operatorParams);

		backText.setOnClickListener(new TopBackClickListener(this, context));
		titleText.setOnClickListener(new TopActionClickListener(this));
		operatorText.setOnClickListener(new TopOperatorClickListener(this));
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	private void setOperator(String operator) {
		operatorText.setText(operator);
		operatorText.setVisibility(operator == null || operator.length() == 0 ? GONE : VISIBLE);
	}

	public void setOnBackListener(CancelListener backListener) {
		this.backListener = backListener;
	}

	public void setConfirmListener(ConfirmListener actionListener) {
		this.actionListener = actionListener;
	}

	public void setListener(CancelListener listener) {
		this.listener = listener;
	}

	public void setCancelListener(CancelListener listener) {
		this.listener = listener;
	}

	public void setReportListener(CancelListener listener) {
		this.listener = listener;
	}

	public void setTopViewListener(CancelListener listener) {
		this.listener = listener;
	}
}
