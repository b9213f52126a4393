// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: the chat
// screen, built in code: the title bar, a container for the app's own title view (addTitleView), the
// message list and the input menu. Its arguments are "chatId" (the peer; "userId" is read when it is
// missing), "chatType" (1 single chat, the default; 2 group; 3 chat room) and "forward_msg_id" (a
// message of the logged-in user's to send on to the peer at once). The extend menu has picture (2),
// video (11), file (12) and gift (13); the listener gets every click first, the fragment then picks a
// picture itself and hands gift to the listener's sendGift(). Messages from the peer arriving while it
// is shown are marked read and shown.
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.io.File;
import java.util.List;

public class EaseChatFragment extends EaseBaseFragment implements EMMessageListener {

    public interface EaseChatFragmentListener {
        /** Sets extra attributes on a message about to be sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The title bar's right button. */
        void onEnterToChatDetails();

        void onAvatarClick(String username);

        /** true when the click is handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** true when the click is handled (the fragment then does nothing more). */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** Read once, in setUpView; may return null. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /** The gift item of the extend menu. */
        void sendGift();
    }

    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int ITEM_PICTURE = 2;
    protected static final int ITEM_VIDEO = 11;
    protected static final int ITEM_FILE = 12;
    protected static final int ITEM_GIFT = 13;

