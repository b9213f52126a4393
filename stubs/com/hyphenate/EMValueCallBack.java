// Stand-in for the Hyphenate chat SDK (com.hyphenate), not the real library: the callback of a call
// that answers with a value.
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
