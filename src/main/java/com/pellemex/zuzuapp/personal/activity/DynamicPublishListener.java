package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.CancelListener;

/** Publishes the dynamic; with photos the background task runs, else the text is uploaded directly */
class DynamicPublishListener implements CancelListener {
    final AddDynamic owner;

    DynamicPublishListener(AddDynamic dynamic) {
        this.owner = dynamic;
    }

    @Override
    public void onCancel() {
        // With photos the 150-character check is skipped here; only text-only posts are checked.
        if (owner.photoPaths.size() != 0) {
            owner.startBackgroundTask();
            return;
        }
        // length() counts UTF-16 chars, so 150 is allowed and 151 rejected.
        if (owner.descEdit.getText().toString().length() > 150) {
            ToastUtils.show(owner, "不能超过150字");
            return;
        }
        owner.upload(null);
    }
}
