/*
 * Callback for a tap on a row's answer voice button.
 */
package com.pellemex.zuzuapp.personal.adapter;

public interface OnAnswerClickListener {


    /**
     * Called with the adapter position of the row whose voice button was tapped.
     */
    void onAnswerClick(int position);
}
