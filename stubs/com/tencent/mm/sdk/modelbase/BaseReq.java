// Stand-in for the WeChat SDK (old com.tencent.mm.sdk packages; not the real library): base of the requests
// that IWXAPI.sendReq takes.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
