/*
 * Shows the outcome of one word memory level, read from the static score and level strings. When
 * score is "T" it raises the finished-level mark in SettingsUtil, stores 1000 as the best score
 * for that level and raises the highest cleared level in "MyPrefs". It then offers a next-level
 * button, except at level 15. Any other score shows the game-over image and makes no stored
 * change. Each way out (next level, play again, menu, back) clears score and then starts the next
 * activity, waiting for the interstitial to close when ads are on and one is loaded.
 */
package com.seldevio.braingames;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.seldevio.braingames.util.LeaderBoardDetails;
import com.yrkfgo.assxqx4.AdView;
import com.yrkfgo.assxqx4.Main;

/**
 * Result screen of the word memory challenge
 */
public class WordMemoryChallengeResultScreen extends AppCompatActivity {
    /**
     * Static, so the values outlive this activity. Each navigation handler below sets score back
     * to null. level is parsed with Integer.valueOf and parseInt, so it must hold a plain decimal
     * number.
     */
    public static String score, level;
    public static String scoreV;
    String status;
    Typeface typeface;
    ImageView circleRotate;
    Context context;
    AdView adView;
    int totalScore;

    LeaderBoardDetails lbd=null;
    private Main main;
    private TextView rank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_word_memory_challenge_result_screen);
        Button pAgain = (Button) findViewById(R.id.pAgain);

        circleRotate = (ImageView) findViewById(R.id.brain_circle_rotate1);
        // The rotate animation is only attached to the circle image here.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        circleRotate.setAnimation(animation);

        rank = (TextView) findViewById(R.id.rank_tv_result_screen);
