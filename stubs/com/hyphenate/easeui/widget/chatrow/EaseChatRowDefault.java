// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: the UI
// kit's row for every kind of message (one class here): the text with its emojicons, the image or
// video thumbnail, the voice length, the video's duration and size, the file's name and size. The
// kit's viewers and players (big image, video, voice) are not part of this stand-in, so a click on
// the bubble does nothing more.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseImageUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.io.File;

/**
 * Shows every message type in one row class: the image view is hidden first and shown again only
 * for image and video messages. The thumbnail is read on the calling thread, scaled to about 160
 * by 160 and kept in EaseImageCache under its path. A missing path, missing file or failed decode
 * shows the gallery icon, and types not handled here show EaseCommonUtils' digest.
 */
public class EaseChatRowDefault extends EaseChatRow {

    private ImageView imageView;
    private TextView contentView;

    public EaseChatRowDefault(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        imageView = new ImageView(context);
        bubbleLayout.addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentView = new TextView(context);
        bubbleLayout.addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onSetUpView() {
        imageView.setVisibility(GONE);
        switch (message.getType()) {
        case TXT:
            contentView.setText(EaseSmileUtils.getSmiledText(context,
                    ((EMTextMessageBody) message.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
            break;
        case IMAGE:
            showThumbnail(((EMImageMessageBody) message.getBody()).thumbnailLocalPath());
            contentView.setText("");
            break;
        case VIDEO:
            EMVideoMessageBody video = (EMVideoMessageBody) message.getBody();
            showThumbnail(video.getLocalThumb());
            contentView.setText(com.hyphenate.util.DateUtils.toTime(video.getDuration()) + "  "
                    + com.hyphenate.util.TextFormater.getDataSize(video.getVideoFileLength()));
            break;
        case VOICE:
            contentView.setText(((EMVoiceMessageBody) message.getBody()).getLength() + "\"");
            break;
        case FILE:
            EMNormalFileMessageBody file = (EMNormalFileMessageBody) message.getBody();
            contentView.setText(file.getFileName() + "  " + com.hyphenate.util.TextFormater.getDataSize(file.getFileSize()));
            break;
        default:
            contentView.setText(EaseCommonUtils.getMessageDigest(message));
            break;
        }
    }

    private void showThumbnail(String path) {
        if (path == null || !new File(path).exists()) {
            imageView.setImageResource(android.R.drawable.ic_menu_gallery);
        } else {
            Bitmap bitmap = EaseImageCache.getInstance().get(path);
            if (bitmap == null) {
                bitmap = EaseImageUtils.decodeScaleImage(path, 160, 160);
                if (bitmap != null) {
                    EaseImageCache.getInstance().put(path, bitmap);
                }
            }
            if (bitmap == null) {
                imageView.setImageResource(android.R.drawable.ic_menu_gallery);
            } else {
                imageView.setImageBitmap(bitmap);
            }
        }
        imageView.setVisibility(VISIBLE);
    }

    @Override
    protected void onBubbleClick() {
    }
}
