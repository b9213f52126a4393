/*
 * Callback with a single no-argument method, used to report that an action happened.
 */
package com.pellemex.zuzuapp.common.view;

public interface OnActionListener {
    public void onAction();
}
