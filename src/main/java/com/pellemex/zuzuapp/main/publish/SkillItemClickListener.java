/*
 * Opens UserListFromSkill for a tapped item, sending its RecommendBean type as the skill id, a
 * fixed skill name and type 1.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.main.activity.UserListFromSkill;

import java.util.List;

class SkillItemClickListener implements AdapterView.OnItemClickListener{
	final SquareFragment host;
	private final List items;
	private final String skillName;
	SkillItemClickListener(SquareFragment fragment,List items, String skillName) {
		this.host = fragment;
		this.items = items;
		this.skillName = skillName;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		Intent intent = new Intent();
		intent.setClass(host.getActivity(), UserListFromSkill.class);
		// No header offset is applied, and a non-RecommendBean element would throw
		// ClassCastException here.
		intent.putExtra("skillId", ((com.pellemex.zuzuapp.main.bean.RecommendBean)items.get(position)).getType());
		intent.putExtra("skillName", skillName);
		intent.putExtra("type", 1);
		host.startActivity(intent);
	}

}
