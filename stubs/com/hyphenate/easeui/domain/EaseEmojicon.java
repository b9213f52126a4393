// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: one entry
// of the emoji menu. A NORMAL one is its text code typed into the message (shown as its icon by
// EaseSmileUtils); a BIG_EXPRESSION one is sent at once as a message of its own ("[name]" with its
// identity code).
package com.hyphenate.easeui.domain;

public class EaseEmojicon {

    public enum Type {
        NORMAL, BIG_EXPRESSION
    }

    private final int icon;
    private final String emojiText;
    private final Type type;
    private String name;
    private String identityCode;

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    /** drawable resource shown in the menu */
    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }

    public Type getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** id of a big expression, sent in the message */
    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }
}
