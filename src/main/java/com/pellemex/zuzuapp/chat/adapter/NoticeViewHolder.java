/*
 * Holds the avatar, content and time views of one notice row.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder {
    ImageView headImage;
    TextView contentText; //小组验证信息，主要都在这里
    TextView timeText; //小组通知时间
}
