// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat), not the real library: body of a voice
// message (Type.VOICE); the length is in seconds.
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {

    private final int length;

    public EMVoiceMessageBody(File voiceFile, int length) {
        super(voiceFile);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
