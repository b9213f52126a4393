/*
 * Runnable that calls submitOrder on NPersonalMsgActivity with the value fixed at construction, so
 * the call can be posted and run later.
 */
package com.pellemex.zuzuapp.content.activity;

class RefreshLeaseRunnable implements Runnable {
	final NPersonalMsgActivity personal;
	private final String value;

	RefreshLeaseRunnable(NPersonalMsgActivity activity, String value) {
		this.personal = activity;
		this.value = value;
	}

	@Override
	public void run() {
		personal.submitOrder(value);
	}
}
