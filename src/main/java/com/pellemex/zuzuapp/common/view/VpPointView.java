package com.pellemex.zuzuapp.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.weiyao.zuzuapp.R;

/**
 * ViewPager的圆点指示器。The pager may page endlessly: page n lights point n % pointCount.
 */
public class VpPointView extends View implements ViewPager.OnPageChangeListener {

	private int pointCount;
	private int current;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public VpPointView(Context context) {
		super(context);
	}

	public VpPointView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getPointCount() {
		return pointCount;
	}

	public void setPointCount(int pointCount) {
		this.pointCount = pointCount;
		current = 0;
		invalidate();
	}

	public void setViewPager(ViewPager viewPager) {
		viewPager.addOnPageChangeListener(this);
		if (pointCount > 0) {
			current = viewPager.getCurrentItem() % pointCount;
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pointCount == 0) {
			return;
		}
		float radius = 3 * getResources().getDisplayMetrics().density;
		float gap = 4 * radius;
		float startX = (getWidth() - gap * (pointCount - 1)) / 2f;
		for (int i = 0; i < pointCount; i++) {
			paint.setColor(getResources().getColor(i == current ? R.color.white : R.color.text_color_grey));
			canvas.drawCircle(startX + gap * i, getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (pointCount > 0) {
			current = position % pointCount;
			invalidate();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
