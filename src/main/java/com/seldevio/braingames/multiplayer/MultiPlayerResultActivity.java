/*
 * Ends a multiplayer match. It reads YOUR_SCORE, OPP_SCORE and GAME_TYPE from the launching
 * intent, each defaulting to 0, in both onCreate and onConnected. onCreate maps game types 1 to 4
 * to a preferences key and a leaderboard id, reads the stored win count into winCount, and stores
 * that count plus one on a win. onConnected, the Google API client's connection callback, relies
 * on winCount and leadId set by onCreate to submit the new total.
 */
package com.seldevio.braingames.multiplayer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.seldevio.braingames.LeaderBoardActivity;
import com.seldevio.braingames.R;

/**
 * Shows both scores and the outcome and, on a win, adds one to a per-game-type counter. Once the
 * Games client connects, a win total is submitted to that game's leaderboard.
 */
public class MultiPlayerResultActivity extends LeaderBoardActivity {
    /**
     * Holds the count as read before this match's increment. For example, with 4 stored, a win
     * leaves winCount at 4, writes 5, and later submits 4 + 1 = 5.
     */
    long winCount;
    /**
     * Stays null for any game type outside 1 to 4.
     */
    String leadId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_player_result);
        Intent intent = getIntent();
        int yourScore = intent.getIntExtra("YOUR_SCORE", 0);
        int oppScore = intent.getIntExtra("OPP_SCORE", 0);
        int gameType = intent.getIntExtra("GAME_TYPE", 0);
        winCount = 0;
        TextView yourScr = (TextView) findViewById(R.id.yourScore);
        yourScr.setText(String.valueOf(yourScore));
        TextView oppScr = (TextView) findViewById(R.id.oppScore);
        oppScr.setText(String.valueOf(oppScore));
        TextView res = (TextView) findViewById(R.id.multiResult);
        // A higher score wins, a lower one loses, and equal scores are a tie.
        if (yourScore > oppScore) {
            res.setText("YOU WON, Congrats,");
        } else if (yourScore < oppScore) {
            res.setText("YOU Lost, Better luck next time,");
        } else {
            res.setText("Its Tie");
        }
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        String key = "";
        if (gameType == 1) {
            key = "MULTI_BVB";
            leadId = getResources().getString(R.string.leaderboard_multi_brain_vs_brain);
        } else if (gameType == 2) {
            key = "MULTI_QUICK_SEARCH";
            leadId = getResources().getString(R.string.leaderboard_multi_quick_search);
        } else if (gameType == 3) {
            key = "MULTI_MULTITASKING";
            leadId = getResources().getString(R.string.leaderboard_multi_multi_tasking);
        } else if (gameType == 4) {
            key = "MULTI_MATH";
            leadId = getResources().getString(R.string.leaderboard_multi_math);
        }
        // The counter rises by one only when the game was won, not when it was lost or tied.
        winCount = sharedPreferences.getLong(key, 0);
        if (yourScore > oppScore) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(key, winCount + 1);
            editor.apply();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        try {
            Intent intent = getIntent();
            int yourScore = intent.getIntExtra("YOUR_SCORE", 0);
            int oppScore = intent.getIntExtra("OPP_SCORE", 0);
            int gameType = intent.getIntExtra("GAME_TYPE", 0);
            if (yourScore > oppScore) {
                // A zero count is read again from storage. For example, after a first win the
                // stored 1 gives winCount 0, and 1 is submitted.
                if (winCount == 0) {
                    String key = "";
                    if (gameType == 1) {
                        key = "MULTI_BVB";
                    } else if (gameType == 2) {
                        key = "MULTI_QUICK_SEARCH";
                    } else if (gameType == 3) {
                        key = "MULTI_MULTITASKING";
                    } else if (gameType == 4) {
                        key = "MULTI_MATH";
                    }
                    // The stored count already holds this win, so it is taken off again.
                    winCount = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getLong(key, 0) - 1;
                }
                // The toast shows the count before this win.
                Toast.makeText(this, "" + winCount, Toast.LENGTH_SHORT).show();

                // mGoogleApiClient comes from LeaderBoardActivity. Losses and ties submit nothing,
                // and any exception here is silently dropped.
                Games.Leaderboards.submitScore(mGoogleApiClient, leadId, winCount + 1);
            }
        } catch (Exception e) {

        }
    }

}
