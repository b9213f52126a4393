/*
 * Shows short toasts one at a time by cancelling the previous toast before showing the next, so
 * rapid calls replace each other instead of queuing.
 */
package com.pellemex.zuzuapp.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Most recent toast, shared by show and cancel.
     */
    public static Toast lastToast;

    /**
     * 在Toast基础上自定实现多次提示间断问题
     *
     * @param context
     * @param text
     */
    public static void show(Context context, String text) {
        // Null or empty text shows nothing and leaves any earlier toast visible.
        if (!TextUtils.isEmpty(text)) {
            if (lastToast != null) {
                lastToast.cancel();
            }
            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
            lastToast = toast;
        }
    }

    public static void cancel() {
        if (lastToast != null){
            lastToast.cancel();
        }
    }
}
