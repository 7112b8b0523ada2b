/*
 * Runs one timed multiplayer round of a color-word game. A color name is shown in a random text
 * color, and the player taps the correct button when the word names its own color or the wrong
 * button otherwise. Each judged tap adds 1 to the shared MultiPlayerGenericActivity.yourScore for
 * a right call or takes 5 off for a wrong one. It then redraws both players' labels and broadcasts
 * the score through MultiPlayerGenericActivity. A background thread moves a progress bar one step
 * every 300 ms; near full it sends a final broadcast, sets the round-end statics and closes the
 * screen.
 */
package com.seldevio.braingames.multiplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.seldevio.braingames.AdMobUtility;
import com.seldevio.braingames.R;
import com.seldevio.braingames.SettingsUtil;

import java.util.Random;

import xyz.hanks.library.SmallBang;

/**
 * Holds one round's UI and sound state, but the scores that matter across screens live in
 * MultiPlayerGenericActivity's static fields, which this screen reads and writes directly.
 */
public class MultiBrainVsBrainActivity extends AppCompatActivity {
    /**
     * The word under test; its text and its current color together form the question both buttons
     * judge.
     */
    private TextView textChanger;
    private Button buttonCorrect;
    private Button buttonWrong;
    /**
     * Built when the activity object is created on the main thread, so runnables the timer thread
     * posts here run on the UI thread.
     */
    private Handler handler = new Handler();
    private TextView textScore;
    /**
     * Static, so the value is shared by every instance and outlives this screen.
     */
    public static int targetScore;
    public static int level;
    /**
     * Counts only correct answers in this round and never drops, unlike the shared yourScore. For
     * example, three right calls and one miss leave score at 3 but change yourScore by 3 − 5 = −2.
     */
    int score = 0;
    /**
     * Set true in onCreate and cleared by every tap, including taps rejected by the 500 ms
     * lockout.
     */
    boolean showProgressBar = true;
    /**
     * Step counter shared by two threads: the timer thread increments it, and the runnables it
     * posts read it on the UI thread.
     */
    int progressStatus = 0;
    int timeSaved=0;
    /**
     * Time in milliseconds of the last accepted tap. It starts at 0, so the first tap always
     * clears the 500 ms check.
     */
    long clickStart;
    FrameLayout frame_circle;
    SmallBang mSmallBang;
    RoundCornerProgressBar progressBar;
    SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and released in onDestroy. Each play first rewinds with seekTo(0),
     * so a second answer restarts the clip from the beginning.
     */
    MediaPlayer correctAns, wrongAns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are set before setContentView, so the layout is laid out without the
        // status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.multi_brainvsbrain_game2);
        // Resets the shared countdown for the new round. Thirty seconds matches the bar: 100 steps
        // of 300 ms is 30 000 ms. The timed end sets this to -1.
        MultiPlayerGenericActivity.mSecondsLeft = 30;
        // Both ad calls run only when SettingsUtil.displayAds is true; with ads off, the round
        // starts with no ad loading.
        if (SettingsUtil.displayAds) {
            AdMobUtility.loadFullScreenAdExit(this);
        }
        // These two labels are locals that both click listeners capture. Note that yourScore here
        // is a TextView, while MultiPlayerGenericActivity.yourScore is the int it shows.
        TextView yourScore;
        TextView peerScore;
        yourScore = (TextView) findViewById(R.id.yourScore);
        peerScore = (TextView) findViewById(R.id.peerScore);

