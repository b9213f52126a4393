// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat), not the real library: body of a text
// message (Type.TXT).
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
