// Stand-in for the WeChat SDK (old com.tencent.mm.sdk packages; not the real library). The handle it
// makes sees WeChat as installed when the package com.tencent.mm is installed (none is, unless a test
// installs one), keeps every request handed to sendReq, and answers nothing back: no WeChat app ever
// returns a result, so a pay request stays unpaid and a sign-in stays unbound.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    private static final List<BaseReq> sentRequests = new ArrayList<BaseReq>();

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are not used.
        return new Api(context.getApplicationContext());
    }

    /** For tests only: the requests handed to sendReq so far, oldest first. */
    public static List<BaseReq> getSentRequestsForTest() {
        synchronized (sentRequests) {
            return new ArrayList<BaseReq>(sentRequests);
        }
    }

    /** For tests only. */
    public static void clearSentRequestsForTest() {
        synchronized (sentRequests) {
            sentRequests.clear();
        }
    }

    private static final class Api implements IWXAPI {

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // The request is kept and true returned even with no WeChat installed, whereas the
            // SDK's sendReq returns false when WeChat is missing or the request fails checkArgs.
            synchronized (sentRequests) {
                sentRequests.add(req);
            }
            return true;
        }
    }
}
