// Stand-in for Google Play services games leaderboards (the games server): not rebuilt, plain
// stand-in. It keeps the last score submitted to each leaderboard id.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
    private final Map<String, Long> lastScores = new HashMap<String, Long>();

    public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
        lastScores.put(leaderboardId, score);
    }

    public Long getLastScore(String leaderboardId) {
        return lastScores.get(leaderboardId);
    }
}
