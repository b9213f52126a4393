/*
 * Holds the time, price and state views of one deposit row for reuse, plus the adapter that
 * created it.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.TextView;

class DepositRecordHolder {
    final DepositRecordAdapter owner;

    TextView time,price,state;

    DepositRecordHolder(DepositRecordAdapter adapter) {
        owner = adapter;
    }

}
