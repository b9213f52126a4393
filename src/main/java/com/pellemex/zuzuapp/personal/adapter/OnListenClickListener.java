/*
 * Callback for a tap on a row's listen voice button.
 */
package com.pellemex.zuzuapp.personal.adapter;

public interface OnListenClickListener {
    /**
     * Called with the adapter position of the row whose voice button was tapped.
     */
    void onListenClick(int position);
}