    protected int chatType;
    public String toChatUsername;
    protected EMConversation conversation;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected ClipboardManager clipboard;
    /** the message whose bubble was long-clicked last */
    protected EMMessage contextMenuMessage;
    protected EaseChatFragmentListener chatFragmentListener;
    private LinearLayout rootView;
    private LinearLayout titleContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(context);
        rootView.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.VERTICAL);
        rootView.addView(titleContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Bundle args = getArguments();
        chatType = args.getInt("chatType", 1);
        // Taking the peer from "chatId" first is particular to this stub; the real kit reads the
        // peer only from "userId".
        toChatUsername = args.getString("chatId");
        if (toChatUsername == null) {
            toChatUsername = args.getString("userId");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        Context context = getActivity();
        messageList = new EaseChatMessageList(context);
        rootView.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context);
        rootView.addView(inputMenu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });
    }

    /** Puts a view of the app's under the title bar. */
    public void addTitleView(View view) {
        titleContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    protected void registerExtendMenuItem() {
        EaseChatInputMenu.ExtendMenuItemClickListener listener = new EaseChatInputMenu.ExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                if (chatFragmentListener != null && chatFragmentListener.onExtendMenuItemClick(itemId, view)) {
                    return;
                }
                if (itemId == ITEM_PICTURE) {
                    selectPicFromLocal();
                } else if (itemId == ITEM_GIFT && chatFragmentListener != null) {
                    chatFragmentListener.sendGift();
                }
            }
        };
        // The real kit registers take picture (1), picture (2) and location (3) itself. This stub
        // has no camera or location item, and registers video, file and gift here. Video and file
        // have no action of their own unless the listener handles them.
        inputMenu.registerExtendMenuItem("图片", android.R.drawable.ic_menu_gallery, ITEM_PICTURE, listener);
        inputMenu.registerExtendMenuItem("视频", android.R.drawable.ic_media_play, ITEM_VIDEO, listener);
        inputMenu.registerExtendMenuItem("文件", android.R.drawable.ic_menu_save, ITEM_FILE, listener);
        inputMenu.registerExtendMenuItem("礼物", android.R.drawable.btn_star_big_on, ITEM_GIFT, listener);
    }

    @Override
    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatFragmentListener != null) {
                    chatFragmentListener.onEnterToChatDetails();
                }
            }
        });
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        messageList.init(toChatUsername, chatType,
                chatFragmentListener == null ? null : chatFragmentListener.onSetCustomChatRowProvider());
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentListener != null && chatFragmentListener.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                if (chatFragmentListener != null) {
                    chatFragmentListener.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentListener != null) {
                    chatFragmentListener.onAvatarClick(username);
                }
            }
        });
        String forwardMsgId = getArguments().getString("forward_msg_id");
        if (forwardMsgId != null) {
            forwardMessage(forwardMsgId);
        }
    }

    public void setChatFragmentListener(EaseChatFragmentListener chatFragmentListener) {
        this.chatFragmentListener = chatFragmentListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        conversation.markAllMessagesAsRead();
        messageList.refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCAL && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            // When no readable file is found, this stub sends nothing and shows nothing, whereas
            // the real kit tells the user with a toast that the picture cannot be found.
            String path = pathOf(data.getData());
            if (path != null && new File(path).exists()) {
                sendImageMessage(path);
            }
        }
    }

    /** Closes an open emoji or extend menu, else finishes the activity. */
    public void onBackPressed() {
        if (inputMenu.onBackPressed()) {
            getActivity().finish();
        }
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /** The file path of a file: or content: (media) URI, or null. */
    private String pathOf(Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = getActivity().getContentResolver().query(uri,
                    new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /** A big expression goes as the text "[name]" with attributes "em_is_big_expression" and "em_expression_id". */
    protected void sendBigExpressionMessage(String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        message.setAttribute("em_is_big_expression", true);
        if (identityCode != null) {
            message.setAttribute("em_expression_id", identityCode);
        }
        sendMessage(message);
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    /** Sends the file behind a file: or content: URI when it can be found. */
    protected void sendFileByUri(Uri uri) {
        String path = pathOf(uri);
        if (path != null && new File(path).exists()) {
            sendFileMessage(path);
        }
    }

    /** A gift goes as a text message (content) with attributes "giftId", "giftUrl" and "giftName". */
    public void sendGiftMessage(String content, int giftId, String giftUrl, String giftName) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        message.setAttribute("giftId", giftId);
        if (giftUrl != null) {
            message.setAttribute("giftUrl", giftUrl);
        }
        if (giftName != null) {
            message.setAttribute("giftName", giftName);
        }
        sendMessage(message);
    }

    /** Sends to the peer a copy of the logged-in user's message with that id. */
    protected void forwardMessage(String forwardMsgId) {
        EMMessage forward = EMClient.getInstance().chatManager().getMessage(forwardMsgId);
        if (forward == null) {
            return;
        }
        switch (forward.getType()) {
        case TXT:
            sendTextMessage(((EMTextMessageBody) forward.getBody()).getMessage());
            break;
        case IMAGE:
            sendImageMessage(((EMImageMessageBody) forward.getBody()).getLocalUrl());
            break;
        case VIDEO:
            EMVideoMessageBody video = (EMVideoMessageBody) forward.getBody();
            sendVideoMessage(video.getLocalUrl(), video.getLocalThumb(), video.getDuration());
            break;
        case VOICE:
            EMVoiceMessageBody voice = (EMVoiceMessageBody) forward.getBody();
            sendMessage(EMMessage.createVoiceSendMessage(voice.getLocalUrl(), voice.getLength(), toChatUsername));
            break;
        case FILE:
            sendFileMessage(((EMNormalFileMessageBody) forward.getBody()).getLocalUrl());
            break;
        default:
            break;
        }
    }

    /** Sets the chat type and the listener's attributes, sends, and shows the message. */
    protected void sendMessage(EMMessage message) {
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        if (chatFragmentListener != null) {
            chatFragmentListener.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // This stub matches a message only by its sender and stops at the first match. The
            // real kit matches group and chat-room messages by their recipient, the group id, and
            // marks each matched message read. It also sends messages of other chats to its
            // notifier. Here group messages are not shown by this listener, and other chats'
            // messages are ignored.
            if (toChatUsername.equals(message.getFrom())) {
                conversation.markAllMessagesAsRead();
                messageList.refreshSelectLast();
                return;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
