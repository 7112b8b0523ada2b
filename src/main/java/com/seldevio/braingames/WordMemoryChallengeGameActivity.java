/*
 * Runs one round of the word memory game for the level held in the static levels field. onCreate
 * shuffles the word array from resources and keeps the first levels + 2 words to show one per
 * line. The hide button swaps the list for an answer box, and submit checks whether every shown
 * word was typed. It hands the outcome to the result screen through that screen's static fields,
 * then closes itself.
 */
package com.seldevio.braingames;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One level of the word memory challenge: levels + 2 words are shown, hidden, then typed back.
 */
public class WordMemoryChallengeGameActivity extends AppCompatActivity {
    /**
     * Set by the level list just before it starts this screen. The default of 1 gives 3 words.
     */
    public static int levels = 1;
    List<String> words;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_memory_challenge_game);
        context = this;
        words = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.word_memory_words)));
        Collections.shuffle(words);
        // Level 15 needs 17 words, so the resource array must hold at least levels + 2 entries or
        // subList throws.
        words = words.subList(0, levels + 2);

        final TextView wordsView = (TextView) findViewById(R.id.word_memory_words);
        final Button hide = (Button) findViewById(R.id.word_memory_hide);
        final EditText answer = (EditText) findViewById(R.id.word_memory_answer);
        final Button submit = (Button) findViewById(R.id.word_memory_submit);
        wordsView.setText(TextUtils.join("\n", words));

        // Hiding the words and showing the answer box in one step means the player cannot see both
        // at once.
        hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                wordsView.setVisibility(View.GONE);
                hide.setVisibility(View.GONE);
                answer.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The text is lowercased and split on runs of non-word characters, so "Cat, dog"
                // gives {"cat", "dog"}. Order, repeats and extra words do not matter.
                Set<String> typed = new HashSet<String>(Arrays.asList(answer.getText().toString().toLowerCase().split("\\W+")));
                boolean won = true;
                for (String word : words) {
                    // One missing word loses the round, and the loop keeps going after a miss.
                    if (!typed.contains(word.toLowerCase())) {
                        won = false;
                    }
                }
                // The result screen gets "T" for a win and "F" for a loss, and the level as text.
                WordMemoryChallengeResultScreen.score = won ? "T" : "F";
                WordMemoryChallengeResultScreen.level = "" + levels;
                startActivity(new Intent(context, WordMemoryChallengeResultScreen.class));
                // Finishing keeps back navigation from returning to a round whose words were
                // already shown.
                finish();
            }
        });
    }
}
