/*
 * Tests the multiplayer hub, the Brain vs Brain colour-word round and the result screen under
 * Robolectric. These screens pass state through static fields of MultiPlayerGenericActivity: the
 * two scores, gameType, mSecondsLeft and from. A from of 1 tells a newly created hub that a round
 * has just ended, so it opens the result screen. Win counts live in MyPrefs as longs (MULTI_BVB,
 * MULTI_QUICK_SEARCH), and the tests read the last room message and leaderboard score through
 * Games.RealTimeMultiplayer and Games.Leaderboards. A round ends on a timer thread, so those
 * checks use real sleeps and polling rather than idling the looper alone.
 */
package com.seldevio.braingames.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.games.Games;
import com.seldevio.braingames.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.nio.ByteBuffer;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
// instrumented so that the round's System.currentTimeMillis() follows ShadowSystemClock
@Config(instrumentedPackages = "com.seldevio.braingames.multiplayer")
public class MultiPlayerTest {
    /**
     * The app's MyPrefs store, reached through the application context; tests seed win counts in
     * it and read them back.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // ShadowMediaPlayer needs media info for each data source the game plays, so the two
        // answer sounds get a 500 ms duration and no preparation delay.
        for (int raw : new int[]{R.raw.correct_anwer, R.raw.wrong_answer}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.seldevio.braingames/" + raw),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Scores of 7 let the hub test see that tapping a game resets them to 0; from 0 means no
        // round has just ended, and hub starts out null.
        MultiPlayerGenericActivity.yourScore = 7;
        MultiPlayerGenericActivity.peerScore = 7;
        MultiPlayerGenericActivity.from = 0;
        MultiPlayerGenericActivity.hub = null;
    }

    /**
     * A RecyclerView adds no row views until it is measured and laid out, so the list gets a
     * 480x800 layout before the row is clicked.
     */
    private MultiPlayerGenericActivity hubAfterTapping(int row) {
        MultiPlayerGenericActivity hub = Robolectric.buildActivity(MultiPlayerGenericActivity.class).setup().get();
        RecyclerView list = (RecyclerView) hub.findViewById(R.id.multi_games_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(row).performClick();
        return hub;
    }

    @Test
    public void hubListsGamesWithWinsAndStartsTappedGameThroughRoom() {
        prefs.edit().putLong("MULTI_BVB", 3).putLong("MULTI_QUICK_SEARCH", 1).commit();
        MultiPlayerGenericActivity hub = hubAfterTapping(0);
        RecyclerView list = (RecyclerView) hub.findViewById(R.id.multi_games_list);
        // There are two rows, Brain vs Brain first; the win counts come from the MULTI_* values
        // seeded above, and the rank reads 0.
        assertEquals(2, list.getChildCount());
        assertEquals("Brain vs Brain", ((TextView) list.getChildAt(0).findViewById(R.id.gameName)).getText().toString());
        assertEquals("Win : 3", ((TextView) list.getChildAt(0).findViewById(R.id.win)).getText().toString());
        assertEquals("Rank : 0", ((TextView) list.getChildAt(0).findViewById(R.id.rank)).getText().toString());
        assertEquals("Quick Search", ((TextView) list.getChildAt(1).findViewById(R.id.gameName)).getText().toString());
        assertEquals("Win : 1", ((TextView) list.getChildAt(1).findViewById(R.id.win)).getText().toString());

        // Tapping row 0 set both scores to 0 and gameType to 1, and started the Brain vs Brain
        // screen.
        assertEquals(0, MultiPlayerGenericActivity.yourScore);
        assertEquals(0, MultiPlayerGenericActivity.peerScore);
        assertEquals(1, MultiPlayerGenericActivity.gameType);
        assertEquals(MultiBrainVsBrainActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hubStartsResultScreenAfterRound() {
        // With from = 1 the new hub starts the result screen at once, passing the scores and
        // gameType as the YOUR_SCORE, OPP_SCORE and GAME_TYPE extras, and sets from back to 0.
        MultiPlayerGenericActivity.yourScore = 4;
        MultiPlayerGenericActivity.peerScore = 2;
        MultiPlayerGenericActivity.gameType = 2;
        MultiPlayerGenericActivity.from = 1;
        MultiPlayerGenericActivity hub = Robolectric.buildActivity(MultiPlayerGenericActivity.class).setup().get();
        Intent result = shadowOf(hub).getNextStartedActivity();
        assertEquals(MultiPlayerResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4, result.getIntExtra("YOUR_SCORE", 0));
        assertEquals(2, result.getIntExtra("OPP_SCORE", 0));
        assertEquals(2, result.getIntExtra("GAME_TYPE", 0));
        assertEquals(0, MultiPlayerGenericActivity.from);
    }

    /**
     * Sets the shown word and its colour directly, instead of waiting for the game to pick them,
     * then presses the given button, so each tap has a known right answer.
     */
    private void tap(MultiBrainVsBrainActivity game, int button, String word, int colour) {
        TextView text = (TextView) game.findViewById(R.id.text_display_bvb);
        text.setText(word);
        text.setTextColor(game.getResources().getColor(colour));
        game.findViewById(button).performClick();
    }

    @Test
    public void colourWordScoringAndBackToTheHub() throws InterruptedException {
        // Scoring as traced below: Violet in violet on correct adds 1, giving 1; Red in blue on
        // correct with no time since the last tap leaves 1; the same tap after 500 ms takes 5,
        // giving -4; Green in orange on wrong adds 1, giving -3; Pink in red on correct after 500
        // ms leaves -3 and leaves the word shown as it was.
        MultiPlayerGenericActivity.yourScore = 0;
        MultiBrainVsBrainActivity game = Robolectric.buildActivity(MultiBrainVsBrainActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        tap(game, R.id.button_correct_bvb, "Violet", R.color.Violet);
        assertEquals(1, MultiPlayerGenericActivity.yourScore);
        // No clock time has passed since the previous tap, and this tap is not scored; the same
        // tap after 500 ms below is.
        tap(game, R.id.button_correct_bvb, "Red", R.color.Blue);
        assertEquals(1, MultiPlayerGenericActivity.yourScore);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        tap(game, R.id.button_correct_bvb, "Red", R.color.Blue);
        assertEquals(-4, MultiPlayerGenericActivity.yourScore);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        tap(game, R.id.button_wrong_bvb, "Green", R.color.Orange);
        assertEquals(-3, MultiPlayerGenericActivity.yourScore);
        assertEquals("You : -3", ((TextView) game.findViewById(R.id.yourScore)).getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        tap(game, R.id.button_correct_bvb, "Pink", R.color.Red);
        assertEquals(-3, MultiPlayerGenericActivity.yourScore);
        assertEquals("Pink", ((TextView) game.findViewById(R.id.text_display_bvb)).getText().toString());

        // Back asks for confirmation in a dialog. Its positive button leaves the game, and idling
        // the main looper lets queued work run before the hub start and the finishing state are
        // checked.
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MultiPlayerGenericActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
        // the timer thread stops with the screen: a full bar no longer ends the round
        ((RoundCornerProgressBar) game.findViewById(R.id.progress_bvb)).setProgress(99f);
        // The sleep uses real time, not the shadow clock, because the timer runs on its own
        // thread. 700 ms gives a running timer time to see the full bar, yet from stays 0 and
        // mSecondsLeft keeps its starting 30.
        Thread.sleep(700);
        assertEquals(0, MultiPlayerGenericActivity.from);
        assertEquals(30, MultiPlayerGenericActivity.mSecondsLeft);
    }

    @Test
    public void fullBarEndsRoundWithFinalBroadcast() throws InterruptedException {
        // The hub is built first and its row tapped, so the game starts from the hub's own intent
        // and the hub is there to show the final score.
        MultiPlayerGenericActivity hub = hubAfterTapping(0);
        // This is set after the tap, which zeroes the scores, so the final broadcast carries 6.
        MultiPlayerGenericActivity.yourScore = 6;
        MultiBrainVsBrainActivity game = Robolectric.buildActivity(MultiBrainVsBrainActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        assertEquals(30, MultiPlayerGenericActivity.mSecondsLeft);
        ((RoundCornerProgressBar) game.findViewById(R.id.progress_bvb)).setProgress(99f);
        for (int i = 0; i < 40 && MultiPlayerGenericActivity.from != 1; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, MultiPlayerGenericActivity.from);
        assertEquals(-1, MultiPlayerGenericActivity.mSecondsLeft);
        assertTrue(game.isFinishing());
        // The final room message is the byte 'F' followed by the score as a four-byte int.
        // ByteBuffer reads big-endian by default, so 6 arrives as F, 0, 0, 0, 6.
        byte[] sent = Games.RealTimeMultiplayer.getLastMessageToOthers();
        assertEquals('F', sent[0]);
        assertEquals(6, ByteBuffer.wrap(sent, 1, 4).getInt());
        // The hub's score label is updated through the main looper, so the looper is idled before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You : 6", ((TextView) hub.findViewById(R.id.yourScore)).getText().toString());
    }

    /**
     * Opens the result screen with the two scores and the game type as extras, in the same form
     * the hub sends them.
     */
    private MultiPlayerResultActivity result(int yours, int opp, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiPlayerResultActivity.class)
                .putExtra("YOUR_SCORE", yours).putExtra("OPP_SCORE", opp).putExtra("GAME_TYPE", type);
        return Robolectric.buildActivity(MultiPlayerResultActivity.class, intent).setup().get();
    }

    private static String outcome(MultiPlayerResultActivity screen) {
        return ((TextView) screen.findViewById(R.id.multiResult)).getText().toString();
    }

    @Test
    public void resultScreenWonSubmitsWinsLostAndTieDoNot() {
        prefs.edit().putLong("MULTI_BVB", 3).commit();
        // A 5-2 win at game type 1 shows the win message and both scores, raises MULTI_BVB from 3
        // to 4 and submits 4 to the Brain vs Brain leaderboard.
        MultiPlayerResultActivity won = result(5, 2, 1);
        assertEquals("YOU WON, Congrats,", outcome(won));
        assertEquals("5", ((TextView) won.findViewById(R.id.yourScore)).getText().toString());
        assertEquals("2", ((TextView) won.findViewById(R.id.oppScore)).getText().toString());
        assertEquals(4, prefs.getLong("MULTI_BVB", 0));
        assertEquals(Long.valueOf(4), Games.Leaderboards.getLastScore(won.getString(R.string.leaderboard_multi_brain_vs_brain)));

        // At game type 2, a loss or a tie neither counts a Quick Search win nor submits a score;
        // the 3-2 win below makes the count 1 and submits 1.
        assertEquals("YOU Lost, Better luck next time,", outcome(result(1, 2, 2)));
        assertEquals("Its Tie", outcome(result(2, 2, 2)));
        assertEquals(0, prefs.getLong("MULTI_QUICK_SEARCH", 0));
        assertNull(Games.Leaderboards.getLastScore(won.getString(R.string.leaderboard_multi_quick_search)));
        result(3, 2, 2);
        assertEquals(1, prefs.getLong("MULTI_QUICK_SEARCH", 0));
        assertEquals(Long.valueOf(1), Games.Leaderboards.getLastScore(won.getString(R.string.leaderboard_multi_quick_search)));
    }
}
