// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: the base of
// the chat activities (a support FragmentActivity); back(View) is the onClick target of a back button
// in their layouts.
package com.hyphenate.easeui.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

public class EaseBaseActivity extends FragmentActivity {

    public void back(View view) {
        finish();
    }
}
