// Stand-in for the QQ open SDK (com.tencent.tauth; not the real library). It keeps each QQ share handed
// to it (a Qzone share goes nowhere) and calls no listener back: the real SDK reports a share's outcome
// only through onActivityResultData, which the app never calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Tencent {

    private static final List<Bundle> qqShares = new ArrayList<Bundle>();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        // appId and context are not used here.
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        synchronized (qqShares) {
            qqShares.add(new Bundle(params));
        }
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
    }

    /** For tests only: the parameters of each shareToQQ so far, oldest first. */
    public static List<Bundle> getQQSharesForTest() {
        synchronized (qqShares) {
            return new ArrayList<Bundle>(qqShares);
        }
    }
}
