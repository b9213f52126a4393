/*
 * Shows a small menu for a long-pressed message passed in the "message" extra, with a layout
 * chosen by message type. The pick goes back to ChatFragment only through the result code: 1 copy,
 * 2 delete, 3 forward. The action methods take a View, the shape used for onClick handlers
 * declared in layouts.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.weiyao.zuzuapp.R;

/**
 * 长按消息后出来的dialog
 * 
 */
public class ContextMenuActivity extends EaseBaseActivity {
	/*
	 * （非 Javadoc）
	 * 
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present; message.getType() is called without a null check.
		EMMessage message = getIntent().getParcelableExtra("message");
		switch (message.getType()) {
		case LOCATION: // 位置消息
			setContentView(R.layout.em_context_menu_for_location);
			break;
		case IMAGE: // 图片消息
			setContentView(R.layout.em_context_menu_for_image);
			break;
		case VOICE: // 语音消息
			setContentView(R.layout.em_context_menu_for_voice);
			break;
		case VIDEO: // 视频消息
			setContentView(R.layout.em_context_menu_for_video);
			break;
		case TXT: // 文本消息
			// Voice and video call records reuse the location layout. Big expression messages
			// reuse the image layout. Only plain text gets the text menu.
			if (message.getBooleanAttribute("is_video_call", false)
					|| message.getBooleanAttribute("is_voice_call", false)) {
				setContentView(R.layout.em_context_menu_for_location);
			} else if (message.getBooleanAttribute(
					"em_is_big_expression", false)) {
				setContentView(R.layout.em_context_menu_for_image); // 大表情消息
			} else {
				// 普通消息长按
				setContentView(R.layout.em_context_menu_for_text);
			}
			break;
		case FILE: // 一般文件消息
			// File messages also reuse the location layout.
			setContentView(R.layout.em_context_menu_for_location);
			break;
		// Any other type sets no layout, so nothing is shown until a touch closes the activity.
		default:
			break;
		}

	}

	/**
	 * 删除消息
	 * 
	 * @param view
	 */
	public void delete(View view) {
		setResult(2);
		finish();
	}

	/**
	 * 复制消息
	 * 
	 * @param view
	 */
	public void copy(View view) {
		setResult(1);
		finish();
	}

	/**
	 * 转发消息
	 * 
	 * @param view
	 */
	public void forward(View view) {
		setResult(3);
		finish();
	}

	/*
	 * （非 Javadoc）android.app.Activity#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity closes it without setting a result, so the caller
		// sees the default canceled code and none of cases 1–3.
		finish();
		return true;
	}

}
