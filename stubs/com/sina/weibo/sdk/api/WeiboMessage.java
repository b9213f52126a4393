// Stand-in for the Sina Weibo SDK (not the real library): the message of a share request.
package com.sina.weibo.sdk.api;

public class WeiboMessage {

    public BaseMediaObject mediaObject;
}
