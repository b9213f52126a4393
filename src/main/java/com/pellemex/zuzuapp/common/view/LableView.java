package com.pellemex.zuzuapp.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标签：a TextView that also carries its label id.
 */
public class LableView extends TextView {

	/** 标签id */
	public int sid;

	public LableView(Context context) {
		super(context);
	}

	public LableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
