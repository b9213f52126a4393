// Stand-in for the QQ open SDK (com.tencent.tauth; not the real library). It keeps each share handed to
// it and calls no listener back: the real SDK reports a share's outcome only through
// onActivityResultData, which the app never calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Tencent {

    private static final List<Bundle> qqShares = new ArrayList<Bundle>();
    private static final List<Bundle> qzoneShares = new ArrayList<Bundle>();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        synchronized (qqShares) {
            qqShares.add(new Bundle(params));
        }
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        synchronized (qzoneShares) {
            qzoneShares.add(new Bundle(params));
        }
    }

    /** For tests only: the parameters of each shareToQQ so far, oldest first. */
    public static List<Bundle> getQQSharesForTest() {
        synchronized (qqShares) {
            return new ArrayList<Bundle>(qqShares);
        }
    }

    /** For tests only: the parameters of each shareToQzone so far, oldest first. */
    public static List<Bundle> getQzoneSharesForTest() {
        synchronized (qzoneShares) {
            return new ArrayList<Bundle>(qzoneShares);
        }
    }
}
