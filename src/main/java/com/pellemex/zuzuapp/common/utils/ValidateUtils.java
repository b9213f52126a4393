package com.pellemex.zuzuapp.common.utils;

import android.text.TextUtils;

public class ValidateUtils {

    /**
     * 微信号：6-20位，字母开头，可用字母、数字、下划线和减号。An empty account is not checked.
     */
    public static boolean isInvalidAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        return !account.matches("[a-zA-Z][a-zA-Z0-9_-]{5,19}");
    }
}
