/*
 * Reports whether an operation succeeded, as a single boolean.
 */
package com.pellemex.zuzuapp.chat;

public interface ResultCallback {
    void onResult(boolean success);
}
