// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: the base of
// the UI kit's fragments (support Fragments). A subclass creates titleBar in onCreateView; once the
// activity is created, initView() builds the rest and setUpView() fills it.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.hyphenate.easeui.widget.EaseTitleBar;

public abstract class EaseBaseFragment extends Fragment {

    protected EaseTitleBar titleBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    protected abstract void initView();

    protected abstract void setUpView();
}
