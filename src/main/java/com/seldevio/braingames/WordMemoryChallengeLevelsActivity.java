/*
 * Builds the word memory level list. It reads the highest won level from preferences and raises it
 * to the in-memory counter when that is larger, so a win from this run counts even before it is
 * saved. It then adds fifteen buttons. Only levels up to one above that highest level get a click
 * handler that starts the game at that level.
 */
package com.seldevio.braingames;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Level list of the word memory challenge: a level is open when it is at most one above the
 * highest won level.
 */
public class WordMemoryChallengeLevelsActivity extends AppCompatActivity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_memory_challenge_levels);
        context = this;
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is saved, which leaves only level 1 open.
        int completeLevel = sharedPreferences.getInt("WORD_MEMORY_LEVEL", 0);
        if (SettingsUtil.wordMemoryFinishedLevel > completeLevel) {
            completeLevel = SettingsUtil.wordMemoryFinishedLevel;
        }
        LinearLayout levelsLayout = (LinearLayout) findViewById(R.id.word_memory_levels);
        for (int i = 1; i <= 15; i++) {
            // The copy is final so each button's listener keeps its own level number.
            final int level = i;
            Button button = new Button(this);
            button.setText(getString(R.string.word_memory_level, level));
            levelsLayout.addView(button);
            // With completeLevel 3, levels 1 to 4 open and levels 5 to 15 are added but disabled.
            if (level > completeLevel + 1) {
                button.setEnabled(false);
                continue;
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The level reaches the game through its static field, which must be set
                    // before the game's onCreate runs.
                    WordMemoryChallengeGameActivity.levels = level;
                    startActivity(new Intent(context, WordMemoryChallengeGameActivity.class));
                    // The list closes, so it is rebuilt the next time it opens.
                    finish();
                }
            });
        }
    }
}
