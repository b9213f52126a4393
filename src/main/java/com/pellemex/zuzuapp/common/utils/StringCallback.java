/*
 * Callback interface that hands a single string result to its implementer.
 */
package com.pellemex.zuzuapp.common.utils;

public interface StringCallback {

    void onResult(String data);
}
