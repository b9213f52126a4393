/*
 * Click handler on MainPublish for publishing a demand. With no login token it opens
 * PhoneLoginActivity; otherwise it only shows a toast.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;

class PublishDemandClickListener implements View.OnClickListener {
    final MainPublish publish;

    PublishDemandClickListener(MainPublish publish) {
        this.publish = publish;
    }

    @Override
    public void onClick(View v) {
        // Only a null token counts as logged out here.
        if (GlobalApplication.getInstance().getToken() == null) {
            publish.startActivity(new Intent(publish, PhoneLoginActivity.class));
        } else {
            ToastUtils.show(publish, "发布需求");
        }
    }
}
