/*
 * Shows the password-management screen as a one-row settings list. Each time the screen resumes,
 * onResume builds that row (修改密码) and binds it through SettingAdapter. Taps on the list are
 * handled by PwdItemClickListener, which initListener attaches.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.personal.adapter.SettingAdapter;
import com.pellemex.zuzuapp.personal.domain.SettingItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码管理
 */
public class PwdManager extends BaseActivity {
    @ViewInject(R.id.pwdmanager_lv)
    private ListView pwdListView;

    private SettingAdapter adapter;
    private List<SettingItemBean> items;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_pwdmanager;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        pwdListView.setOnItemClickListener( new PwdItemClickListener(PwdManager.this) );
    }

    @Override
    public void click(View v) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list and adapter are rebuilt on every resume, so each return to this screen replaces
        // the adapter; the row's second field is an empty string.
        items = new ArrayList<SettingItemBean>();
        items.add(new SettingItemBean("修改密码",""));
        adapter = new  SettingAdapter(items, this);
        pwdListView.setAdapter(adapter );
    }
}
