// Stand-in for the Sina Weibo SDK (not the real library): base of the requests IWeiboShareAPI sends.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

    public String transaction;
}
