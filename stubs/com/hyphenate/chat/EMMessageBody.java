// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat), not the real library: the content of a
// message; EMMessage.getBody() is cast to the concrete body of its type.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
