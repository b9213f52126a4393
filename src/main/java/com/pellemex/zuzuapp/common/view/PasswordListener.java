/*
 * Callback that PayPasswordDialog calls with the six digits once all of them are entered.
 */
package com.pellemex.zuzuapp.common.view;

public interface PasswordListener {
    void onPasswordComplete(String psw);
}
