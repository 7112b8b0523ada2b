/*
 * Keeps one analytics tracker for the whole process, built from a tracking id in the string
 * resources. initialize creates it once, and later calls keep the first instance and ignore their
 * context. getInstance hands out the holder, and get returns the tracker that event senders use.
 */
package com.seldevio.braingames;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Holds the app's analytics tracker. initialize must be called before getInstance.
 */
public final class AnalyticsTrackers {
    private static AnalyticsTrackers sInstance;
    private final Tracker mTracker;

    private AnalyticsTrackers(Context context) {
        mTracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_trackingId));
    }

    /**
     * Synchronized so that two threads calling at once cannot build two trackers.
     */
    public static synchronized void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new AnalyticsTrackers(context);
        }
    }

    /**
     * Throws rather than return null, so a missing initialize call fails at the first use.
     */
    public static synchronized AnalyticsTrackers getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return sInstance;
    }

    public Tracker get() {
        return mTracker;
    }
}
