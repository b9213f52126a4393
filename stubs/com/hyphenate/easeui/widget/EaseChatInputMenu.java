// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: the chat's
// input menu, built in code: a bar with the emoji button, the text field, the "more" button and the
// send button, and under it the emoji menu or the extend menu (a grid of the items the chat
// registers, such as picture, video, file and gift).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

import java.util.ArrayList;
import java.util.List;

public class EaseChatInputMenu extends LinearLayout {

    /**
     * Has no press-to-speak callback, unlike the UI kit's listener, which also reports touches on
     * its voice button; this bar has no voice button at all.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);
    }

    public interface ExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private static class ExtendMenuItem {
        String name;
        int drawableRes;
        int itemId;
        ExtendMenuItemClickListener listener;
    }

    private final EditText editText;
    private final EaseEmojiconMenu emojiconMenu;
    private final GridView extendMenu;
    private final List<ExtendMenuItem> extendItems = new ArrayList<ExtendMenuItem>();
    private final BaseAdapter extendAdapter;
    private ChatInputMenuListener listener;

    /**
     * The menus are ready once the view is constructed, unlike the UI kit's input menu, which
     * inflates its layout and must have init called with the emojicon groups before use.
     */
    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView faceButton = new TextView(context);
        faceButton.setText("\u263A");
        faceButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        faceButton.setPadding(pad, 0, pad, 0);
        bar.addView(faceButton);
        editText = new EditText(context);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView moreButton = new TextView(context);
        moreButton.setText("+");
        moreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        moreButton.setPadding(pad, 0, pad, 0);
        bar.addView(moreButton);
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        // The send button is always shown next to "+", unlike the UI kit's bar, which swaps "+"
        // for the send button only while the text field holds text.
        bar.addView(sendButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        emojiconMenu = new EaseEmojiconMenu(context);
        emojiconMenu.setVisibility(GONE);
        addView(emojiconMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        extendMenu = new GridView(context);
        extendMenu.setNumColumns(4);
        extendMenu.setVisibility(GONE);
        extendAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return extendItems.size();
            }

            @Override
            public ExtendMenuItem getItem(int position) {
                return extendItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return getItem(position).itemId;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout item = new LinearLayout(getContext());
                item.setOrientation(VERTICAL);
                item.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(getItem(position).drawableRes);
                item.addView(icon);
                TextView name = new TextView(getContext());
                name.setText(getItem(position).name);
                item.addView(name);
                return item;
            }
        };
        extendMenu.setAdapter(extendAdapter);
        extendMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ExtendMenuItem item = extendItems.get(position);
                if (item.listener != null) {
                    item.listener.onClick(item.itemId, view);
                }
            }
        });
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        faceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                extendMenu.setVisibility(GONE);
                emojiconMenu.setVisibility(emojiconMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiconMenu.setVisibility(GONE);
                extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (!TextUtils.isEmpty(content) && listener != null) {
                    editText.setText("");
                    listener.onSendMessage(content);
                }
            }
        });
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenu.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (listener != null) {
                        listener.onBigExpressionClicked(emojicon);
                    }
                } else if (emojicon.getEmojiText() != null) {
                    editText.getText().insert(Math.max(0, editText.getSelectionStart()),
                            EaseSmileUtils.getSmiledText(getContext(), emojicon.getEmojiText()));
                }
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    /** Adds an item to the extend menu ("+"). */
    public void registerExtendMenuItem(String name, int drawableRes, int itemId,
            ExtendMenuItemClickListener listener) {
        ExtendMenuItem item = new ExtendMenuItem();
        item.name = name;
        item.drawableRes = drawableRes;
        item.itemId = itemId;
        item.listener = listener;
        extendItems.add(item);
        extendAdapter.notifyDataSetChanged();
    }

    /** Closes an open emoji or extend menu; true when there was none to close. */
    public boolean onBackPressed() {
        if (emojiconMenu.getVisibility() == VISIBLE || extendMenu.getVisibility() == VISIBLE) {
            emojiconMenu.setVisibility(GONE);
            extendMenu.setVisibility(GONE);
            return false;
        }
        return true;
    }
}
