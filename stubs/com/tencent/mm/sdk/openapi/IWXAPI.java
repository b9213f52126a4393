// Stand-in for the WeChat SDK (old com.tencent.mm.sdk packages; not the real library): the API handle
// that WXAPIFactory makes.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
