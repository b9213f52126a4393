/*
 * Handles JPush broadcasts. On a received notification it records bookkeeping in preferences or an
 * in-memory map by the extras' "type": per-order notification ids, semicolon-joined id lists for
 * friend and group notices, and an unread group count. On an opened notification it uses the same
 * "type" to choose which activity to start. Registration and custom-message broadcasts are
 * accepted but do nothing, and rich-push and connection changes are only logged. Extras is a JSON
 * string; an empty one ends handling before any parsing, and only JSONException is caught around
 * the parse.
 */
package com.pellemex.zuzuapp.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.chat.activity.ApplyFriendsActivity;
import com.pellemex.zuzuapp.chat.activity.FriendListActivity;
import com.pellemex.zuzuapp.chat.activity.XiaoZuActivity;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.content.paycenter.DetailYueOrder;
import com.pellemex.zuzuapp.content.paycenter.DetailZuOrder;
import com.pellemex.zuzuapp.content.paycenter.MoneyPackegeActivity;
import com.pellemex.zuzuapp.main.MainActivity;
import com.pellemex.zuzuapp.personal.activity.PersonMyAnswerActivity;
import com.pellemex.zuzuapp.personal.activity.PersonMyAskActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	public static final String TAG = "MyReceiver";
	private PreferenceStore preferencesUtils;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The preference store is fetched again on every broadcast from the receiver's context.
		preferencesUtils = PreferenceStore.getInstance(context);
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// 在这里可以自己写代码去定义用户收到RegistrationId之后的操作
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			// 在这里可以自己写代码去定义取得这段自定义消息后的操作
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			LogUtils.e("极光推送  接收到推送下来的通知====");
			String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);// 通知标题
			String message = bundle.getString(JPushInterface.EXTRA_ALERT);// 通知内容
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);// 附加字段 

			LogUtils.e("title===" + title);
			LogUtils.e("message===" + message);
			LogUtils.e("extras===" + extras);
			// Read with default 0 here only for logging; the order branch re-reads it with -1 to
			// tell a missing id apart.
			int notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
			LogUtils.e("notify id===" + notificationId);
			// Notifications without extras carry no type, so nothing is recorded.
			if (TextUtils.isEmpty(extras)){
			    return;
            }

            try {
                JSONObject extraJson = new JSONObject(extras);

                // The type arrives as a JSON string and is parsed to an int; types other than 0, 1
                // and 2 record nothing.
                switch (Integer.parseInt(extraJson.getString("type"))) {
                    case 0://0	订单信息

                        // -1 marks "no notification id"; in that case no tracking is done for the
                        // order.
                        int notifyId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, -1);
                        String key = extraJson.getString("_id");
                        //一个订单只记录一条
                        if (notifyId != -1) {
                            //把通知的id保存起来
                            if (AppDataCache.areaIds.get(key) != null) {
                                try {
                                    JPushInterface.clearNotificationById(context, AppDataCache.areaIds.get(key).intValue());
                                } catch (Exception e) {

                                }
                            }
                            // Replaces the stored id, so the next notification for the same _id
                            // clears this one.
                            AppDataCache.areaIds.put(key, notifyId);
                        }
                        break;

                    case 1:
                        // status 0 goes to the friend-request id list, any other status to the
                        // friend-list id list.
                        if (Integer.parseInt(extraJson.getString("status")) == 0) {
                            String notifyIdApply = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0)+"";
                            if (TextUtils.isEmpty(preferencesUtils.getString("notify_id_applyfriend"))){
                                notifyIdApply = notifyIdApply;
                            }else{
                                // Appends with a ';' separator: stored "12" and new id 15 give
                                // "12;15"; with nothing stored the value is just "15".
                                notifyIdApply = preferencesUtils.getString("notify_id_applyfriend")+";"+intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
                            }

                            preferencesUtils.putString2("notify_id_applyfriend",notifyIdApply);
                        }else{
                            String notifyIdFriends = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0)+"";
                            if (TextUtils.isEmpty(preferencesUtils.getString("notify_id_friendlist"))){
                                notifyIdFriends = notifyIdFriends;
                            }else{
                                // Same ';'-joined growth as the friend-request list, under its own
                                // key.
                                notifyIdFriends = preferencesUtils.getString("notify_id_friendlist")+";"+intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
                            }

                            preferencesUtils.putString2("notify_id_friendlist",notifyIdFriends);
                        }
                        break;
                    case 2://小组消息

                        //保存小组消息数量
                        int unreadCount = preferencesUtils.getInt("unread_xiaozu", 0);
                        // One more unread group message per received group notification, starting
                        // from 0 when nothing is stored.
                        unreadCount += 1;
                        preferencesUtils.putInt2("unread_xiaozu",unreadCount);

                        String idXiaozu = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0)+"";
                        if (TextUtils.isEmpty(preferencesUtils.getString("notify_id_xiaozu"))){
                            idXiaozu = idXiaozu;
                        }else{
                            // Group notification ids use the same ';'-joined format under their
                            // own key.
                            idXiaozu = preferencesUtils.getString("notify_id_xiaozu")+";"+intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
                        }
                        preferencesUtils.putString2("notify_id_xiaozu",idXiaozu);


                        break;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// Opened notifications route by the same extras "type" as received ones.
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);// 附加字段
            Log.e("extras--->", String.valueOf(extras));
            if (TextUtils.isEmpty(extras)){
                return;
            }
            try {
                JSONObject extraJson = new JSONObject(extras);
                // Each target activity is started with NEW_TASK, which Android requires when
                // starting from a non-activity context such as this receiver, and CLEAR_TOP, which
                // brings an existing instance to the top instead of stacking another.
                switch (Integer.parseInt(extraJson.getString("type"))) {
                    case 0:
                        Intent jump = new Intent();
                        // A missing or null orderType counts as "1"; only "2" opens
                        // DetailYueOrder, every other value opens DetailZuOrder.
                        String orderType = "1";
                        if(!extraJson.isNull("orderType")){
                            orderType = extraJson.getString("orderType");
                        }

                        if(orderType.equals("2")){
                            jump.setClass(context,DetailYueOrder.class);
                        }else{
                            jump.setClass(context,DetailZuOrder.class);
                        }
                        // The order's _id is passed as the orderId extra for the detail screen.
                        jump.putExtra("orderId", extraJson.getString("_id"));
                        jump.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(jump);
                        break;

                    case 1:
                        Intent intentfriend;
                        // status 0 opens the friend-request screen, any other status the friend
                        // list.
                        if (Integer.parseInt(extraJson.getString("status")) == 0) {
                            intentfriend = new Intent(context, ApplyFriendsActivity.class);
                        }else{
                            intentfriend = new Intent(context, FriendListActivity.class);
                        }
                        intentfriend.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intentfriend);
                        break;
                    case 2://小组消息
                        Intent xiaozuIntent = new Intent(context, XiaoZuActivity.class);
                        // The whole JPush bundle is forwarded, plus a JiGuang marker telling
                        // XiaoZuActivity it was opened from a group notice.
                        xiaozuIntent.putExtras(bundle);
                        xiaozuIntent.putExtra("JiGuang","XiaoZuNotice");
                        xiaozuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(xiaozuIntent);
                        break;
                    case 3:
                        // Here orderType is read as a JSON int: 3 and 5 open
                        // PersonMyAnswerActivity, 6 opens PersonMyAskActivity, 4 opens
                        // MoneyPackegeActivity, and any other value starts nothing.
                        JSONObject jsonObject=new JSONObject(extras);



                        Intent intentQuestion;
                        if(jsonObject.getInt("orderType") ==3){
                            intentQuestion=new Intent(context, PersonMyAnswerActivity.class);
                            intentQuestion.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intentQuestion);
                        }
                        //跳转到我的提问
                        if(jsonObject.getInt("orderType") ==6) {
                            intentQuestion=new Intent(context, PersonMyAskActivity.class);
                            intentQuestion.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            context.startActivity(intentQuestion);
                        }
                        if(jsonObject.getInt("orderType") ==5) {
                            intentQuestion=new Intent(context, PersonMyAnswerActivity.class);
                            intentQuestion.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intentQuestion);
                        }
                        if(jsonObject.getInt("orderType") ==4) {
                            intentQuestion=new Intent(context, MoneyPackegeActivity.class);
                            intentQuestion.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intentQuestion);
                        }
                        break;
                    case 4:
                        // Types 4 and 5 both open MoneyPackegeActivity.
                        Intent intentMoney=new Intent(context, MoneyPackegeActivity.class);
                        intentMoney.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intentMoney);
                        break;

                    case 5:
                        Intent intentRent=new Intent(context, MoneyPackegeActivity.class);
                        intentRent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intentRent);
                        break;

                    default:
                        // Any unknown type falls back to the main screen, so tapping the
                        // notification still opens the app.
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(mainIntent);
                        break;
                }
            }catch (JSONException e){
                e.printStackTrace();
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            // Rich-push callbacks are logged with their extras and otherwise ignored.
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        }
		else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// The connection state defaults to false when the extra is missing, and is only
			// logged.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to "	+ connected);
		}
	}
}
