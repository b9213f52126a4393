/*
 * Shares the app's fixed promotional page to QQ, QQ Zone, WeChat and Weibo through their SDKs, or
 * copies its link to the clipboard. Each share method creates its SDK client on demand, fills a
 * platform-specific request and hands it to the SDK. The QQ, QQ Zone and Weibo paths cast the
 * stored Context to Activity, so the helper must be built with an Activity for them. A missing
 * WeChat or Weibo client is reported with a toast through ToastUtils instead of sending.
 */
package com.pellemex.zuzuapp.common.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.weiyao.zuzuapp.R;

import java.util.ArrayList;

/**
 * 第三方分享类
 */
public class ShareHelper {

    private Context context;
    private Tencent tencent;
    private IWeiboShareAPI weiboApi;
    private IWXAPI wxApi;
    /**
     * Thumbnail image used by both the QQ and QQ Zone shares.
     */
    private String imageUrl = "http://pic.shareapp.example/icon_logo.jpg";
    private String appName = "租租";

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * 分享到QQ
     */
    public void shareToQQ() {
        // A new Tencent client is created on every call.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        final Bundle params = new Bundle();
        // These keys are the ones the Tencent SDK reads from the Bundle; req_type is passed as a
        // raw number.
        params.putInt("req_type", 1);
        params.putString("title", "租租，技能交友平台！租我快约！");
        params.putString("summary", "租租，出租时间发布技能轻松赚钱。知识问答技能交友同城快约。兼职全职技能创业！");
        params.putString("targetUrl", "http://www.shareapp.example/");
        params.putString("imageUrl", imageUrl);
        params.putString("appName", appName);
        tencent.shareToQQ((Activity) context, params, new QqShareListener(this));
    }

    /**
     * 分享到微信
     */
    public void shareWebpageToWeixin(int shareType, String webpageUrl, String title, String description, int icon) {
        // An empty url, title or description returns silently, with no toast.
        if (TextUtils.isEmpty(webpageUrl) || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return;
        }
        // shareType 0 sends to a chat and 1 to the timeline, as the scene choice below shows; any
        // other value returns without sharing.
        if (shareType != 0 && shareType != 1) {
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        // Registration must happen before sendReq for WeChat to accept requests under this app id.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show(context, "未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // icon is a drawable resource id, decoded into a Bitmap for the thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), icon);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, letting a response be
        // matched to this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * 分享到QQ空间
     */
    public void shareToQzone() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        final Bundle params = new Bundle();
        // QQ Zone takes imageUrl as a list, unlike the single string sent to QQ.
        ArrayList<String> imageUrlList = new ArrayList<>();
        imageUrlList.add(imageUrl);
        params.putInt("req_type", 1);
        params.putString("title", "租租，技能交友平台！租我快约！");
        params.putString("summary", "租租，出租时间发布技能轻松赚钱。知识问答技能交友同城快约。兼职全职技能创业！");
        params.putString("targetUrl", "http://www.shareapp.example/");
        params.putStringArrayList("imageUrl", imageUrlList);
        tencent.shareToQzone((Activity) context, params, new QzoneShareListener(this));
    }

    /**
     * 分享到新浪微博
     */
    public void shareToWeibo() {
        weiboApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
        weiboApi.registerApp();
        if (!weiboApi.isWeiboAppInstalled()) {
            ToastUtils.show(context, "未安装微博客户端");
            return;
        }
        // Rejects clients that cannot take SDK share requests even though an app is installed.
        if (!weiboApi.isWeiboAppSupportAPI()) {
            ToastUtils.show(context, "微博客户端不支持 SDK 分享或微博客户端未安装或微博客户端是非官方版本。");
            return;
        }
        WeiboMessage weiboMessage = new WeiboMessage();
        WebpageObject mediaObject = new WebpageObject();
        // identify needs a unique value per message, so a fresh GUID is generated each time.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.description = "租租，出租时间发布技能轻松赚钱。知识问答技能交友同城快约。兼职全职技能创业！";
        mediaObject.title = "租租，技能交友平台！租我快约！";
        // The thumbnail is the app's own logo drawable, not the imageUrl used for QQ.
        mediaObject.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_logo_version3));
        mediaObject.actionUrl = "http://www.shareapp.example/";
        mediaObject.defaultText = "选择心仪的好友，即刻开始沟通";
        weiboMessage.mediaObject = mediaObject;
        SendMessageToWeiboRequest sendMessageRequest = new SendMessageToWeiboRequest();
        // Timestamp transaction id, as in the WeChat share.
        sendMessageRequest.transaction = String.valueOf(System.currentTimeMillis());
        sendMessageRequest.message = weiboMessage;
        weiboApi.sendRequest((Activity) context, sendMessageRequest);
    }

    /**
     * 复制链接
     */
    public void copyLink() {
        String linkUrl = "http://www.shareapp.example/";
        // "text" is only the clip's label; the pasted content is the URL.
        ClipData clipData = ClipData.newPlainText("text", linkUrl);
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(clipData);
        ToastUtils.show(context, "链接已复制到剪切板");
    }
}
