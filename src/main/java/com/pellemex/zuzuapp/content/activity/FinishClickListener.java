/*
 * Click handler that closes the MainPublish screen it was built with by calling its finish method.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MainPublish publish;

    FinishClickListener(MainPublish publish) {
        this.publish = publish;
    }

    @Override
    public void onClick(View v) {
        publish.finish();
    }
}
