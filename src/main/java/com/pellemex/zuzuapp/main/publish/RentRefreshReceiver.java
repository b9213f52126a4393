package com.pellemex.zuzuapp.main.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RentRefreshReceiver extends BroadcastReceiver {

    final RentFragment owner;

    RentRefreshReceiver(RentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.refreshContact();
    }

}
