package com.pellemex.zuzuapp.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pellemex.zuzuapp.common.utils.StringCallback;

/**
 * A–Z（和#）索引条。Touching a letter reports it to the listener and shows it in the dialog view
 * until the finger is lifted.
 */
public class SideBar extends View {

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private TextCallback letterListener;
	private StringCallback touchingListener;
	private TextView dialogView;
	/** -1: nothing touched */
	private int choose = -1;
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDialogView(TextView dialogView) {
		this.dialogView = dialogView;
	}

	public void setTextView(TextView dialogView) {
		this.dialogView = dialogView;
	}

	public void setOnLetterChangedListener(TextCallback listener) {
		this.letterListener = listener;
	}

	public void setOnTouchingLetterChangedListener(StringCallback listener) {
		this.touchingListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		float itemHeight = height / (float) LETTERS.length;
		paint.setAntiAlias(true);
		paint.setTextSize(Math.min(itemHeight * 0.8f, 14 * getResources().getDisplayMetrics().density));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
			float x = width / 2f - paint.measureText(LETTERS[i]) / 2;
			float y = itemHeight * i + itemHeight;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (dialogView != null) {
				dialogView.setVisibility(View.INVISIBLE);
			}
			invalidate();
			return true;
		}
		if (index != choose && index >= 0 && index < LETTERS.length) {
			choose = index;
			if (letterListener != null) {
				letterListener.onTextChosen(LETTERS[index]);
			}
			if (touchingListener != null) {
				touchingListener.onResult(LETTERS[index]);
			}
			if (dialogView != null) {
				dialogView.setText(LETTERS[index]);
				dialogView.setVisibility(View.VISIBLE);
			}
			invalidate();
		}
		return true;
	}
}
