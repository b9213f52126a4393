// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: shows the
// text codes of the emojicons added to the emoji menu as their icons.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EaseSmileUtils {

    /** text code -> drawable resource */
    private static final Map<String, Integer> emojicons = new ConcurrentHashMap<String, Integer>();

    /** Called by EaseEmojiconMenu for each group added; big expressions have no text code. */
    public static void addEmojicons(List<EaseEmojicon> list) {
        for (EaseEmojicon emojicon : list) {
            if (emojicon.getType() == EaseEmojicon.Type.NORMAL && emojicon.getEmojiText() != null) {
                emojicons.put(emojicon.getEmojiText(), emojicon.getIcon());
            }
        }
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = new SpannableString(text == null ? "" : text);
        String string = spannable.toString();
        for (Map.Entry<String, Integer> entry : emojicons.entrySet()) {
            String code = entry.getKey();
            for (int start = string.indexOf(code); start >= 0; start = string.indexOf(code, start + code.length())) {
                spannable.setSpan(new ImageSpan(context, entry.getValue()), start, start + code.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
