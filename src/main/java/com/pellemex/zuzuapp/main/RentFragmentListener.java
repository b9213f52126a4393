/*
 * Holds a MainActivity reference but defines no methods, so it adds no behaviour beyond its type.
 */
package com.pellemex.zuzuapp.main;

import com.pellemex.zuzuapp.main.publish.MarkerInterface;

/**
 * Marks the rent fragment as hosted by MainActivity; MarkerInterface declares no callbacks.
 */
class RentFragmentListener implements MarkerInterface {
	final MainActivity activity;

	RentFragmentListener(MainActivity activity) {
		this.activity = activity;
	}
}
