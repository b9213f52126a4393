/*
 * Shows a personal contact menu of four items: blacklist, skill, care and fans. Each item is wired
 * in initListener to its own listener, each built with this activity. The activity loads nothing
 * itself and leaves its generic click callback empty.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;

public class ContactListActivity extends BaseActivity {

    @ViewInject(R.id.item_black_contactlist)
    private PersonlItemView blackListItem;
    @ViewInject(R.id.item_skill)
    private PersonlItemView skillItem;
    @ViewInject(R.id.item_care)
    private PersonlItemView careItem;
    @ViewInject(R.id.item_fans)
    private PersonlItemView fansItem;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_contactlist_activy;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        // Each item gets a separate listener instance. Because click() below is empty, these
        // listeners are the only click handling on this screen.
        blackListItem.setOnClickListener(new OpenBlackListClickListener(this));
        careItem.setOnClickListener(new OpenMyCareClickListener(this));
        fansItem.setOnClickListener(new OpenMyFansClickListener(this));
        skillItem.setOnClickListener(new OpenInterestSkillClickListener(this));

    }

    @Override
    public void click(View v) {

    }
}
