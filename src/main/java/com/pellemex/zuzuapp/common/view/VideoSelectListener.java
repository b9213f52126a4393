/*
 * Receives which choice of SelectVideoDialog was tapped, numbered 1 to 3.
 */
package com.pellemex.zuzuapp.common.view;

public interface VideoSelectListener {
    void onItemSelected(int itemId);
}
