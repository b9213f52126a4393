// Stand-in for the Sina Weibo SDK (not the real library). The handle it makes sees the Weibo client as
// installed (and supporting the share API) when the package com.sina.weibo is installed (none is, unless
// a test installs one), keeps every request handed to sendRequest and answers nothing back.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareSDK {

    private static final List<BaseRequest> sentRequests = new ArrayList<BaseRequest>();

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        // appKey is not used.
        return new Api(context.getApplicationContext());
    }

    /** For tests only: the requests handed to sendRequest so far, oldest first. */
    public static List<BaseRequest> getSentRequestsForTest() {
        synchronized (sentRequests) {
            return new ArrayList<BaseRequest>(sentRequests);
        }
    }

    private static final class Api implements IWeiboShareAPI {

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp() {
            return true;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return isWeiboAppInstalled();
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            // The request is kept and true returned even with no Weibo client, whereas the SDK
            // returns false when no client can take the request.
            synchronized (sentRequests) {
                sentRequests.add(request);
            }
            return true;
        }
    }
}
