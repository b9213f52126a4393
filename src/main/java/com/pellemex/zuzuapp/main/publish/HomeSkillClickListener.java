/*
 * Opens UserListFromSkill for a tapped skill, passing the skill's id and name taken from the item
 * list given at construction.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.main.activity.UserListFromSkill;
import com.pellemex.zuzuapp.main.domain.HomepageSkillBean;

import java.util.List;

class HomeSkillClickListener implements AdapterView.OnItemClickListener{
	
	final SquareFragment host ;
	/**
	 * The items are read as HomepageSkillBean; an element of any other type would throw
	 * ClassCastException on click.
	 */
	private final List items;

	HomeSkillClickListener(SquareFragment fragment, List items) {
		this.host = fragment;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent = new Intent();
		intent.setClass(host.getActivity(), UserListFromSkill.class);
		// The position indexes items directly, with no header offset, so the adapter view must
		// have no header row.
		intent.putExtra("skillId", ((HomepageSkillBean)items.get(position)).getSkillId());
		intent.putExtra("skillName", ((HomepageSkillBean)items.get(position)).getName());
		host.startActivity(intent);
		
	}
}
