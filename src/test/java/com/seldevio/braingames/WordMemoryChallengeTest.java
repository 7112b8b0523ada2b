/*
 * Drives the word memory game under Robolectric through its three screens: the level list, the
 * game and the result screen. The screens hand state to each other through static fields (the
 * game's levels, the result screen's score and level, and SettingsUtil.wordMemoryFinishedLevel),
 * which setUp puts back to fixed values before each test. They also use the MyPrefs preferences,
 * where a won level stores WORD_MEMORY_LEVEL and WORD_MEMORY_SCORE_<level>. play runs one round
 * end to end and returns the result screen that the round starts, so most tests begin from there.
 */
package com.seldevio.braingames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordMemoryChallengeTest {

    @Before
    public void setUp() {
        // Each test reads these statics after driving the screens, so each starts from known
        // values: level 1, no score or level on the result screen and no finished level.
        WordMemoryChallengeGameActivity.levels = 1;
        WordMemoryChallengeResultScreen.score = null;
        WordMemoryChallengeResultScreen.level = null;
        SettingsUtil.wordMemoryFinishedLevel = 0;
    }

    /**
     * Gives the class name of the next activity the screen started; Robolectric takes that intent
     * off its queue, and a screen that started nothing gives a NullPointerException here.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Plays the game at the given level, submits the answer and opens the result screen it starts. */
    private static Activity play(int level, boolean allWords, String answer) {
        // The game is built right after this is set, and the word count checked below depends on
        // it, so the level must be set before buildActivity.
        WordMemoryChallengeGameActivity.levels = level;
        Activity game = Robolectric.buildActivity(WordMemoryChallengeGameActivity.class).setup().get();
        List<String> shown = Arrays.asList(((TextView) game.findViewById(R.id.word_memory_words)).getText().toString().split("\n"));
        // A round shows level + 2 different words, one per line: level 3 gives five, with no
        // repeats.
        assertEquals(level + 2, shown.size());
        assertEquals(level + 2, new HashSet<String>(shown).size());
        // The hide button takes the word list off the screen (GONE) before the answer is typed.
        game.findViewById(R.id.word_memory_hide).performClick();
        assertEquals(View.GONE, game.findViewById(R.id.word_memory_words).getVisibility());
        if (allWords) {
            // The answer is the shown words in reverse order, upper-cased, in List.toString form
            // such as [C, B, A]; wonLevelIsStoredAndNextLevelStartsTheGameOneHigher expects this
            // answer to win.
            Collections.reverse(shown);
            answer = shown.toString().toUpperCase();
        }
        ((EditText) game.findViewById(R.id.word_memory_answer)).setText(answer);
        game.findViewById(R.id.word_memory_submit).performClick();
        // Submitting finishes the game, starts the result screen and sets that screen's static
        // level to the level as text, e.g. "3".
        assertTrue(game.isFinishing());
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(WordMemoryChallengeResultScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals("" + level, WordMemoryChallengeResultScreen.level);
        // The result screen is built from the very intent the game started.
        return Robolectric.buildActivity(WordMemoryChallengeResultScreen.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void levelListOpensUpToOneAboveTheHighestWonLevel() {
        // The stored level is 2 but the static finished level is 4. Level 5 (index 4) opens while
        // level 6 (index 5) starts nothing, so here the static value decides which levels are
        // open.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("WORD_MEMORY_LEVEL", 2).commit();
        SettingsUtil.wordMemoryFinishedLevel = 4;
        Activity activity = Robolectric.buildActivity(WordMemoryChallengeLevelsActivity.class).setup().get();
        LinearLayout levels = (LinearLayout) activity.findViewById(R.id.word_memory_levels);
        assertEquals(15, levels.getChildCount());
        levels.getChildAt(5).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        levels.getChildAt(4).performClick();
        // Tapping an open level starts the game with levels set to that entry's number: index 4
        // gives level 5.
        assertEquals(WordMemoryChallengeGameActivity.class.getName(), started(activity));
        assertEquals(5, WordMemoryChallengeGameActivity.levels);
    }

    @Test
    public void wonLevelIsStoredAndNextLevelStartsTheGameOneHigher() {
        // Winning level 3 marks the score "T", shows 1000 points, stores 1000 under
        // WORD_MEMORY_SCORE_3 and records 3 as the highest level in both the preferences and
        // SettingsUtil.
        Activity result = play(3, true, null);
        assertEquals("T", WordMemoryChallengeResultScreen.score);
        assertEquals("1000", text(result, R.id.score_memory));
        assertEquals(result.getString(R.string.you_finished_this_level_next_level_unlocked), text(result, R.id.res));
        assertEquals(View.VISIBLE, result.findViewById(R.id.win).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.gameOver).getVisibility());
        SharedPreferences prefs = result.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        assertEquals(1000, prefs.getInt("WORD_MEMORY_SCORE_3", 0));
        assertEquals(3, prefs.getInt("WORD_MEMORY_LEVEL", 0));
        assertEquals(3, SettingsUtil.wordMemoryFinishedLevel);
        // Next level starts the game at level + 1 and clears the static score.
        result.findViewById(R.id.nextLevel).performClick();
        assertEquals(WordMemoryChallengeGameActivity.class.getName(), started(result));
        assertEquals(4, WordMemoryChallengeGameActivity.levels);
        assertNull(WordMemoryChallengeResultScreen.score);
    }

    @Test
    public void missingOrEmptyAnswerLosesAndPlayAgainOrBackLeaveTheLevelAsIs() {
        // An empty answer loses ("F"), hides the win view and the next-level button, and writes
        // nothing to MyPrefs.
        Activity result = play(2, false, "");
        assertEquals("F", WordMemoryChallengeResultScreen.score);
        assertEquals(View.VISIBLE, result.findViewById(R.id.gameOver).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.win).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.nextLevel).getVisibility());
        assertEquals(result.getString(R.string.you_could_not_finish_this_level_try_again), text(result, R.id.res));
        assertEquals(0, result.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getAll().size());
        // Play again starts the same level 2 and clears the score.
        result.findViewById(R.id.pAgain).performClick();
        assertEquals(WordMemoryChallengeGameActivity.class.getName(), started(result));
        assertEquals(2, WordMemoryChallengeGameActivity.levels);
        assertNull(WordMemoryChallengeResultScreen.score);

        // all words but the first one typed: still lost
        WordMemoryChallengeGameActivity.levels = 2;
        Activity game = Robolectric.buildActivity(WordMemoryChallengeGameActivity.class).setup().get();
        String shown = text(game, R.id.word_memory_words);
        game.findViewById(R.id.word_memory_hide).performClick();
        ((EditText) game.findViewById(R.id.word_memory_answer)).setText(shown.substring(shown.indexOf('\n')));
        game.findViewById(R.id.word_memory_submit).performClick();
        assertEquals("F", WordMemoryChallengeResultScreen.score);
        // Built without an intent, the result screen works from the statics the game has just set.
        result = Robolectric.buildActivity(WordMemoryChallengeResultScreen.class).setup().get();
        // Back goes to the level list and clears the score as well.
        result.onBackPressed();
        assertEquals(WordMemoryChallengeLevelsActivity.class.getName(), started(result));
        assertNull(WordMemoryChallengeResultScreen.score);
    }

    @Test
    public void lastLevelWonShowsAllLevelsMessageWithoutNextLevel() {
        // A lower-case "t" still counts as won here, and level 15 is the last: the screen shows
        // the all-levels message, hides next level and stores 15.
        WordMemoryChallengeResultScreen.score = "t";
        WordMemoryChallengeResultScreen.level = "15";
        Activity result = Robolectric.buildActivity(WordMemoryChallengeResultScreen.class).setup().get();
        assertEquals(result.getString(R.string.you_finished_all_levels_great_job), text(result, R.id.res));
        assertEquals(View.GONE, result.findViewById(R.id.nextLevel).getVisibility());
        assertEquals(15, result.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("WORD_MEMORY_LEVEL", 0));
        // The menu button goes to MegaMenuActivity and clears the score.
        result.findViewById(R.id.menu1).performClick();
        assertEquals(MegaMenuActivity.class.getName(), started(result));
        assertNull(WordMemoryChallengeResultScreen.score);
    }
}
