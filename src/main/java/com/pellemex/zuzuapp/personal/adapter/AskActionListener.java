/*
 * Receives listen and answer clicks from ask rows, each with its row position.
 */
package com.pellemex.zuzuapp.personal.adapter;

public interface AskActionListener {
	public void onListenClick(int position);
	public void onAnswerClick(int position);
}
