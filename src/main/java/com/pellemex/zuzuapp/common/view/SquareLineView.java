package com.pellemex.zuzuapp.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.weiyao.zuzuapp.R;

/**
 * ViewPager下面的滑动线：one segment per page, moved by SquarePageChangeListener.
 */
public class SquareLineView extends View {

	/** 线的左边 */
	float indicatorX;
	/** 第0页时线的左边 */
	float startX = 0;
	/** 每页的宽度 */
	float itemWidth;
	private int pageCount = 1;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SquareLineView(Context context) {
		super(context);
	}

	public SquareLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
			pageCount = viewPager.getAdapter().getCount();
		}
		itemWidth = getWidth() / (float) pageCount;
		indicatorX = startX + viewPager.getCurrentItem() * itemWidth;
		viewPager.addOnPageChangeListener(new SquarePageChangeListener(this));
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float page = itemWidth == 0 ? 0 : (indicatorX - startX) / itemWidth;
		itemWidth = w / (float) pageCount;
		indicatorX = startX + page * itemWidth;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(getResources().getColor(R.color.color_text_recommend_select));
		canvas.drawRect(indicatorX, 0, indicatorX + itemWidth, getHeight(), paint);
	}
}