// All setup below sits inside one catch-all. An exception, such as a non-numeric level, stops
// setup at that point and only prints the trace. A null score shows as a lost level.
try {
    this.typeface = Typeface.createFromAsset(getAssets(), "font/alien.ttf");
    rank.setTypeface(typeface);
    rank.setVisibility(View.INVISIBLE);
    // This inner catch swallows analytics failures, so they cannot abort the rest of the setup in
    // the outer try.
    try {
        GoogleAnalyticHelper gh=new GoogleAnalyticHelper();
        // String concatenation turns a null level into the text "null" instead of throwing.
        gh.trackEvent("WordMemoryChallengeResultScreen",""+level,""+level);
    } catch (Exception e) {
    }

    context = this;

    Typeface typeface = Typeface.createFromAsset(getAssets(), "font/alien.ttf");
    TextView timerValue = (TextView) findViewById(R.id.res);
    timerValue.setTypeface(typeface);
    TextView allTheBest = (TextView) findViewById(R.id.allTheBest);


    allTheBest.setTypeface(typeface);
    ImageView win = (ImageView) findViewById(R.id.win);
    ImageView gameOver = (ImageView) findViewById(R.id.gameOver);
    String res;
    // The test is case-insensitive, so "t" also counts as a finished level.
    if ("T".equalsIgnoreCase(score)) {
        // The mark only moves upward: with a mark of 5, finishing level 3 leaves it at 5, while
        // finishing level 8 sets it to 8.
        if (SettingsUtil.wordMemoryFinishedLevel < Integer.valueOf(level)) {
            SettingsUtil.wordMemoryFinishedLevel = Integer.valueOf(level);
        }
        status = score;

        // A finished level always scores a fixed 1000, whatever the play was like.
        int scor = 1000;
        TextView score1 = (TextView) findViewById(R.id.score_memory);
        score1.setText(scor + "");
        score1.setTypeface(typeface);
        // Keys are "WORD_MEMORY_SCORE_" plus the level, e.g. "WORD_MEMORY_SCORE_7".
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // The stored value defaults to 0, so the first win at a level writes 1000. Later wins at
        // that level compare equal and write nothing.
        if (scor > sharedPreferences.getInt("WORD_MEMORY_SCORE_" + level, 0)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("WORD_MEMORY_SCORE_" + level, scor);
            editor.apply();
        }
        win.setVisibility(View.VISIBLE);
        gameOver.setVisibility(View.GONE);

        final Button nextLevel = (Button) findViewById(R.id.nextLevel);
        nextLevel.setVisibility(View.VISIBLE);
        // Level 15 is treated as the last one, so it gets the all-levels text and the next-level
        // button is hidden.
        if (Integer.parseInt(level) == 15) {
            res = getString(R.string.you_finished_all_levels_great_job);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (Integer.parseInt(level) > sharedPreferences.getInt("WORD_MEMORY_LEVEL", -1)) {
                editor.putInt("WORD_MEMORY_LEVEL", Integer.parseInt(level));
                editor.apply();
            }
            nextLevel.setVisibility(View.GONE);
        } else {
            res = getString(R.string.you_finished_this_level_next_level_unlocked);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The stored level defaults to -1, so winning level 1 for the first time stores 1. A
        // replay of a lower level never lowers it. At level 15 the block above has already applied
        // 15, and apply updates the in-memory preferences at once, so this test is false.
        if (Integer.parseInt(level) > sharedPreferences.getInt("WORD_MEMORY_LEVEL", -1)) {
            editor.putInt("WORD_MEMORY_LEVEL", Integer.parseInt(level));
            editor.apply();
        }
        nextLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The next level is one past the current one. For example, level "7" sets the game
                // activity's static levels to 8 before it starts.
                WordMemoryChallengeGameActivity.levels = Integer.parseInt(level) + 1;
                final Intent intent = new Intent(context, WordMemoryChallengeGameActivity.class);
                score = null;
                if (SettingsUtil.displayAds && AdMobUtility.mInterstitialAd != null && AdMobUtility.mInterstitialAd.isLoaded()) {
                    AdMobUtility.displayFullScreenAd();
                    // The listener is set after the ad is shown, and it starts the next activity
                    // and closes this one only when the ad is dismissed.
                    AdMobUtility.mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    // With ads off or no ad loaded, navigation happens at once.
                    startActivity(intent);
                    finish();
                }
            }
        });

    } else {
        // The loss branch shows the game-over image and the encouragement text, and leaves all
        // stored progress untouched.
        win.setVisibility(View.GONE);
        gameOver.setVisibility(View.VISIBLE);
        res = getString(R.string.you_could_not_finish_this_level_try_again);
        allTheBest.setVisibility(View.VISIBLE);
    }
    // Play again starts the game activity without touching WordMemoryChallengeGameActivity.levels.
    pAgain.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {

            final Intent intent = new Intent(context, WordMemoryChallengeGameActivity.class);
            score = null;
            if (SettingsUtil.displayAds && AdMobUtility.mInterstitialAd != null && AdMobUtility.mInterstitialAd.isLoaded()) {
                AdMobUtility.displayFullScreenAd();
                AdMobUtility.mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                startActivity(intent);
                finish();
            }
        }
    });
    // Both branches above assign res, so the result text is always set once setup gets this far.
    timerValue.setText(res);
    Button menu = (Button) findViewById(R.id.menu1);

    // The menu button goes to MegaMenuActivity by the same ad-gated route.
    menu.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            final Intent intent = new Intent(context, MegaMenuActivity.class);
            score = null;
            if (SettingsUtil.displayAds && AdMobUtility.mInterstitialAd != null && AdMobUtility.mInterstitialAd.isLoaded()) {
                AdMobUtility.displayFullScreenAd();
                AdMobUtility.mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                startActivity(intent);
                finish();
            }
        }
    });
}catch (Exception e)
{
    e.printStackTrace();
}
    }

    //back to levels
    @Override
    public void onBackPressed() {
        // The default back handling runs first. Then the levels screen is started instead of
        // simply returning, and score is cleared as in the other exits.
        super.onBackPressed();
        final Intent intent = new Intent(context, WordMemoryChallengeLevelsActivity.class);
        score = null;

        // This uses the same rule as the buttons: wait for a loaded interstitial to close before
        // starting the levels screen.
        if (SettingsUtil.displayAds && AdMobUtility.mInterstitialAd != null && AdMobUtility.mInterstitialAd.isLoaded()) {
            AdMobUtility.displayFullScreenAd();

            AdMobUtility.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            startActivity(intent);
            finish();
        }

    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the
     * connectivity service or its network list is null, or when no entry is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }

            }
        }
        return false;
    }


}