        // The bar runs from 0 to 100, one unit per timer step. Its value, not progressStatus,
        // decides when the round ends.
        progressBar = (RoundCornerProgressBar) findViewById(R.id.progress_bvb);
        showProgressBar = true;
        if (SettingsUtil.displayAds) {
            AdMobUtility.loadFullScreenAd(this);
        }
        progressStatus = 0;
        progressBar.setProgressColor(Color.parseColor("#9f9fba"));
        progressBar.setProgressBackgroundColor(Color.parseColor("#f1c9ba"));
        progressBar.setMax(100f);
        progressBar.setProgress(0f);
        progressStatus = 0;
        // Start lengthy operation in a background thread
        new Thread(new Runnable() {
            public void run() {
                // Runs until the counter passes 100 or the activity is finishing. Because each
                // pass sleeps 300 ms, the bar shows 99 after about 99 × 300 = 29 700 ms.
                while (progressStatus <= 100 && !isFinishing()) {
                    // The end test reads the bar, not progressStatus. The bar is set through the
                    // handler, so it can trail progressStatus by a tick, and the round ends on the
                    // loop pass after the bar shows 99. If the bar never reaches 99, or the player
                    // leaves the screen, the loop stops without the final broadcast or finish().
                    if (progressBar.getProgress() >= 99f) {
                        // The final broadcast and peer refresh come before the round-end markers
                        // and finish(), so the last score is sent while the statics still describe
                        // a live round.
                        MultiPlayerGenericActivity.broadcastScore(true);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                        // -1 and from = 1 are what this screen leaves in
                        // MultiPlayerGenericActivity's statics to mark a round that ended on time.
                        MultiPlayerGenericActivity.mSecondsLeft = -1;
                        MultiPlayerGenericActivity.from = 1;
                        finish();
                        break;
                    }
                    // Update the progress bar
                    try {
                        // An interrupt is only logged and the loop goes on, so that step is simply
                        // shorter than 300 ms.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // The increment happens on the timer thread. The posted runnable reads
                    // progressStatus when it runs, so it may set a value one or more steps ahead
                    // of the one counted here.
                    progressStatus++;
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progressStatus);
                        }
                    });
                }

            }
        }).start();


        textChanger = (TextView) findViewById(R.id.text_display_bvb);
        textScore = (TextView) findViewById(R.id.score_bvb);
        // The score label is hidden from the start. Later setText calls still change its text, but
        // it is not seen unless made visible.
        textScore.setVisibility(View.GONE);
        buttonCorrect = (Button) findViewById(R.id.button_correct_bvb);
        buttonWrong = (Button) findViewById(R.id.button_wrong_bvb);

        // Clips are loaded once per screen and reused for every tap, not created per answer.
        correctAns = MediaPlayer.create(this, R.raw.correct_anwer);
        wrongAns = MediaPlayer.create(this, R.raw.wrong_answer);

        // Word and score use two fonts loaded from the app's assets folder.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/huskyStash.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "font/aa.ttf");
        textChanger.setTypeface(typeface);
        textScore.setTypeface(typeface1);

        frame_circle = (FrameLayout) findViewById(R.id.frame_layout_cirle);
        // Binds the burst effect to this window. Every judged tap, right or wrong, bursts over
        // frame_circle.
        mSmallBang = SmallBang.attach2Window(this);

        // The first question is set before the listeners exist, so the first tap always has a word
        // and color to judge.
        randomTextAndColor();


        // The correct button scores +1 when the word's color resource equals the shown color, and
        // −5 otherwise.
        buttonCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar = false;
                // Taps less than 500 ms after the last accepted one are ignored. For example, with
                // accepted taps at 1000 ms, a tap at 1400 ms does nothing and one at 1500 ms is
                // judged.
                if ((System.currentTimeMillis() - clickStart) >= 500) {
                    clickStart = System.currentTimeMillis();
                    // The word is read once before the six checks. After a matching block loads a
                    // new question, the later blocks still compare this old string, so at most one
                    // block runs per tap as long as the names differ ignoring case. A word that
                    // matches none of the six names is not scored and does not change the
                    // question.
                    String text = textChanger.getText().toString();
                    if (text.equalsIgnoreCase(getString(R.string.Violet))) {
                        // The comparison is between exact ARGB ints, alpha included, so it holds
                        // only if the array color equals the color resource bit for bit.
                        if (textChanger.getCurrentTextColor() == getResources().getColor(R.color.Violet)) {
                            // A right call raises both the shared match score and this round's
                            // local count.
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                        } else {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                            // A miss takes 5 off the shared score with no floor. For example,
                            // yourScore 3 becomes −2.
                            MultiPlayerGenericActivity.yourScore -= 5;
                        }
                        // After every judged tap, both labels are redrawn from the shared statics
                        // and the score is broadcast as non-final (false). The final broadcast
                        // (true) happens only when the timer ends the round.
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }

                    // Same scoring as the Violet block, checked against the Blue string and color
                    // resource.
                    if (text.equalsIgnoreCase(getString(R.string.Blue))) {
                        if (textChanger.getCurrentTextColor() == getResources().getColor(R.color.Blue)) {
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            randomTextAndColor();
                        } else {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                            MultiPlayerGenericActivity.yourScore -= 5;

                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }
                    // Same scoring as the Violet block, for Green.
                    if (text.equalsIgnoreCase(getString(R.string.Green))) {
                        if (textChanger.getCurrentTextColor() == getResources().getColor(R.color.Green)) {
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                        } else {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                            MultiPlayerGenericActivity.yourScore -= 5;
                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }

                    // Same scoring as the Violet block, for Yellow.
                    if (text.equalsIgnoreCase(getString(R.string.Yellow))) {
                        if (textChanger.getCurrentTextColor() == getResources().getColor(R.color.Yellow)) {
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                        } else {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                            MultiPlayerGenericActivity.yourScore -= 5;
                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }
                    // Same scoring as the Violet block, for Orange.
                    if (text.equalsIgnoreCase(getString(R.string.Orange))) {
                        if (textChanger.getCurrentTextColor() == getResources().getColor(R.color.Orange)) {
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                        } else {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                            MultiPlayerGenericActivity.yourScore -= 5;
                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }

                    // Same scoring as the Violet block, for Red.
                    if (text.equalsIgnoreCase(getString(R.string.Red))) {
                        if (textChanger.getCurrentTextColor() == getResources().getColor(R.color.Red)) {
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                        } else {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            randomTextAndColor();
                            MultiPlayerGenericActivity.yourScore -= 5;
                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }
                }
            }
        });


        // The wrong button inverts the rule. A shown color equal to the word's own color resource
        // costs 5, and any other color earns +1.
        buttonWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressBar = false;
                // Uses the same 500 ms lockout and shared clickStart as the correct button, so
                // alternating buttons cannot get around it.
                if ((System.currentTimeMillis() - clickStart) >= 500) {
                    clickStart = System.currentTimeMillis();
                    String text = textChanger.getText().toString();
                    if (text.equalsIgnoreCase(getString(R.string.Violet))) {
                        // Here a matching color means the player called a true match wrong, so
                        // this branch plays the miss sound and applies the −5.
                        if (textChanger.getCurrentTextColor() == getResources().getColor(R.color.Violet)) {

                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            randomTextAndColor();
                            mSmallBang.bang(frame_circle);
                            MultiPlayerGenericActivity.yourScore -= 5;
                        } else {
                            // Word and color differ, so calling it wrong is right: +1 to both
                            // scores.
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            randomTextAndColor();
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }
                    // Same inverted scoring as the Violet block, for Blue.
                    if (text.equalsIgnoreCase(getString(R.string.Blue))) {
                        if (textChanger.getCurrentTextColor() == getResources().getColor(R.color.Blue)) {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            MultiPlayerGenericActivity.yourScore -= 5;
                            mSmallBang.bang(frame_circle);
                            randomTextAndColor();
                        } else {
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }

                    // Same inverted scoring as the Violet block, for Green.
                    if (text.equalsIgnoreCase(getString(R.string.Green))) {
                        if (textChanger.getCurrentTextColor() == getResources().getColor(R.color.Green)) {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            randomTextAndColor();
                            mSmallBang.bang(frame_circle);
                            MultiPlayerGenericActivity.yourScore -= 5;
                        } else {
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }

                    if (text.equalsIgnoreCase(getString(R.string.Yellow))) {
                        // This test is written with != instead of ==, so the branches swap places,
                        // but the rule is the same as Violet: a mismatched color earns +1 and a
                        // matching one costs 5.
                        if (textChanger.getCurrentTextColor() != getResources().getColor(R.color.Yellow)) {
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                        } else {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            randomTextAndColor();
                            MultiPlayerGenericActivity.yourScore -= 5;
                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }


                    // Written with != like Yellow; a mismatched color earns +1 and a matching one
                    // costs 5.
                    if (text.equalsIgnoreCase(getString(R.string.Orange))) {
                        if (textChanger.getCurrentTextColor() != getResources().getColor(R.color.Orange)) {
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                        } else {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                            }
                            MultiPlayerGenericActivity.yourScore -= 5;
                            mSmallBang.bang(frame_circle);
                            randomTextAndColor();
                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }

                    // Written with != like Yellow; a mismatched color earns +1 here.
                    if (text.equalsIgnoreCase(getString(R.string.Red))) {
                        if (textChanger.getCurrentTextColor() != getResources().getColor(R.color.Red)) {
                            MultiPlayerGenericActivity.yourScore++;
                            score = score + 1;
                            if (SettingsUtil.isSound) {
                                correctAns.seekTo(0);
                                correctAns.start();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                        } else {
                            if (SettingsUtil.isSound) {
                                wrongAns.seekTo(0);
                                wrongAns.start();
                                mSmallBang.bang(frame_circle);
                                randomTextAndColor();
                            }
                            mSmallBang.bang(frame_circle);
                            textScore.setText(getString(R.string.score) + score);
                            randomTextAndColor();
                            MultiPlayerGenericActivity.yourScore -= 5;
                        }
                        yourScore.setText("You : " + MultiPlayerGenericActivity.yourScore);
                        peerScore.setText(MultiPlayerGenericActivity.peerName + " : " + MultiPlayerGenericActivity.peerScore);
                        MultiPlayerGenericActivity.broadcastScore(false);
                        MultiPlayerGenericActivity.updatePeerScoresDisplay();
                    }
                }

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees both clips when the screen is destroyed; the players cannot be started again after
        // release.
        correctAns.release();
        wrongAns.release();
    }

    /**
     * Writes this round's local score under "bestScore" in the private "MyPrefs" file, replacing
     * whatever value was stored before. apply() saves in the background without blocking.
     */
    private void scorepreferences() {
        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("bestScore", score);
        editor.apply();
    }

    // Randomize the string and color
    private final void randomTextAndColor() {
        // Word and color are drawn independently from two resource arrays, so they match only by
        // chance, and a question may repeat the previous one. An empty array would make nextInt
        // throw.
        Random rand = new Random();
        String textStringArray[] = getResources().getStringArray(R.array.textStringArray);
        String randTextStringArray = textStringArray[rand.nextInt(textStringArray.length)];
        textChanger.setText(randTextStringArray);
        int colorIntArray[] = getResources().getIntArray(R.array.colorIntArray);
        int randColors = colorIntArray[new Random().nextInt(colorIntArray.length)];
        textChanger.setTextColor(randColors);
    }

    /**
     * Back does not leave at once; it shows a confirm dialog, and the timer keeps running while
     * the dialog is open.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(this);
        // The later setTitle in the chain replaces this one, so the dialog shows the main_menu
        // title.
        alertDialogBuilder.setTitle(R.string.exit);
        alertDialogBuilder
                .setIcon(R.mipmap.ic_launcher_braintrain)
                .setTitle(R.string.main_menu)
                .setMessage(R.string.are_you_sure)
                .setCancelable(false)
                .setPositiveButton(R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Leaving through Yes opens MultiPlayerGenericActivity and
                                // finishes this screen. It does not set mSecondsLeft to -1 or from
                                // to 1 the way the timed end does.
                                Intent intent = new Intent(MultiBrainVsBrainActivity.this, MultiPlayerGenericActivity.class);
                                startActivity(intent);

                                finish();
                            }
                        })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // No closes only the dialog, so the round goes on with its score and timer
                        // as they were.
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
