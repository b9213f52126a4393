/*
 * Receives the outcome of a QQ share; completion, error and cancel are all ignored, so no result
 * reaches ShareHelper's caller.
 */
package com.pellemex.zuzuapp.common.utils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {

    final ShareHelper shareHelper;

    QqShareListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }
}
