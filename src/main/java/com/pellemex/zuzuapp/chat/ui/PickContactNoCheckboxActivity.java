/*
 * Lists the entries of ChatManager's contact map with an alphabet sidebar and returns the tapped
 * contact's username as the "username" extra with RESULT_OK. onCreate creates the list, fills it
 * through loadContacts and hands that same object to the adapter. Subclasses override
 * onContactSelected to act on the pick instead of returning it.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.ChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 选择联系人页面
 * 
 */
public class PickContactNoCheckboxActivity extends EaseBaseActivity {

	private ListView listView;
	private EaseSidebar sidebar;
	protected EaseContactAdapter adapter;
	private List<EaseUser> contacts;

	/**
	 * 加载联系人列表
	 */
	private void loadContacts() {
		// Clearing first keeps a repeated load from listing contacts twice.
		contacts.clear();
		Map<String, EaseUser> users = ChatManager.getInstance()
				.getContactMap();
		for (Map.Entry<String, EaseUser> entry : users.entrySet()) {
			// Entries under these four fixed keys are left out; every other value in the map is
			// listed.
			if (!entry.getKey().equals("item_new_friends")
					&& !entry.getKey().equals("item_groups")
					&& !entry.getKey().equals("item_chatroom")
					&& !entry.getKey().equals("item_robots"))
				contacts.add(entry.getValue());
		}
		// 排序
		Collections.sort(contacts, new ContactNameComparator(this));

	}

	/*
	 * （非 Javadoc）
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_pick_contact_no_checkbox);
		listView = (ListView) findViewById(R.id.list);
		sidebar = (EaseSidebar) findViewById(R.id.sidebar);
		// The sidebar is bound to the list before the adapter is set, so its jumps refer to this
		// listView.
		sidebar.setListView(listView);
		contacts = new ArrayList<EaseUser>();
		loadContacts();
		adapter = new EaseContactAdapter(this, R.layout.ease_row_contact,
				contacts);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ContactItemClickListener(this));
	}
 
	protected void onContactSelected(int position) {
		// Position is an adapter index, so the username comes from the same sorted contacts list.
		setResult(
				RESULT_OK,
				new Intent().putExtra("username", adapter.getItem(position)
						.getUsername()));
		finish();
	}

	/**
	 * 返回
	 * 
	 * @param view
	 */
	@Override
	public void back(View view) {
		finish();
	}

}
