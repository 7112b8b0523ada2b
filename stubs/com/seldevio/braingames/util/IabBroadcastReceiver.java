/*
 * Stand-in for the Play Store in-app billing helper's receiver (billing services are not rebuilt
 * here): it tells its listener of "com.android.vending.billing.PURCHASES_UPDATED".
 */
package com.seldevio.braingames.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {
    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    private final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.receivedBroadcast();
    }
}
