package com.seldevio.braingames;

import com.google.android.gms.analytics.HitBuilders;

/**
 * Sends events to the app's tracker. AnalyticsTrackers.initialize must have been called.
 */
public class GoogleAnalyticHelper {

    public void trackEvent(String category, String action, String label) {
        AnalyticsTrackers.getInstance().get().send(new HitBuilders.EventBuilder()
                .setCategory(category).setAction(action).setLabel(label).build());
    }
}
