// Stand-in for the QQ open SDK (com.tencent.tauth; not the real library): the error type of
// IUiListener.onError (nothing here ever reports one).
package com.tencent.tauth;

/**
 * Empty, unlike the SDK's UiError, which carries errorCode, errorMessage and errorDetail.
 */
public class UiError {
}
