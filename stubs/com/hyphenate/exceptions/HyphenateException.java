// Stand-in for the Hyphenate chat SDK (com.hyphenate.exceptions), not the real library: thrown by the
// blocking calls of the managers; carries one of the EMError codes.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
