/*
 * Single-method callback for an event that carries no data.
 */
package com.pellemex.zuzuapp.main.publish;

public abstract interface EventCallback
{
	public abstract void onEvent();
}
