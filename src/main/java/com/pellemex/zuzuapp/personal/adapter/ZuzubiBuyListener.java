/*
 * Receives the position of the purchase option whose buy button was clicked.
 */
package com.pellemex.zuzuapp.personal.adapter;

public interface ZuzubiBuyListener {
    public void onBuyClick(int position);
}
