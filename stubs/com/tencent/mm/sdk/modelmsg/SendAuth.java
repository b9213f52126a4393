// Stand-in for the WeChat SDK (old com.tencent.mm.sdk packages; not the real library): a sign-in
// (authorisation) request.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendAuth {

    public static class Req extends BaseReq {

        public String scope;
        public String state;
    }
}
