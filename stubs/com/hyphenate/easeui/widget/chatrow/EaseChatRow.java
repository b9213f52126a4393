// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: one row of
// the chat's message list, built in code: the time (when it is the first message or five minutes
// after the previous one), an avatar and a bubble, on the left for received messages and on the
// right for sent ones. A subclass puts its views into bubbleLayout in onInflateView() (called from
// this constructor, so the subclass's fields for them must have no initializers), shows the message
// in onSetUpView() (message is set by then) and acts in onBubbleClick() when the
// list's click listener does not take the click.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class EaseChatRow extends LinearLayout {

    protected final Context context;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected LinearLayout bubbleLayout;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad / 2, pad, pad / 2);

        timeStampView = new TextView(context);
        timeStampView.setTextColor(Color.GRAY);
        timeStampView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeStampView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(timeStampView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        row.setGravity(sent ? Gravity.END : Gravity.START);
        userAvatarView = new ImageView(context);
        userAvatarView.setImageResource(android.R.drawable.sym_def_app_icon);
        bubbleLayout = new LinearLayout(context);
        bubbleLayout.setOrientation(VERTICAL);
        bubbleLayout.setPadding(pad, pad, pad, pad);
        bubbleLayout.setBackgroundColor(sent ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE);
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bubbleParams.setMargins(pad, 0, pad, 0);
        if (sent) {
            row.addView(bubbleLayout, bubbleParams);
            row.addView(userAvatarView, new LayoutParams(dp(40), dp(40)));
        } else {
            row.addView(userAvatarView, new LayoutParams(dp(40), dp(40)));
            row.addView(bubbleLayout, bubbleParams);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        onInflateView();

        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null || !itemClickListener.onBubbleClick(EaseChatRow.this.message)) {
                    onBubbleClick();
                }
            }
        });
        bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(EaseChatRow.this.message);
                }
                return true;
            }
        });
        userAvatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarClick(EaseChatRow.this.message.getFrom());
                }
            }
        });
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Shows message (at position in the list) in this row. */
    public void setUpView(EMMessage message, int position,
            EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.itemClickListener = itemClickListener;
        EMMessage previous = position > 0 ? (EMMessage) adapter.getItem(position - 1) : null;
        if (previous == null || message.getMsgTime() - previous.getMsgTime() > 5 * 60 * 1000) {
            timeStampView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(message.getMsgTime())));
            timeStampView.setVisibility(VISIBLE);
        } else {
            timeStampView.setVisibility(GONE);
        }
        onSetUpView();
    }

    /** Adds the row's own views to bubbleLayout. */
    protected abstract void onInflateView();

    /** Shows message in the row's own views. */
    protected abstract void onSetUpView();

    protected abstract void onBubbleClick();
}
