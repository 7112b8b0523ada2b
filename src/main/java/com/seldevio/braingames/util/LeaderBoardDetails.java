package com.seldevio.braingames.util;

/**
 * A player's leaderboard entry; no screen of this code fills it yet.
 */
public class LeaderBoardDetails {
}
