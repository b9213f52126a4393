/*
 * Hosts one chat screen. onCreate reads the "chatId" extra, records the live activity in the
 * static instance field until onDestroy, and adds a ChatFragment built from the same extras to the
 * container. The back button goes to the fragment first, and the main screen is then started if
 * this is the only activity in the task. A new intent for a different chat finishes this activity
 * and relaunches it.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.util.EasyUtils;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.main.MainActivity;

/**
 * 聊天页面
 * 
 */
public class ChatActivity extends EaseBaseActivity {

	String chatId;
	private EaseChatFragment chatFragment;
	private final String logTag = "ChatActivity";
	public static ChatActivity instance;

	/*
	 * （非 Javadoc）
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		chatFragment.onBackPressed();
		if (EasyUtils.isSingleActivity(this)) {
			startActivity(new Intent(this, MainActivity.class));
		}
	}

	/*
	 * （非 Javadoc）
	 * 
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_chat);
		instance=this;
		// The intent must carry extras; getExtras() is dereferenced directly, so a launch without
		// any extras fails here.
		chatId=getIntent().getExtras().getString("chatId");
		Log.e(logTag, "chatid-->"+chatId);
		chatFragment = new ChatFragment();

		// The whole extras bundle is passed on, so whatever the base fragment reads from its
		// arguments comes from this intent.
		chatFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, chatFragment).commit();
	}

	/*
	 * （非 Javadoc）
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance=null;
	}

	/*
	 * （非 Javadoc）
	 * @see android.app.Activity#onNewIntent(android.content.Intent)
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		String newChatId = intent.getStringExtra("chatId");
		// Same conversation: keep the current screen. Different id: finish and restart with the
		// new intent, so a fresh fragment is built with its arguments.
		if(chatId.equals(newChatId))
			super.onNewIntent(intent);
		else{
			finish();
			startActivity(intent);
		}
	}
	
}
