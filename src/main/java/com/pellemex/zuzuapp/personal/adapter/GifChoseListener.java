/*
 * Callback from the gift plus and minus buttons carrying the new chosen count, the gift's money
 * and the gift's id.
 */
package com.pellemex.zuzuapp.personal.adapter;

public interface GifChoseListener {
    public void onNumChanged(int num, int totalprice, int position);
}
