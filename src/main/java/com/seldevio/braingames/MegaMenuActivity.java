/*
 * Builds and runs the main game menu. For each game it finds the furthest completed level, read
 * from a private file, a shared preference or an in-memory finished-level counter, and turns that
 * level into a percentage that also counts as the game's medals. The percentages are summed into a
 * static total, and that total decides which medal-gated game cards show a lock. onCreate wires up
 * the toolbar, sound toggles, share action, rating prompt, launch ad, analytics and every card's
 * click handler, then runs one progress pass; onResume repeats the progress and lock pass each
 * time the menu comes back to the foreground. Premium state comes from the "ISPREMIUM" preference
 * or from the in-app billing helper, whose inventory and purchase callbacks store that preference
 * and clear the lock flags through updateUI. A locked card opens a dialog offering the premium
 * purchase, and Back asks for exit confirmation, sometimes after an exit interstitial.
 */
package com.seldevio.braingames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.sa90.materialarcmenu.ArcMenu;
import com.thunderrise.animations.FlipAnimation;
import com.seldevio.braingames.util.IabBroadcastReceiver;
import com.seldevio.braingames.util.IabHelper;
import com.seldevio.braingames.util.IabResult;
import com.seldevio.braingames.util.Inventory;
import com.seldevio.braingames.util.Purchase;
import com.yrkfgo.assxqx4.AdView;
import com.yrkfgo.assxqx4.Main;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class MegaMenuActivity extends ActionBarActivity implements View.OnClickListener, IabBroadcastReceiver.IabBroadcastListener {
    /**
     * Only one of muteIcon and soundIcon is visible at a time. Tapping the visible one swaps the
     * two and flips the global SettingsUtil.isSound flag (see soundIconMethod), which every card
     * click reads before playing the click sound.
     */
    ImageView muteIcon;
    ImageView soundIcon;
    /**
     * Short click sound played just before a game screen opens, and only while sound is enabled.
     * It is created in onCreate and released in onDestroy, so no handler may start it after the
     * activity is destroyed.
     */
    MediaPlayer click;
    /**
     * Raw map deserialized from the private file "math". It holds the launch counter "recency",
     * the "Rated" flag and the levelCompletedN keys of the multitasking game. Every write
     * serializes the whole map back, so all three kinds of key survive each rewrite.
     */
    Map anotherMap = new HashMap();
    private Toolbar mToolbar;
    private TextView quickSearchMedal;
    private Main main2;
    Handler handler;
    /**
     * Medal totals needed before each medal-gated card opens without premium. A card click
     * compares medalsCountInt against its own threshold and opens when the total is at least that
     * value. For example, the odd-number card opens at 400 and the go-ascending card at 1100.
     */
    int progress, medalsRequiredOddNumber = 400, medalsRequiredMemoryMatch = 500, medalsRequiredQuickDecision = 600;
    int medalsRequiredGridChallenge = 700;
    int medalsRequiredListeningSkill = 800, medalsRequiredWordMem = 900, medalsRequiredConcentrationPlus = 1000,
            medalsRequiredGridRotation = 1050, medalsRequiredGoAscending = 1100;
    int medalalertInt;
    /**
     * Set when starting the purchase flow fails because another billing call is still running.
     * showMedalAlert checks it, clears it first and then retries the purchase, so a single set
     * causes at most one retry.
     */
    boolean launchIap;
    ArcMenu arcMenu;
    private Context context;
    Activity activity;
    AdView adView;
    TextView adblocker;
    /**
     * Static, so the value is shared by every instance of this activity. It is set true by the
     * premium shortcut in onCreate, or by an inventory query that finds the premium purchase.
     */
    static boolean mIsPremium = false;
    /**
     * Gates the launch-counter and rating-prompt block in onCreate.
     */
    static boolean firstTime = true;
    /**
     * Log tag used by the billing callbacks and by complain.
     */
    static final String TAG = "MegaMenuActivity";
    Thread thread;
    /**
     * Running medal total. It is static, and both onCreate and onResume reset it to 0 and then add
     * each game's percentage in turn. Its value is complete only after the last game's block has
     * run, which is why the lock checks are repeated after the summing.
     */
    static int medalsCountInt = 0;

    /**
     * Billing helper. It is created only when the user is not stored as premium and ads are
     * enabled, so in the premium case it stays null; the billing callbacks return early when they
     * find it null.
     */
    IabHelper mHelper;
    static final String SKU_GAS = "gas";
    static final String SKU_INFINITE_GAS_MONTHLY = "infinite_gas_monthly";
    static final String SKU_INFINITE_GAS_YEARLY = "infinite_gas_yearly";

    /**
     * Product id of the premium upgrade, which removes ads and unlocks every game. Both billing
     * listeners match purchases against this id, and every purchase flow in this class requests
     * it.
     */
    static final String SKU_PREMIUM = "bt.ad.remove";
    /**
     * Boxed per-game lock flags. onCreate sets all of them to true before anything reads them, and
     * only the premium branch or updateUI sets them to false. A card click tests its flag together
     * with the medal total.
     */
    Boolean memoryMatchLocked, oddNumberIdentifyLocked, concentrationPlusLocked, gridChallengeLocked,
            wordMemoryLocked, listeningMemoryLocked, quickDecisionLocked, gridRotationLocked, goAscendingLocked;
    /**
     * Request code passed to every launchPurchaseFlow call in this class, so the purchase result
     * can be matched to this screen.
     */
    static final int RC_REQUEST = 10001;
    /**
     * Runs after each inventory query, whether it was started by the setup callback or by
     * receivedBroadcast. On success, premium is decided by whether the inventory holds the premium
     * purchase. When the user is premium, the listener hides the remove-ads label, stores
     * "ISPREMIUM"="Y" so later launches skip billing setup, and clears the lock flags through
     * updateUI.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {

            Log.d(TAG, "Query inventory finished.");

            // The helper may have been dropped while the query was in flight; returning here keeps
            // the callback from touching views or preferences.
            if (mHelper == null) return;

            // A failed query shows an error dialog and leaves mIsPremium and the lock flags as
            // they were.
            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            // getPurchase returns null when the inventory has no purchase for this product, which
            // makes mIsPremium false.
            Purchase premiumPurchase = inventory.getPurchase(SKU_PREMIUM);
            mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
            Log.d(TAG, "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));
            if (mIsPremium) {
                adblocker.setVisibility(View.GONE);
                // Storing "Y" sends the next onCreate down the premium branch, so billing setup is
                // skipped entirely on later launches.
                SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("ISPREMIUM", "Y");
                editor.apply();
                // updateUI changes flags only. The lock icons change on the next onResume pass,
                // because that pass tests SettingsUtil.displayAds, which updateUI has just
                // cleared.
                updateUI();

            }
            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
        }
    };

    /**
     * Called when a purchase flow ends. A failed result or a rejected payload ends silently. A
     * premium purchase shows a thank-you dialog, is stored in preferences and clears the lock
     * flags, and then the menu restarts as a new instance.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (mHelper == null) return;

            // A cancelled or failed purchase returns here with no message and no state change.
            if (result.isFailure()) {
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                return;
            }

            if (purchase.getSku().equals(SKU_PREMIUM)) {
                alert("Thank you for upgrading to premium!");
                SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("ISPREMIUM", "Y");
                editor.apply();
                updateUI();
                // Starting a fresh menu and finishing this one re-runs onCreate. That onCreate
                // reads "ISPREMIUM"="Y" and takes the premium branch, so every lock is hidden
                // without refreshing the views of this instance.
                Intent intent = new Intent(context, MegaMenuActivity.class);
                startActivity(intent);
                finish();

            }
        }
    };
    boolean verifyDeveloperPayload(Purchase p) {
        String payload = p.getDeveloperPayload();
        return true;
    }

    /**
     * Invoked by the receiver registered after billing setup when a purchases-updated broadcast
     * arrives. It re-runs the inventory query so the premium state is refreshed. If a billing call
     * is already running, the helper throws and an error dialog appears instead of a second query.
     */
    @Override
    public void receivedBroadcast() {
        Log.d(TAG, "Received broadcast notification. Querying inventory.");
        try {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }

    /**
     * Builds the whole menu in a fixed order. It resets the total and the lock flags, sets up
     * transitions, loads the layout, decides premium or starts billing, draws the lock images and
     * sound icons, and runs the rating prompt. It then handles the launch ad, analytics and ad
     * preloads, sums each game's progress, re-checks the locks against the full total, and
     * attaches card handlers. Every lookup depends on setContentView having run, and the
     * lock-image blocks depend on the flags being set before them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        // The total is static, so it must be zeroed here; otherwise each new instance would add
        // its percentages on top of the previous sum.
        medalsCountInt = 0;
        // Every game starts locked. Only the premium branch below, or a later billing callback
        // through updateUI, sets these flags to false.
        oddNumberIdentifyLocked = true;
        memoryMatchLocked = true;
        quickDecisionLocked = true;
        gridChallengeLocked = true;
        listeningMemoryLocked = true;
        wordMemoryLocked = true;
        concentrationPlusLocked = true;
        gridRotationLocked = true;
        goAscendingLocked = true;

        // Shared-element transitions exist only from Lollipop on. Older devices start game screens
        // without them, and the card click handlers make the same version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementExitTransition(TransitionInflater.from(this).inflateTransition(R.transition.shared_elelment_transition));
            getWindow().setSharedElementEnterTransition(TransitionInflater.from(this).inflateTransition(R.transition.shared_elelment_transition));
        }

        // Final because the anonymous listeners further down read these preferences; the same
        // editor queues level and version writes that are saved only by the apply() after the
        // progress blocks.
        final SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The version number is queued on the editor here. It is not written until editor.apply()
        // runs after the per-game progress blocks, so reads in between still see the stored value.
        int versionCode = 89;
        editor.putInt("BUILD_VC", versionCode);

        // The layout must be set before any findViewById below, because every lookup that follows
        // expects these views to exist.
        setContentView(R.layout.activity_mega_menu_copy);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(mToolbar);

        TextView mainTitleToolbar = (TextView) findViewById(R.id.tv_main_title_toolbar);
        mainTitleToolbar.setText(R.string.brain_trainer);
        // MediaPlayer.create returns a player that is already prepared, so the click handlers can
        // call start() directly without a prepare step.
        click = MediaPlayer.create(this, R.raw.switch12);
        soundIcon = (ImageView) findViewById(R.id.soundIc);
        muteIcon = (ImageView) findViewById(R.id.muteIc);
        // The remove-ads label; it is hidden for premium users and otherwise opens the upgrade
        // dialog when tapped.
        adblocker = (TextView) findViewById(R.id.adblock_text);

        // An empty default means a missing preference counts as not premium, as does any value
        // other than "Y" in any letter case.
        String isPre = sharedpreferences.getString("ISPREMIUM", "");
        // Billing is set up only for users who are not premium while ads are enabled. Otherwise
        // the else branch treats the user as premium, clearing every lock and turning ads off.
        if (!"Y".equalsIgnoreCase(isPre) && SettingsUtil.displayAds == true) {
            String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            try{
                // The helper is built with debug logging on, and its setup is asynchronous.
                // Receiver registration and the first inventory query wait inside the setup
                // callback until the billing service answers.
                mHelper = new IabHelper(this, base64EncodedPublicKey);
                mHelper.enableDebugLogging(true);
                mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {
                        Log.d(TAG, "Setup finished.");
                        // A failed setup shows an error dialog and returns, so no receiver is
                        // registered and no inventory query runs in this instance.
                        if (!result.isSuccess()) {
                            // Oh noes, there was a problem.
                            complain("Problem setting up in-app billing: " + result);
                            return;
                        }
                        // Have we been disposed of in the meantime? If so, quit.
                        if (mHelper == null) return;
                        // The receiver forwards purchase-change broadcasts to receivedBroadcast on
                        // this activity; it is registered only after setup succeeds, so its
                        // inventory query can run at once.
                        IabBroadcastReceiver mBroadcastReceiver = new IabBroadcastReceiver(MegaMenuActivity.this);
                        // Purchases-updated broadcast action; matching intents reach the receiver
                        // above and trigger a new inventory query.
                        IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        registerReceiver(mBroadcastReceiver, broadcastFilter);

                        Log.d(TAG, "Setup successful. Querying inventory.");
                        // First inventory query; its result reaches mGotInventoryListener, which
                        // decides premium and may store it.
                        try {
                            mHelper.queryInventoryAsync(mGotInventoryListener);
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            complain("Error querying inventory. Another async operation in progress.");
                        }
                    }
                });
            } catch (Throwable t){
                StringWriter errors = new StringWriter();
                t.printStackTrace(new PrintWriter(errors));
                complain(errors.toString().substring(0,100));
            }
        } else {
            // Premium or ad-free path. Every lock flag is cleared, the remove-ads label is hidden
            // and ads are turned off globally. Later lock checks that test SettingsUtil.displayAds
            // therefore also show these games unlocked.
            mIsPremium = true;
            oddNumberIdentifyLocked = false;
            memoryMatchLocked = false;
            quickDecisionLocked = false;
            gridChallengeLocked = false;
            listeningMemoryLocked = false;
            wordMemoryLocked = false;
            concentrationPlusLocked = false;
            gridRotationLocked = false;
            goAscendingLocked = false;
            adblocker.setVisibility(View.GONE);
            SettingsUtil.displayAds = false;
        }

        // Tapping the remove-ads label opens the confirmation dialog in showAlertDialog, whose Yes
        // button starts the premium purchase.
        adblocker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialog();
            }
        });

        // The lock images here follow only the lock flags. The medal checks further down set the
        // visibility of these same views again, and the last change made wins.
        ImageView ivQuickDecisionLock = (ImageView) findViewById(R.id.lock_iv_quick_decision_skill);
        if (quickDecisionLocked) {
            ivQuickDecisionLock.setImageResource(R.drawable.locked_main_menu);
        } else {
            ivQuickDecisionLock.setVisibility(View.GONE);
        }

        // Same flag-only rule for the grid challenge lock; the medal checks below decide its final
        // visibility.
        ImageView ivGridChallengeLock = (ImageView) findViewById(R.id.lock_iv_grid_challenge);
        if (gridChallengeLocked) {
            ivGridChallengeLock.setImageResource(R.drawable.locked_main_menu);
        } else {
            ivGridChallengeLock.setVisibility(View.GONE);
        }

        // Same flag-only rule for the listening memory lock; it is overwritten by the later medal
        // checks.
        ImageView ivListeningMemoryLock = (ImageView) findViewById(R.id.lock_iv_listening_memory);
        if (listeningMemoryLocked) {
            ivListeningMemoryLock.setImageResource(R.drawable.locked_main_menu);
        } else {
            ivListeningMemoryLock.setVisibility(View.GONE);
        }

        // Same flag-only rule for the word memory lock; the two word memory checks after the
        // summing decide its final state.
        ImageView ivWordMemoryChallengeLock = (ImageView) findViewById(R.id.lock_iv_word_memory_challenge);
        if (wordMemoryLocked) {
            ivWordMemoryChallengeLock.setImageResource(R.drawable.locked_main_menu);
        } else {
            ivWordMemoryChallengeLock.setVisibility(View.GONE);
        }

        // Same flag-only rule for the concentration plus lock.
        ImageView ivConcentrationPlusLock = (ImageView) findViewById(R.id.lock_iv_concentration_plus);
        if (concentrationPlusLocked) {
            ivConcentrationPlusLock.setImageResource(R.drawable.locked_main_menu);
        } else {
            ivConcentrationPlusLock.setVisibility(View.GONE);
        }

        // Same flag-only rule for the grid rotation lock; the re-check after the summing sets it
        // again from the total and the ads flag.
        ImageView ivGridRotationLocked = (ImageView) findViewById(R.id.lock_iv_grid_rotation);
        if (gridRotationLocked) {
            ivGridRotationLocked.setImageResource(R.drawable.locked_main_menu);
        } else {
            ivGridRotationLocked.setVisibility(View.GONE);
        }

        // The icons are brought into step with the global sound flag, which another screen may
        // have changed before this menu was created.
        if (SettingsUtil.isSound) {
            muteIcon.setVisibility(View.GONE);
            soundIcon.setVisibility(View.VISIBLE);
        } else {
            muteIcon.setVisibility(View.VISIBLE);
            soundIcon.setVisibility(View.GONE);
        }

        // The share icon sends a fixed plain-text message through ACTION_SEND, and the system lets
        // the user pick the receiving app.
        ImageView shareIcon = (ImageView) findViewById(R.id.shareIc);
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this interesting app at: https://play.google.com/store/apps/details?id=com.ivern.gamefiora");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        // recency counts how many times this block has run, and it is stored in the "math" file.
        // It starts at 0 so that a missing or unreadable file still ends with a stored count of 1.
        int recency = 0;
        // firstTime is static and is not changed in this class, so this block runs on every
        // onCreate while it stays true.
        if (firstTime) {

            // On the first run the file does not exist yet, so openFileInput throws and the catch
            // below writes a fresh map with the count.
            try {
                FileInputStream fis;
                fis = openFileInput("math");
                ObjectInputStream oin = new ObjectInputStream(fis);
                anotherMap = (Map) oin.readObject();
                // Casting the stored Object to int unboxes an Integer. A map without "recency"
                // makes this line throw, and that also lands in the catch, which saves a count of
                // 1.
                recency = (int) anotherMap.get("recency");

                // The prompt appears once the stored count exceeds 3 and "Rated" is not "Y". With
                // one increment per run, the counts read are 0 (file missing), then 1, 2, 3 and 4,
                // so the fifth run is the first to prompt. It keeps prompting until the user
                // answers Yes or Never.
                if (recency > 3 && !"Y".equalsIgnoreCase((String) anotherMap.get("Rated"))) {
                    AlertDialog alertDialog;
                    alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle(getString(R.string.rate_app));
                    alertDialog.setMessage(getString(R.string.liked_app_rate_us_stars));
                    // Yes marks the app as rated before opening the store listing, so the prompt
                    // stops even if the store cannot be opened.
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Writing "Rated" and re-serializing the whole map keeps the recency
                            // count and the level keys. A failed write is ignored, so in that case
                            // the prompt comes back on a later run.
                            anotherMap.put("Rated", "Y");
                            try {
                                FileOutputStream fos = openFileOutput("math", Context.MODE_PRIVATE);
                                ObjectOutputStream os = new ObjectOutputStream(fos);
                                os.writeObject(anotherMap);
                                os.close();
                            } catch (Exception fnf) {

                            }
                            // Opens the store listing through the market URI scheme; this needs a
                            // store app that handles the scheme.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ivern.gamefiora")));
                        }
                    });

                    // Not now leaves the map untouched, so the prompt returns on the next run.
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.not_now), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    // Never stores "Rated"="Y" the same way as Yes, but does not open the store.
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.never), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            anotherMap.put("Rated", "Y");
                            try {
                                FileOutputStream fos = openFileOutput("math", Context.MODE_PRIVATE);
                                ObjectOutputStream os = new ObjectOutputStream(fos);
                                os.writeObject(anotherMap);
                                os.close();
                            } catch (Exception fnf) {

                            }
                        }
                    });
                    // show() returns at once, so the incremented count below is saved before the
                    // user answers.
                    alertDialog.show();
                }

                // This write stores the incremented count without waiting for an answer. A later
                // Yes or Never rewrites the same map object, which already holds the new count, so
                // the count is not lost.
                FileOutputStream fos = openFileOutput("math", Context.MODE_PRIVATE);
                ObjectOutputStream os = new ObjectOutputStream(fos);
                anotherMap.put("recency", ++recency);
                os.writeObject(anotherMap);
                os.close();
                oin.close();
            } catch (Exception fnf) {
                // Fallback for a missing, unreadable or incomplete file. The field map plus the
                // incremented count is written, which creates the file; any error during this
                // write is dropped.
                try {
                    FileOutputStream fos = openFileOutput("math", Context.MODE_PRIVATE);
                    ObjectOutputStream os = new ObjectOutputStream(fos);
                    anotherMap.put("recency", ++recency);
                    os.writeObject(anotherMap);
                    os.close();
                } catch (Exception e) {
                }
            }
        }

        // The launch ad needs the launch flag, a loaded interstitial and a stored BUILD_VC above
        // 0. The BUILD_VC queued earlier is not applied yet, so this reads the value saved by an
        // earlier launch. On the very first launch that value is 0 and the ad is skipped;
        // afterwards it is 89.
        if(SettingsUtil.appLaunch && AdMobUtility.mInterstitialAdLaunch != null && AdMobUtility.mInterstitialAdLaunch.isLoaded() && sharedpreferences.getInt("BUILD_VC", 0) > 0){
            AdMobUtility.displayFullScreenAdStart();
        }

        // Cleared after the check, so later onCreate calls in this process do not show the launch
        // ad while the flag stays false.
        SettingsUtil.appLaunch = false;

        context = this;

        /** Google Analytics **/
        try {
            // Analytics setup and ad preloading share one try block. A failure in either step only
            // prints a stack trace, and the rest of the menu is still built.
            AnalyticsTrackers.initialize(this);
            final GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
            gh.trackEvent("MegaMenu", "MegaMenu", "MegaMenu");

            /** AdMob **/
            if (SettingsUtil.displayAds == true) {
                // Both interstitials are requested only while ads are enabled, so premium users
                // never load them.
                AdMobUtility.loadFullScreenAd(this);
                AdMobUtility.loadFullScreenAdExit(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Multitasking progress comes from the same "math" file as the launch counter.
        // getCompletedLevel finds the highest levelCompletedN key, and an in-memory finished level
        // wins when it is higher. A missing file skips the whole block, adds nothing to the total
        // and leaves the views as laid out.
        try {
            FileInputStream fis = openFileInput("math");
            ObjectInputStream is = new ObjectInputStream(fis);
            Map anotherMap = (Map) is.readObject();
            is.close();
            // Example: a map holding levelCompleted1 through levelCompleted9 gives 9.
            int level1CompletedInt = getCompletedLevel(anotherMap);
            // The in-memory counter covers levels finished in this process that may not have been
            // saved to the file yet; the larger of the two values is kept.
            if ((SettingsUtil.multitaskingFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.multitaskingFinishedLevel;
            }
            // The effective level is queued under MULTI_TASK_LEVEL and is saved with the other
            // level keys by the apply() after the progress blocks.
            editor.putInt("MULTI_TASK_LEVEL", level1CompletedInt);
            TextView multiPercentageCompletion = (TextView) findViewById(R.id.multiPercentageCompletion);
            // For a level L the percentage is round((L-1)*100/15) when L > 1, otherwise
            // round(L*100/15). L=16 gives 100, L=8 gives round(46.67)=47, and L=1 gives
            // round(6.67)=7. This "% Completed" label is filled and then hidden; the visible value
            // is the progress text below.
            multiPercentageCompletion.setText(Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F) + "% Completed");
            multiPercentageCompletion.setVisibility(View.GONE);

            // The same percentage is both the progress shown and this game's medal count, and it
            // is added to the running total.
            int prog = Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F);
            medalsCountInt = medalsCountInt + prog;
            progress = prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.mt_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_mt);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_multitasking);
            medalsCount.setText(String.valueOf(prog));
            // Zero progress is drawn as 1, so the bar never appears completely empty.
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
        }

        // Math skill progress is read from its own "ballmath" file. It uses the same highest-key
        // scan and the same percentage rule as multitasking, and a missing file skips the block.
        try {
            FileInputStream fis = openFileInput("ballmath");
            ObjectInputStream is = new ObjectInputStream(fis);
            Map anotherMap = (Map) is.readObject();
            is.close();
            int level1CompletedInt = getCompletedLevel(anotherMap);

            TextView mathPercentageCompletion = (TextView) findViewById(R.id.mathPercentageCompletion);
            // The in-memory finished level replaces the file's level only when it is strictly
            // higher.
            if ((SettingsUtil.mathSkillFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.mathSkillFinishedLevel;
            }
            editor.putInt("BALL_MATH_LEVEL", level1CompletedInt);
            mathPercentageCompletion.setText(Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F) + "% Completed");
            mathPercentageCompletion.setVisibility(View.GONE);

            int prog = Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F);
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.ms_pb);
            progressBar.setProgress(1);
            TextView progressText = (TextView) findViewById(R.id.progress_text_ms);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_math_skill);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
        }

        // Quick search progress is read from the "reverse" file with the same scan, counter
        // override and percentage rule, and it is queued under QUICK_SEARCH_LEVEL.
        try {
            FileInputStream fis = openFileInput("reverse");
            ObjectInputStream is = new ObjectInputStream(fis);
            Map anotherMap = (Map) is.readObject();
            is.close();
            int level1CompletedInt = getCompletedLevel(anotherMap);
            // For example, a file level of 4 and an in-memory level of 6 give 6, which is shown as
            // round(5*100/15)=33%.
            if ((SettingsUtil.quickSearchFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.quickSearchFinishedLevel;
            }
            editor.putInt("QUICK_SEARCH_LEVEL", level1CompletedInt);

            TextView searchPercentageCompletion = (TextView) findViewById(R.id.searchPercentageCompletion);
            searchPercentageCompletion.setText(Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F) + "% Completed");
            searchPercentageCompletion.setVisibility(View.GONE);

            int prog = Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F);
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.qs_pb);
            progressBar.setProgress(1);
            TextView progressText = (TextView) findViewById(R.id.progress_text_qs);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_quick_search);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
        }

        // Focus progress comes from the "focus" preference instead of a file. A missing key reads
        // as 0, which gives 0% and a bar drawn at 1.
        try {
            // Unlike the file-backed games, this level is not written back to preferences here.
            int level1CompletedInt = sharedpreferences.getInt("focus", 0);
            TextView focusBest = (TextView) findViewById(R.id.focusBest);
            if ((SettingsUtil.focusFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.focusFinishedLevel;
            }
            focusBest.setText(Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F) + "% Completed");
            focusBest.setVisibility(View.GONE);
            int prog = Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F);
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.fs_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_fs);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_focus_skill);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
        }


        // Color vs brain reads "colorvsbrain_level", with the in-memory counter winning when it is
        // higher.
        try {
            int level1CompletedInt = sharedpreferences.getInt("colorvsbrain_level", 0);
            if ((SettingsUtil.colorvsbrainFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.colorvsbrainFinishedLevel;
            }
            TextView colorBest = (TextView) findViewById(R.id.colorBest);
            // The hidden label uses L*100/15 without subtracting one, while the visible percentage
            // below subtracts one once L > 1. For L=10 the label says 67% but the shown value is
            // round(9*100/15)=60.
            colorBest.setText(Math.round((level1CompletedInt) * 100 / 15.0F) + "% Completed");
            colorBest.setVisibility(View.GONE);
            int prog;
            // Same rule as the file-backed games: L=1 gives 7% and L=0 gives 0%.
            if (level1CompletedInt > 1) {
                prog = Math.round(((level1CompletedInt - 1) * 100 / 15.0F));
            } else {
                prog = Math.round((level1CompletedInt * 100 / 15.0F));
            }
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.cvb_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_cvb);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_color_vs_brain);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Brain vs brain reads "brainvsbrain_level"; it and the memory block below subtract one
        // for every non-zero level.
        try {
            int level1CompletedInt = sharedpreferences.getInt("brainvsbrain_level", 0);
            if ((SettingsUtil.bvsbFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.bvsbFinishedLevel;
            }
            TextView leftBrainBest = (TextView) findViewById(R.id.brainvsbrain_best);
            leftBrainBest.setText(Math.round((level1CompletedInt - 1) * 100 / 15.0F) + "% Completed");
            leftBrainBest.setVisibility(View.GONE);
            int prog;
            // Any non-zero level is reduced by one, so L=1 gives 0% here, while the games above
            // give 7% for L=1. L=0 also gives 0%, and its bar is drawn at 1.
            if (level1CompletedInt != 0) {
                prog = Math.round((level1CompletedInt - 1) * 100 / 15.0F);
            } else {
                prog = Math.round(level1CompletedInt * 100 / 15.0F);
            }
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.bvb_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_bvb);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_left_vs_right);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // The memory game reads "memory_level" and uses the same non-zero rule. For example, L=4
        // gives round(3*100/15)=20.
        try {
            int level1CompletedInt = sharedpreferences.getInt("memory_level", 0);
            if ((SettingsUtil.memoryPowerFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.memoryPowerFinishedLevel;
            }
            TextView memoryCompleted = (TextView) findViewById(R.id.object_identify_best);
            memoryCompleted.setText(Math.round((level1CompletedInt - 1) * 100 / 15.0F) + "% Completed");
            memoryCompleted.setVisibility(View.GONE);
            int prog;
            // Only L=0 skips the subtraction; it yields 0 either way.
            if (level1CompletedInt != 0) {
                prog = Math.round((level1CompletedInt - 1) * 100 / 15.0F);
            } else {
                prog = Math.round(level1CompletedInt * 100 / 15.0F);
            }
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.mp_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_mp);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_object_identify);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Remember faces reads "FACES_LEVEL". From here on the visible percentage is
        // round(L*100/15) with no subtraction, so L=3 gives 20 and L=15 gives 100, while the
        // hidden label still uses L-1.
        try {
            int level1CompletedInt = sharedpreferences.getInt("FACES_LEVEL", 0);
            if (SettingsUtil.rememberFacesFinishedLevel > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.rememberFacesFinishedLevel;
            }

            TextView facesBest = (TextView) findViewById(R.id.facesBest);
            facesBest.setText(Math.round((level1CompletedInt - 1) * 100 / 15.0F) + "% Completed");
            facesBest.setVisibility(View.GONE);
            // A level above 15 yields more than 100, for example L=16 gives round(106.67)=107, and
            // that whole value is added to the medal total.
            int prog = Math.round((level1CompletedInt * 100 / 15.0F));
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.faces_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_faces);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_remember_faces);
            medalsCount.setText(String.valueOf(prog));
            medalsCountInt = medalsCountInt + prog;
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Concentration reads "CONCENTRATION_LEVEL" with the in-memory override and the L*100/15
        // rule. It writes its hidden label into the same facesBest view that the faces block used.
        try {
            int level = sharedpreferences.getInt("CONCENTRATION_LEVEL", 0);
            if (SettingsUtil.concentrationFinishedLevel > level) {
                level = SettingsUtil.concentrationFinishedLevel;
            }

            TextView concentrationBest = (TextView) findViewById(R.id.facesBest);
            concentrationBest.setText(Math.round((level - 1) * 100 / 15.0F) + "% Completed");
            concentrationBest.setVisibility(View.GONE);
            // Example: L=6 gives round(40.0)=40 medals.
            int prog = Math.round((level * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.concentration_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_concentration);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_concentration);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // The controlling-skill card reads "CONTROLLING_SKILL_LEVEL", overridden by the attention
        // search counter when that counter is higher.
        try {

            int completeLevel = sharedpreferences.getInt("CONTROLLING_SKILL_LEVEL", 0);
            if (SettingsUtil.attentionSearchFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.attentionSearchFinishedLevel;
            }

            TextView controllingSkillBest = (TextView) findViewById(R.id.facesBest);
            controllingSkillBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            controllingSkillBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.attention_skill_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_attention_skill);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_attention_skill);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // The quick decision block also sets the card's lock or medal views. These views are
        // decided against the total so far, which does not yet include the games summed after this
        // block.
        try {
            int completeLevel = sharedpreferences.getInt("QUICK_DECISION_LEVEL", 0);
            if (SettingsUtil.decisionFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.decisionFinishedLevel;
            }
            TextView quickDecisionBest = (TextView) findViewById(R.id.facesBest);
            quickDecisionBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            quickDecisionBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.quick_decision_skill_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_quick_decision_skill);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_quick_decision);
            medalsCount.setText(String.valueOf(prog));

            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_quick_decision_skill);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_quick_decision);

            // This check uses a strict >, while the re-check after the summing uses <. With a
            // total of exactly 600, this block shows the lock, and the later pass then unlocks the
            // card, because 600 < 600 is false.
            if (medalsCountInt > medalsRequiredQuickDecision) {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Grid challenge reads "GRID_CHALLENGE_LEVEL". Its lock test also passes when ads are off,
        // so ad-free users see it unlocked already in this block.
        try {
            int completeLevel = sharedpreferences.getInt("GRID_CHALLENGE_LEVEL", 0);
            if (SettingsUtil.gridChallengeFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.gridChallengeFinishedLevel;
            }
            TextView gridChallengeBest = (TextView) findViewById(R.id.facesBest);
            gridChallengeBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            gridChallengeBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.grid_challenge_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_grid_challenge);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_grid_challenge);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");

            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_grid_challenge);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_grid_challenge);

            // With ads on, the partial total must exceed 700. For example, 650 so far shows the
            // lock, and the later pass may still unlock the card if the games summed afterwards
            // push the full total to 700.
            if (medalsCountInt > medalsRequiredGridChallenge || !SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Listening memory reads "LMEMORY_LEVEL"; its medals are added before its own lock test
        // runs.
        try {
            int completeLevel = sharedpreferences.getInt("LMEMORY_LEVEL", 0);
            if (SettingsUtil.listeningMemoryFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.listeningMemoryFinishedLevel;
            }
            TextView listeningSkillBest = (TextView) findViewById(R.id.facesBest);
            listeningSkillBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            listeningSkillBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.listening_memory_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_listening_memory);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_listening_memory);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");

            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_listening_memory);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_listening_skill);

            // The card unlocks here with a partial total above 800, or with ads off.
            if (medalsCountInt > medalsRequiredListeningSkill || !SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Word memory reads "WORD_MEMORY_LEVEL". Its lock test here does not look at the ads flag.
        try {
            int completeLevel = sharedpreferences.getInt("WORD_MEMORY_LEVEL", 0);
            if (SettingsUtil.wordMemoryFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.wordMemoryFinishedLevel;
            }
            TextView wordMemoryBest = (TextView) findViewById(R.id.facesBest);
            wordMemoryBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            wordMemoryBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.word_memory_challenge_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_word_memory_challenge);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_word_memory_challenge);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");

            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_word_memory_challenge);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_word_memory_challenge);

            // Only the partial total is compared here, against 900 with a strict >; the two later
            // word memory checks decide the final state.
            if (medalsCountInt > medalsRequiredWordMem) {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Concentration plus reads "CONCENTRATIONPLUS_LEVEL" and uses the L*100/15 rule.
        try {
            int level = sharedpreferences.getInt("CONCENTRATIONPLUS_LEVEL", 0);
            if (SettingsUtil.concentrationPlusFinishedLevel > level) {
                level = SettingsUtil.concentrationPlusFinishedLevel;
            }
            TextView concentrationPlusBest = (TextView) findViewById(R.id.facesBest);
            concentrationPlusBest.setText(Math.round((level - 1) * 100 / 15.0F) + "% Completed");
            concentrationPlusBest.setVisibility(View.GONE);
            int prog = Math.round((level * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.concentration_plus_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_concentration_plus);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_concentration_plus);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");

            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_concentration_plus);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_concentration_plus);

            // The card unlocks with a partial total above 1000, or with ads off.
            if (medalsCountInt > medalsRequiredConcentrationPlus || !SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Odd number reads "ODD_NUMBER_LEVEL". This block's lock test already uses the same form
        // as the later pass, so a total of exactly 400 unlocks the card.
        try {
            int completeLevel = sharedpreferences.getInt("ODD_NUMBER_LEVEL", 0);
            if (SettingsUtil.oddNumberFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.oddNumberFinishedLevel;
            }

            TextView controllingSkillBest = (TextView) findViewById(R.id.facesBest);
            controllingSkillBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            controllingSkillBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.odd_number_skill_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_odd_number_skill);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_odd_object);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");

            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_odd_number);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_odd_number);

            // The lock shows only while the total is below 400 and ads are on; premium or ad-free
            // users always see the medal views.
            if (medalsCountInt < medalsRequiredOddNumber && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Memory match reads "MEMORY_MATCH_LEVEL" and unlocks from 500, using the same < form with
        // the ads test.
        try {
            int completeLevel = sharedpreferences.getInt("MEMORY_MATCH_LEVEL", 0);
            if (SettingsUtil.memoryMatchFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.memoryMatchFinishedLevel;
            }
            TextView controllingSkillBest = (TextView) findViewById(R.id.facesBest);
            controllingSkillBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            controllingSkillBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.memory_match_skill_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_memory_match_skill);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_memory_match);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");

            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_memory_match);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_memory_match);

            // Example: a partial total of 480 with ads on shows the lock here; the later pass
            // checks the card again once the go ascending medals have been added.
            if (medalsCountInt < medalsRequiredMemoryMatch && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Go ascending reads "GO_ASCENDING_LEVEL". As the last game summed in onCreate, its lock
        // test sees the complete total.
        try {
            int level = sharedpreferences.getInt("GO_ASCENDING_LEVEL", 0);
            if (SettingsUtil.goAscFinishedLevel > level) {
                level = SettingsUtil.goAscFinishedLevel;
            }
            TextView goAscendingBest = (TextView) findViewById(R.id.facesBest);
            goAscendingBest.setText(Math.round((level - 1) * 100 / 15.0F) + "% Completed");
            goAscendingBest.setVisibility(View.GONE);
            int prog = Math.round((level * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.go_ascending_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_go_ascending);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_go_ascending);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");

            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_go_ascending);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_go_ascending);

            // The card unlocks above 1100 or with ads off; a total of exactly 1100 still shows the
            // lock in this block.
            if (medalsCountInt > medalsRequiredGoAscending || !SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // All queued preference writes, BUILD_VC and the per-game levels, are saved together here,
        // and apply() saves them asynchronously.
        editor.apply();

        // The total-medals panel stays hidden until at least one medal has been earned.
        if (medalsCountInt > 0) {
            RelativeLayout totalMLayout = (RelativeLayout) findViewById(R.id.total_medals_layout);
            totalMLayout.setVisibility(View.VISIBLE);
        }

        // Second pass over the medal-gated cards, now using the complete total. A card shows
        // locked only while the total is below its threshold and ads are on. These assignments
        // override the decisions made inside each game's block with a partial total.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_quick_decision_skill);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_quick_decision);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_quick_decision);
            if (medalsCountInt < medalsRequiredQuickDecision && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        // Grid challenge is re-checked here with the full total; for example, 720 with ads on
        // unlocks it, even if the partial total was below 700 earlier.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_grid_challenge);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_grid_challenge);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_grid_challenge);
            if (medalsCountInt < medalsRequiredGridChallenge && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        // Listening memory is re-checked against 800 with the full total.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_listening_memory);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_listening_skill);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_listening_memory);
            if (medalsCountInt < medalsRequiredListeningSkill && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        // First word memory re-check, which includes the ads test; the next block runs after it
        // and replaces its result.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_word_memory_challenge);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_word_memory_challenge);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_word_memory_challenge);
            if (medalsCountInt < medalsRequiredWordMem && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        // This repeat for word memory leaves out the ads test and runs last, so its result stays:
        // the lock shows whenever the total is under 900, even with ads off.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_word_memory_challenge);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_word_memory_challenge);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_word_memory_challenge);
            if (medalsCountInt >= medalsRequiredWordMem) {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ;
        }

        // Concentration plus is re-checked against 1000 with the full total and the ads flag.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_concentration_plus);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_concentration_plus);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_concentration_plus);
            if (medalsCountInt < medalsRequiredConcentrationPlus && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        // Odd number is re-checked against 400 in the same form as its own block, so the outcome
        // is the same unless the total grew after that block.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_odd_number);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_odd_number);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_odd_object);
            if (medalsCountInt < medalsRequiredOddNumber && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        // Memory match is re-checked against 500 with the full total.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_memory_match);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_memory_match);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_memory_match);
            if (medalsCountInt < medalsRequiredMemoryMatch && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        // The grid rotation lock is set here only from the total and the ads flag; its progress
        // bar and medal text are filled in onResume.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_grid_rotation);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_grid_rotation);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_grid_rotation);
            if (medalsCountInt < medalsRequiredGridRotation && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        // Each card gets a slide-in animation, which plays when the card is first drawn, and a
        // click handler that plays the click sound when enabled and then opens that game's level
        // screen.
        final CardView cardViewMultiTasking = (CardView) findViewById(R.id.card_view_multi_tasking);
        Animation animation1 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewMultiTasking.setAnimation(animation1);
        // The click handlers read context, which holds this activity, to build intents and the
        // transition options.
        cardViewMultiTasking.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                // On Lollipop and later, the clicked card gets a transition name, and the game's
                // image is passed as the shared element under that name so the next screen can
                // animate it in. Older versions start the screen plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView imageView = (ImageView) findViewById(R.id.multitasking_image);
                    v.setTransitionName("sharedElementTransition");
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                    Intent intent = new Intent(context, MathMainMenuActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(new Intent(context, MathMainMenuActivity.class));
                }
            }
        });

        // Focus card; it opens FocusLevelsActivity with the same transition and sound rules as the
        // multitasking card.
        final CardView cardViewFocusSkill = (CardView) findViewById(R.id.card_view_focus_skill);
        Animation animation2 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewFocusSkill.setAnimation(animation2);
        cardViewFocusSkill.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView imageView = (ImageView) findViewById(R.id.focus_skill_image);
                    v.setTransitionName("sharedElementTransition");
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                    Intent intent = new Intent(context, FocusLevelsActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, optionsCompat.toBundle());

                } else {
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(new Intent(context, FocusLevelsActivity.class));
                }
            }
        });

        // Color vs brain card; it opens its levels screen, and that game's progress above comes
        // from the "colorvsbrain_level" preference.
        final CardView cardViewColorVsBrain = (CardView) findViewById(R.id.card_view_color_vs_brain);
        Animation animation3 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewColorVsBrain.setAnimation(animation3);
        cardViewColorVsBrain.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView imageView = (ImageView) findViewById(R.id.color_vs_brain_image);
                    v.setTransitionName("sharedElementTransition");
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                    Intent intent = new Intent(context, ColorVsBrainLevelsActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(new Intent(context, ColorVsBrainLevelsActivity.class));
                }
            }
        });

        // Quick search card; its progress comes from the "reverse" file, and it opens
        // GoReverseLevelSeceletionActivity.
        final CardView cardViewQuickSearch = (CardView) findViewById(R.id.card_view_quick_search_skill);
        Animation animation4 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewQuickSearch.setAnimation(animation4);
        cardViewQuickSearch.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView imageView = (ImageView) findViewById(R.id.quicksearch_image);
                    v.setTransitionName("sharedElementTransition");
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                    Intent intent = new Intent(context, GoReverseLevelSeceletionActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    Intent intent = new Intent(context, GoReverseLevelSeceletionActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent);
                }
            }
        });

        // Math skill card; its progress comes from the "ballmath" file, and it opens
        // BallMathMenuActivity.
        final CardView cardViewMathSkill = (CardView) findViewById(R.id.card_view_math_skill);
        Animation animation5 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewMathSkill.setAnimation(animation5);
        cardViewMathSkill.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView imageView = (ImageView) findViewById(R.id.math_skill_image);
                    v.setTransitionName("sharedElementTransition");
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                    Intent intent = new Intent(context, BallMathMenuActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    Intent intent = new Intent(context, BallMathMenuActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent);
                }
            }
        });

        // Brain vs brain card; it is not medal-gated, so it always opens its levels screen.
        final CardView cardViewBrainVsBrain = (CardView) findViewById(R.id.card_view_brain_vs_brain);
        Animation animation6 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewBrainVsBrain.setAnimation(animation6);
        cardViewBrainVsBrain.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView imageView = (ImageView) findViewById(R.id.brain_vs_brain_image);
                    v.setTransitionName("sharedElementTransition");
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                    Intent intent = new Intent(context, BrainVsBrainLevelsActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(new Intent(context, BrainVsBrainLevelsActivity.class));
                }
            }
        });

        // Object identification card; its progress is the "memory_level" block above.
        final CardView cardViewObjectIdentification = (CardView) findViewById(R.id.card_view_obj_identify);
        Animation animation7 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewObjectIdentification.setAnimation(animation7);
        cardViewObjectIdentification.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView imageView = (ImageView) findViewById(R.id.object_identfy_image);
                    v.setTransitionName("sharedElementTransition");
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                    Intent intent = new Intent(context, ObjectIdentificationLevelsActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(new Intent(context, ObjectIdentificationLevelsActivity.class));
                }
            }
        });

        // Concentration card; it is always open, unlike the concentration plus card, which is
        // medal-gated.
        final CardView cardViewConcentration = (CardView) findViewById(R.id.card_view_concentration);
        Animation animation8 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewConcentration.setAnimation(animation8);
        cardViewConcentration.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView imageView = (ImageView) findViewById(R.id.concentration_image);
                    v.setTransitionName("sharedElementTransition");
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                    Intent intent = new Intent(context, ConcentrationLevelsActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(new Intent(context, ConcentrationLevelsActivity.class));
                }
            }
        });

        // Remember faces card; it is always open.
        final CardView cardViewRememberFaces = (CardView) findViewById(R.id.card_view_remember_faces);
        Animation animation9 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewRememberFaces.setAnimation(animation9);
        cardViewRememberFaces.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView imageView = (ImageView) findViewById(R.id.remember_faces_image);
                    v.setTransitionName("sharedElementTransition");
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                    Intent intent = new Intent(context, RememberFacesLevelsActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(new Intent(context, RememberFacesLevelsActivity.class));
                }
            }
        });

        // Controlling skill card; its progress block reads "CONTROLLING_SKILL_LEVEL".
        final CardView cardViewControllingSkill = (CardView) findViewById(R.id.card_view_attention_skill);
        Animation animation10 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewControllingSkill.setAnimation(animation10);
        cardViewControllingSkill.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ImageView imageView = (ImageView) findViewById(R.id.attention_skill_image);
                    v.setTransitionName("sharedElementTransition");
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                    Intent intent = new Intent(context, ControllingSkillLevelsActivity.class);
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    if (SettingsUtil.isSound) {
                        click.start();
                    }
                    startActivity(new Intent(context, ControllingSkillLevelsActivity.class));
                }
            }
        });

        // Medal-gated cards open only when their lock flag is cleared or when the total has
        // reached the threshold; otherwise the unlock dialog appears. Example: with 550 medals and
        // no premium, tapping this card shows the dialog asking for 600.
        final CardView cardViewQuickDecisionSkill = (CardView) findViewById(R.id.card_view_quick_decision_skill);
        Animation animation11 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewQuickDecisionSkill.setAnimation(animation11);
        cardViewQuickDecisionSkill.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                medalalertInt = medalsRequiredQuickDecision;
                // The click test uses the lock flag rather than the ads flag. An ad-free user who
                // is not premium and has fewer than 600 medals still gets the dialog, even if the
                // icon shows the card unlocked.
                if (quickDecisionLocked && medalsCountInt < medalsRequiredQuickDecision) {
                    showMedalAlert(medalsRequiredQuickDecision);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ImageView imageView = (ImageView) findViewById(R.id.quick_decision_skill_image);
                        v.setTransitionName("sharedElementTransition");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                        Intent intent = new Intent(context, QuickDecissionSkillLevelsActivity.class);
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(intent, optionsCompat.toBundle());
                    } else {
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(new Intent(context, QuickDecissionSkillLevelsActivity.class));
                    }
                }
            }
        });

        // Grid challenge card; it opens at 700 medals or once premium has cleared its flag.
        final CardView cardViewGridChallenge = (CardView) findViewById(R.id.card_view_grid_challenge);
        Animation animation12 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewGridChallenge.setAnimation(animation12);
        cardViewGridChallenge.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                medalalertInt = medalsRequiredGridChallenge;
                // medalsCountInt is read at click time, so the value used is the total from the
                // latest onCreate or onResume pass.
                if (gridChallengeLocked && medalsCountInt < medalsRequiredGridChallenge) {
                    showMedalAlert(medalsRequiredGridChallenge);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ImageView imageView = (ImageView) findViewById(R.id.grid_challenge_image);
                        v.setTransitionName("sharedElementTransition");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                        Intent intent = new Intent(context, GridChallengeLevelsActivity.class);
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(intent, optionsCompat.toBundle());
                    } else {
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(new Intent(context, GridChallengeLevelsActivity.class));
                    }
                }
            }
        });

        // Listening memory card; it opens at 800 medals or with premium.
        final CardView cardViewListeningMemory = (CardView) findViewById(R.id.card_view_listening_memory);
        Animation animation13 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewListeningMemory.setAnimation(animation13);
        cardViewListeningMemory.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                medalalertInt = medalsRequiredListeningSkill;
                if (listeningMemoryLocked && medalsCountInt < medalsRequiredListeningSkill) {
                    showMedalAlert(medalsRequiredListeningSkill);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ImageView imageView = (ImageView) findViewById(R.id.listening_memory_image);
                        v.setTransitionName("sharedElementTransition");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                        Intent intent = new Intent(context, ListeningMemoryLevelsActivity.class);
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(intent, optionsCompat.toBundle());
                    } else {
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(new Intent(context, ListeningMemoryLevelsActivity.class));
                    }
                }
            }
        });

        // Word memory card; it opens at 900 medals or with premium.
        final CardView cardViewWordMemoryChallenge = (CardView) findViewById(R.id.card_view_word_memory_challenge);
        Animation animation14 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewWordMemoryChallenge.setAnimation(animation14);
        cardViewWordMemoryChallenge.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                medalalertInt = medalsRequiredWordMem;
                if (wordMemoryLocked && medalsCountInt < medalsRequiredWordMem) {
                    showMedalAlert(medalsRequiredWordMem);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ImageView imageView = (ImageView) findViewById(R.id.word_memory_challenge_image);
                        v.setTransitionName("sharedElementTransition");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                        Intent intent = new Intent(context, WordMemoryChallengeLevelsActivity.class);
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(intent, optionsCompat.toBundle());
                    } else {
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(new Intent(context, WordMemoryChallengeLevelsActivity.class));
                    }
                }
            }
        });

        // Concentration plus card; it opens at 1000 medals or with premium.
        final CardView cardViewConcentrationPlus = (CardView) findViewById(R.id.card_view_concentration_plus);
        Animation animation15 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewConcentrationPlus.setAnimation(animation15);
        cardViewConcentrationPlus.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                medalalertInt = medalsRequiredConcentrationPlus;
                if (concentrationPlusLocked && medalsCountInt < medalsRequiredConcentrationPlus) {
                    showMedalAlert(medalsRequiredConcentrationPlus);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ImageView imageView = (ImageView) findViewById(R.id.concentration_plus_image);
                        v.setTransitionName("sharedElementTransition");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                        Intent intent = new Intent(context, ConcentrationPlusLevelsActivity.class);
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(intent, optionsCompat.toBundle());
                    } else {
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(new Intent(context, ConcentrationPlusLevelsActivity.class));
                    }
                }
            }
        });

        // Grid rotation card; it opens at 1050 medals or with premium.
        final CardView cardViewGridRotation = (CardView) findViewById(R.id.card_view_grid_rotation);
        Animation animation16 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewGridRotation.setAnimation(animation16);
        cardViewGridRotation.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                medalalertInt = medalsRequiredGridRotation;
                if (gridRotationLocked && medalsCountInt < medalsRequiredGridRotation) {
                    showMedalAlert(medalsRequiredGridRotation);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ImageView imageView = (ImageView) findViewById(R.id.grid_rotation_image);
                        v.setTransitionName("sharedElementTransition");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                        Intent intent = new Intent(context, GridRotationLevelsActivity.class);
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(intent, optionsCompat.toBundle());
                    } else {
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(new Intent(context, GridRotationLevelsActivity.class));
                    }
                }
            }
        });

        // Go ascending card; it opens at 1100 medals or with premium.
        final CardView cardViewGoAscending = (CardView) findViewById(R.id.card_view_go_ascending);
        Animation animation17 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewGoAscending.setAnimation(animation17);
        cardViewGoAscending.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                medalalertInt = medalsRequiredGoAscending;
                if (goAscendingLocked && medalsCountInt < medalsRequiredGoAscending) {
                    showMedalAlert(medalsRequiredGoAscending);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ImageView imageView = (ImageView) findViewById(R.id.go_ascending_image);
                        v.setTransitionName("sharedElementTransition");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                        Intent intent = new Intent(context, GoAscendingLevelsActivity.class);
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(intent, optionsCompat.toBundle());
                    } else {
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(new Intent(context, GoAscendingLevelsActivity.class));
                    }
                }
            }
        });

        // Odd number card; its 400 threshold is the lowest of the medal-gated games.
        final CardView cardViewOddNumberSkill = (CardView) findViewById(R.id.card_view_odd_number_skill);
        Animation animation18 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewOddNumberSkill.setAnimation(animation18);
        cardViewOddNumberSkill.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                medalalertInt = medalsRequiredOddNumber;
                if (oddNumberIdentifyLocked && medalsCountInt < medalsRequiredOddNumber) {
                    showMedalAlert(medalsRequiredOddNumber);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ImageView imageView = (ImageView) findViewById(R.id.odd_number_skill_image);
                        v.setTransitionName("sharedElementTransition");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                        Intent intent = new Intent(context, FindOddNumberLevelsActivity.class);
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(intent, optionsCompat.toBundle());
                    } else {
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(new Intent(context, FindOddNumberLevelsActivity.class));
                    }
                }
            }
        });

        // Memory match card; it opens at 500 medals or with premium.
        final CardView cardViewMemoryMatchSkill = (CardView) findViewById(R.id.card_view_memory_match_skill);
        Animation animation19 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewMemoryMatchSkill.setAnimation(animation19);
        cardViewMemoryMatchSkill.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                medalalertInt = medalsRequiredMemoryMatch;
                if (memoryMatchLocked && medalsCountInt < medalsRequiredMemoryMatch) {
                    showMedalAlert(medalsRequiredMemoryMatch);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ImageView imageView = (ImageView) findViewById(R.id.memory_match_skill_image);
                        v.setTransitionName("sharedElementTransition");
                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, imageView, v.getTransitionName());
                        Intent intent = new Intent(context, MemoryMatchLevelsActivity.class);
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(intent, optionsCompat.toBundle());
                    } else {
                        if (SettingsUtil.isSound) {
                            click.start();
                        }
                        startActivity(new Intent(context, MemoryMatchLevelsActivity.class));
                    }
                }
            }
        });

        // This card opens no screen in this app. It logs an analytics event and hands off to
        // checkApplication, which either launches another installed app or opens that app's store
        // listing.
        final CardView cardViewCalmingDownSkill = (CardView) findViewById(R.id.card_view_calming_down_skill);
        Animation animation20 = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        cardViewCalmingDownSkill.setAnimation(animation20);
        cardViewCalmingDownSkill.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (SettingsUtil.isSound) {
                    click.start();
                }
                final GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
                gh.trackEvent("justrelax", "1", "1");
                // The fixed package id passed here is checked against the installed packages.
                checkApplication("com.seldevio.justrelax");
            }
        });

        // The toggle listeners and the medal panel are set up last, after medalsCountInt holds the
        // full total.
        soundIconMethod();
        initMedalAnimation();
    }

    /**
     * Shows the unlock dialog for a medal-gated card. It states the threshold passed in and the
     * current total, and it offers the premium purchase or Cancel.
     */
    private void showMedalAlert(int medalsRequiredInt) {

        // A new Dialog is built on every call, so each locked-card tap shows a fresh dialog with
        // the current total.
        final Dialog dialog = new Dialog(this);
        dialog.setTitle(getString(R.string.unlock_games));

        dialog.setContentView(R.layout.inapp_popup);
        TextView txt = (TextView) dialog.findViewById(R.id.popupText1);
        // The font is loaded from assets on every call; the path must match a file bundled under
        // assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/dimbo.ttf");
        txt.setTypeface(typeface);
        // The threshold text reads as the "you need" string followed by the number, for example
        // the string then " 600" for quick decision.
        txt.setText(getString(R.string.you_need) + " " + medalsRequiredInt);

        TextView txt2 = (TextView) dialog.findViewById(R.id.popupText2);
        // The second line embeds the current total between two resource strings, so it reflects
        // the last summing pass.
        txt2.setText(getString(R.string.badges_with_badge_logo) + " " + medalsCountInt + " " + getString(R.string.badges_or_buy_to_unlock_all_games));
        txt2.setTypeface(typeface);

        Button upgradeButton = (Button) dialog.findViewById(R.id.upgradeButton);

        // Starts the premium purchase with an empty payload, and the result arrives in
        // mPurchaseFinishedListener. If another billing call is running, the dialog closes,
        // launchIap is set, and a fresh menu instance starts while this one finishes.
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String payload = "";
                try {
                    final GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
                    gh.trackEvent("IAP", "1", "1");
                    // launchPurchaseFlow is called through mHelper, which exists only when billing
                    // setup ran in onCreate.
                    mHelper.launchPurchaseFlow(activity, SKU_PREMIUM, RC_REQUEST,
                            mPurchaseFinishedListener, payload);
                    dialog.cancel();

                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                    dialog.cancel();
                    // The restart path sets launchIap on this instance just before finishing it.
                    Intent intent = new Intent(context, MegaMenuActivity.class);
                    launchIap = true;
                    startActivity(intent);
                    finish();
                }
            }
        });

        // If this instance has launchIap set, the purchase flow starts again as soon as the dialog
        // is built. The flag is cleared first so the retry happens only once, and a second busy
        // error is only printed.
        if (launchIap) {
            launchIap = false;
            String payload = "";
            try {
                final GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
                gh.trackEvent("IAP", "1", "1");
                mHelper.launchPurchaseFlow(activity, SKU_PREMIUM, RC_REQUEST,
                        mPurchaseFinishedListener, payload);

            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }

        // Cancel just dismisses the dialog; the card stays locked.
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog shows after both buttons are wired, even when the retry above has already
        // started a purchase.
        dialog.show();
    }

    /**
     * Fills the medal panel with the current total and starts a flip animation of the big medal,
     * 3600 ms per cycle with repeat count -1. It is called at the end of onCreate and of onResume,
     * so the number shown matches the latest summing pass.
     */
    private void initMedalAnimation() {
        // Medal Animation
        TextView medalTextView = (TextView) findViewById(R.id.medal_you_won_text);
        TextView medalText2View = (TextView) findViewById(R.id.medal_count_text);
        TextView medalText3View = (TextView) findViewById(R.id.medal_medals_text);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/dimbo.ttf");
        medalTextView.setTypeface(typeface);
        medalText2View.setTypeface(typeface);
        medalText3View.setTypeface(typeface);
        medalText2View.setText(String.valueOf(medalsCountInt));
        ImageView imageView = (ImageView) findViewById(R.id.medal_big_logo);
        // Each call starts a new flip animation on the same image view.
        FlipAnimation.create().with(imageView).setDuration(3600).setRepeatCount(-1).start();
    }


    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
     * leaves info null and opens the store listing. Otherwise the package manager's launch intent
     * for the installed app is started.
     */
    public void checkApplication(String packagename) {
        android.content.pm.PackageManager pm = getPackageManager();
        android.content.pm.ApplicationInfo info = null;
        try {
            // A flags value of 0 asks for the basic application info only; the result is used just
            // as an installed-or-not test.
            info = pm.getApplicationInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A null info means the app is not installed, so the store page is opened instead of a
        // launch.
        if (info == null) {
            Intent intent;
            Uri uri;
            intent = new Intent(Intent.ACTION_VIEW);
            uri = Uri.parse("market://details?id=com.seldevio.justrelax");
            intent.setData(uri);
            startActivity(intent);
        } else {
            // Launches the installed app through its launcher entry.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.seldevio.justrelax");
            context.startActivity(launchIntent);
        }
        return;
    }

    /**
     * Wires the two sound icons as a toggle; the icons are looked up again so the method works
     * even if called without the onCreate lookups.
     */
    private void soundIconMethod() {
        soundIcon = (ImageView) findViewById(R.id.soundIc);
        muteIcon = (ImageView) findViewById(R.id.muteIc);
        // Tapping the sound icon mutes: the mute icon is shown and the global flag turns off, so
        // later card clicks skip the click sound.
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muteIcon.setVisibility(View.VISIBLE);
                soundIcon.setVisibility(View.GONE);
                SettingsUtil.isSound = false;
            }
        });
        muteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muteIcon.setVisibility(View.GONE);
                soundIcon.setVisibility(View.VISIBLE);
                SettingsUtil.isSound = true;
            }
        });
    }

    /**
     * Returns the highest N from 16 down to 1 for which the map has a non-null "levelCompletedN",
     * or 0 when none is found. Only the highest key matters, so gaps are fine: a map holding only
     * levelCompleted7 gives 7.
     */
    private int getCompletedLevel(Map anotherMap) {

        int level1CompletedInt;
        // Checking from the top down returns at the first hit, so a map with keys 1 to 16 returns
        // 16 after a single lookup.
        if (anotherMap.get("levelCompleted16") != null) {
            level1CompletedInt = 16;
        } else if (anotherMap.get("levelCompleted15") != null) {
            level1CompletedInt = 15;
        } else if (anotherMap.get("levelCompleted14") != null) {
            level1CompletedInt = 14;
        } else if (anotherMap.get("levelCompleted13") != null) {
            level1CompletedInt = 13;
        } else if (anotherMap.get("levelCompleted12") != null) {
            level1CompletedInt = 12;
        } else if (anotherMap.get("levelCompleted11") != null) {
            level1CompletedInt = 11;
        } else if (anotherMap.get("levelCompleted10") != null) {
            level1CompletedInt = 10;
        } else if (anotherMap.get("levelCompleted9") != null) {
            level1CompletedInt = 9;
        } else if (anotherMap.get("levelCompleted8") != null) {
            level1CompletedInt = 8;
        } else if (anotherMap.get("levelCompleted7") != null) {
            level1CompletedInt = 7;
        } else if (anotherMap.get("levelCompleted6") != null) {
            level1CompletedInt = 6;
        } else if (anotherMap.get("levelCompleted5") != null) {
            level1CompletedInt = 5;
        } else if (anotherMap.get("levelCompleted4") != null) {
            level1CompletedInt = 4;
        } else if (anotherMap.get("levelCompleted3") != null) {
            level1CompletedInt = 3;
        } else if (anotherMap.get("levelCompleted2") != null) {
            level1CompletedInt = 2;
        } else if (anotherMap.get("levelCompleted1") != null) {
            level1CompletedInt = 1;
        } else {
            // An empty map, or one without level keys, gives 0, which the callers show as 0% with
            // a bar of 1.
            level1CompletedInt = 0;
        }
        return level1CompletedInt;
    }

    /**
     * Back never closes the menu directly; it always ends in an exit confirmation, shown after an
     * exit interstitial when ads are on and that interstitial is loaded.
     */
    @Override
    public void onBackPressed() {
        // Both conditions must hold: ads enabled and a non-null, loaded exit interstitial;
        // otherwise the confirmation shows at once.
        if (SettingsUtil.displayAds && (AdMobUtility.mInterstitialAdExit2 != null && AdMobUtility.mInterstitialAdExit2.isLoaded())) {
            AdMobUtility.displayFullScreenAdEnd();
            // The listener is attached after the ad is displayed, and the exit dialog is built
            // only when the ad is closed.
            AdMobUtility.mInterstitialAdExit2.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    // The builder needs the activity itself, so the enclosing instance is used
                    // instead of the anonymous listener.
                    final android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(MegaMenuActivity.this);
                    alertDialogBuilder.setTitle("Exit Application?");
                    alertDialogBuilder
                            .setIcon(R.mipmap.ic_launcher_braintrain)
                            .setTitle(R.string.exit)
                            .setMessage(R.string.click_yes_to_exit)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Yes moves the task to the back and then ends the whole
                                    // process, so no other activity of the app keeps running.
                                    moveTaskToBack(true);
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(0);
                                }
                            })
                            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });
        } else {
            // Without a loaded exit ad, or with ads off, the same confirmation shows at once.
            // setCancelable(false) means only Yes or No closes it.
            final android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Exit Application?");
            alertDialogBuilder
                    .setIcon(R.mipmap.ic_launcher_braintrain)
                    .setTitle(R.string.exit)
                    .setMessage(R.string.click_yes_to_exit)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    })
                    .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            android.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The click player is released here, so a handler that runs after this point must not start
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        click.release();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Plain message dialog with a single OK button; the null listener lets OK just close it.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        bld.create().show();
    }

    /**
     * Logs the message at error level under TAG and shows it with an "Error: " prefix in a dialog.
     * The billing setup, inventory query and helper creation paths report their failures through
     * it.
     */
    void complain(String message) {
        Log.e(TAG, "**** TrivialDrive Error: " + message);
        alert("Error: " + message);
    }

    /**
     * Turns ads off globally and clears every lock flag. No views change here: icons follow on the
     * next onResume pass, while card clicks open their games at once because they test these
     * flags.
     */
    private void updateUI() {
        SettingsUtil.displayAds = false;
        quickDecisionLocked = false;
        gridChallengeLocked = false;
        listeningMemoryLocked = false;
        wordMemoryLocked = false;
        concentrationPlusLocked = false;
        oddNumberIdentifyLocked = false;
        memoryMatchLocked = false;
        gridRotationLocked = false;
        goAscendingLocked = false;
    }

    /**
     * Remove-ads confirmation shown from the label. Yes starts the premium purchase just as the
     * unlock dialog does, and No only closes it.
     */
    public void showAlertDialog() {
        final android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder
                .setIcon(R.mipmap.ic_launcher_braintrain)
                .setTitle(R.string.update_app)
                .setMessage(R.string.remove_ads)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    // Same purchase and busy-restart handling as the upgrade button in
                    // showMedalAlert; the result reaches mPurchaseFinishedListener.
                    public void onClick(DialogInterface dialog, int id) {
                        String payload = "";
                        try {
                            final GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
                            gh.trackEvent("IAP", "1", "1");
                            mHelper.launchPurchaseFlow(activity, SKU_PREMIUM, RC_REQUEST,
                                    mPurchaseFinishedListener, payload);
                            dialog.cancel();
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            e.printStackTrace();
                            dialog.cancel();
                            Intent intent = new Intent(context, MegaMenuActivity.class);
                            launchIap = true;
                            startActivity(intent);
                            finish();
                        }
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Recomputes every game's progress, medal count and lock state each time the menu returns to
     * the foreground, so levels finished in a game screen appear right away. onResume also follows
     * onCreate, so this pass runs right after the first one and its results are what the user
     * sees.
     */
    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The total is zeroed before summing, so repeated resumes do not add the same medals
        // twice.
        medalsCountInt = 0;
        try {
            // Multitasking again from the "math" file, with the same scan, override and
            // round((L-1)*100/15) rule as in onCreate.
            FileInputStream fis = openFileInput("math");
            ObjectInputStream is = new ObjectInputStream(fis);
            Map anotherMap = (Map) is.readObject();
            is.close();
            int level1CompletedInt = getCompletedLevel(anotherMap);
            if ((SettingsUtil.multitaskingFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.multitaskingFinishedLevel;
            }
            editor.putInt("MULTI_TASK_LEVEL", level1CompletedInt);
            TextView multiPercentageCompletion = (TextView) findViewById(R.id.multiPercentageCompletion);
            multiPercentageCompletion.setText(Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F) + "% Completed");
            multiPercentageCompletion.setVisibility(View.GONE);

            int prog = Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F);
            medalsCountInt = medalsCountInt + prog;
            progress = prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.mt_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_mt);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_multitasking);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
        }

        // Math skill again from the "ballmath" file, with the same rule; for example, L=13 gives
        // round(12*100/15)=80.
        try {
            FileInputStream fis = openFileInput("ballmath");
            ObjectInputStream is = new ObjectInputStream(fis);
            Map anotherMap = (Map) is.readObject();
            is.close();
            int level1CompletedInt = getCompletedLevel(anotherMap);

            TextView mathPercentageCompletion = (TextView) findViewById(R.id.mathPercentageCompletion);
            if ((SettingsUtil.mathSkillFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.mathSkillFinishedLevel;
            }
            editor.putInt("BALL_MATH_LEVEL", level1CompletedInt);
            mathPercentageCompletion.setText(Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F) + "% Completed");
            mathPercentageCompletion.setVisibility(View.GONE);

            int prog = Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F);
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.ms_pb);
            progressBar.setProgress(1);
            TextView progressText = (TextView) findViewById(R.id.progress_text_ms);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_math_skill);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
        }

        // Quick search again from the "reverse" file; its level is queued under QUICK_SEARCH_LEVEL
        // before the apply() at the end.
        try {
            FileInputStream fis = openFileInput("reverse");
            ObjectInputStream is = new ObjectInputStream(fis);
            Map anotherMap = (Map) is.readObject();
            is.close();
            int level1CompletedInt = getCompletedLevel(anotherMap);
            if ((SettingsUtil.quickSearchFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.quickSearchFinishedLevel;
            }
            editor.putInt("QUICK_SEARCH_LEVEL", level1CompletedInt);

            TextView searchPercentageCompletion = (TextView) findViewById(R.id.searchPercentageCompletion);
            searchPercentageCompletion.setText(Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F) + "% Completed");
            searchPercentageCompletion.setVisibility(View.GONE);

            int prog = Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F);
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.qs_pb);
            progressBar.setProgress(1);
            TextView progressText = (TextView) findViewById(R.id.progress_text_qs);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_quick_search);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
        }

        // Focus again from its preference; for example, L=2 gives round(1*100/15)=7.
        try {
            int level1CompletedInt = sharedpreferences.getInt("focus", 0);
            TextView focusBest = (TextView) findViewById(R.id.focusBest);
            if ((SettingsUtil.focusFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.focusFinishedLevel;
            }
            focusBest.setText(Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F) + "% Completed");
            focusBest.setVisibility(View.GONE);
            int prog = Math.round((level1CompletedInt > 1 ? (level1CompletedInt - 1) : level1CompletedInt) * 100 / 15.0F);
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.fs_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_fs);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_focus_skill);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
        }

        // Color vs brain again; the visible value subtracts one only when L > 1.
        try {
            int level1CompletedInt = sharedpreferences.getInt("colorvsbrain_level", 0);
            if ((SettingsUtil.colorvsbrainFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.colorvsbrainFinishedLevel;
            }
            TextView colorBest = (TextView) findViewById(R.id.colorBest);
            colorBest.setText(Math.round((level1CompletedInt) * 100 / 15.0F) + "% Completed");
            colorBest.setVisibility(View.GONE);
            int prog;
            if (level1CompletedInt > 1) {
                prog = Math.round(((level1CompletedInt - 1) * 100 / 15.0F));
            } else {
                prog = Math.round((level1CompletedInt * 100 / 15.0F));
            }
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.cvb_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_cvb);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_color_vs_brain);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Brain vs brain again, subtracting one for any non-zero level; for example, L=7 gives
        // round(6*100/15)=40.
        try {
            int level1CompletedInt = sharedpreferences.getInt("brainvsbrain_level", 0);
            if ((SettingsUtil.bvsbFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.bvsbFinishedLevel;
            }
            TextView leftBrainBest = (TextView) findViewById(R.id.brainvsbrain_best);
            leftBrainBest.setText(Math.round((level1CompletedInt - 1) * 100 / 15.0F) + "% Completed");
            leftBrainBest.setVisibility(View.GONE);
            int prog;
            if (level1CompletedInt != 0) {
                prog = Math.round((level1CompletedInt - 1) * 100 / 15.0F);
            } else {
                prog = Math.round(level1CompletedInt * 100 / 15.0F);
            }
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.bvb_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_bvb);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_left_vs_right);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Memory again from "memory_level", with the same non-zero rule.
        try {
            int level1CompletedInt = sharedpreferences.getInt("memory_level", 0);
            if ((SettingsUtil.memoryPowerFinishedLevel) > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.memoryPowerFinishedLevel;
            }
            TextView memoryCompleted = (TextView) findViewById(R.id.object_identify_best);
            memoryCompleted.setText(Math.round((level1CompletedInt - 1) * 100 / 15.0F) + "% Completed");
            memoryCompleted.setVisibility(View.GONE);
            int prog;
            if (level1CompletedInt != 0) {
                prog = Math.round((level1CompletedInt - 1) * 100 / 15.0F);
            } else {
                prog = Math.round(level1CompletedInt * 100 / 15.0F);
            }
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.mp_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_mp);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_object_identify);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Remember faces again, using round(L*100/15); for example, L=9 gives 60.
        try {
            int level1CompletedInt = sharedpreferences.getInt("FACES_LEVEL", 0);
            if (SettingsUtil.rememberFacesFinishedLevel > level1CompletedInt) {
                level1CompletedInt = SettingsUtil.rememberFacesFinishedLevel;
            }

            TextView facesBest = (TextView) findViewById(R.id.facesBest);
            facesBest.setText(Math.round((level1CompletedInt - 1) * 100 / 15.0F) + "% Completed");
            facesBest.setVisibility(View.GONE);
            int prog = Math.round((level1CompletedInt * 100 / 15.0F));
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.faces_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_faces);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_remember_faces);
            medalsCount.setText(String.valueOf(prog));
            medalsCountInt = medalsCountInt + prog;
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Concentration again from "CONCENTRATION_LEVEL", using the same rule as faces.
        try {
            int level = sharedpreferences.getInt("CONCENTRATION_LEVEL", 0);
            if (SettingsUtil.concentrationFinishedLevel > level) {
                level = SettingsUtil.concentrationFinishedLevel;
            }

            TextView concentrationBest = (TextView) findViewById(R.id.facesBest);
            concentrationBest.setText(Math.round((level - 1) * 100 / 15.0F) + "% Completed");
            concentrationBest.setVisibility(View.GONE);
            int prog = Math.round((level * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.concentration_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_concentration);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_concentration);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Controlling skill again; a higher attention search counter replaces the stored level.
        try {

            int completeLevel = sharedpreferences.getInt("CONTROLLING_SKILL_LEVEL", 0);
            if (SettingsUtil.attentionSearchFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.attentionSearchFinishedLevel;
            }

            TextView controllingSkillBest = (TextView) findViewById(R.id.facesBest);
            controllingSkillBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            controllingSkillBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.attention_skill_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_attention_skill);
            progressText.setText(prog + "%");
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_attention_skill);
            medalsCount.setText(String.valueOf(prog));
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Quick decision here uses the < form with the ads test, so a total of exactly 600 unlocks
        // it at once. The total is still partial at this point, and the pass after apply() decides
        // the final state.
        try {
            int completeLevel = sharedpreferences.getInt("QUICK_DECISION_LEVEL", 0);
            if (SettingsUtil.decisionFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.decisionFinishedLevel;
            }
            TextView quickDecisionBest = (TextView) findViewById(R.id.facesBest);
            quickDecisionBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            quickDecisionBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.quick_decision_skill_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_quick_decision_skill);
            progressText.setText(prog + "%");
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_quick_decision_skill);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_quick_decision);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_quick_decision);
            medalsCount.setText(String.valueOf(prog));

            // The lock shows only while the total so far is below 600 with ads on; premium or
            // ad-free users see the medal views.
            if (medalsCountInt < medalsRequiredQuickDecision && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Grid challenge again, with the < form and the ads test against the partial total.
        try {
            int completeLevel = sharedpreferences.getInt("GRID_CHALLENGE_LEVEL", 0);
            if (SettingsUtil.gridChallengeFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.gridChallengeFinishedLevel;
            }
            TextView gridChalleggeBest = (TextView) findViewById(R.id.facesBest);
            gridChalleggeBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            gridChalleggeBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.grid_challenge_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_grid_challenge);
            progressText.setText(prog + "%");
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_grid_challenge);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_grid_challenge);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_grid_challenge);
            medalsCount.setText(String.valueOf(prog));

            if (medalsCountInt < medalsRequiredGridChallenge && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Listening memory again; its medals are added before its own test, so they count toward
        // its own unlock.
        try {
            int completeLevel = sharedpreferences.getInt("LMEMORY_LEVEL", 0);
            if (SettingsUtil.listeningMemoryFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.listeningMemoryFinishedLevel;
            }
            TextView listeningSkillBest = (TextView) findViewById(R.id.facesBest);
            listeningSkillBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            listeningSkillBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.listening_memory_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_listening_memory);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_listening_memory);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_listening_memory);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_listening_skill);

            if (medalsCountInt < medalsRequiredListeningSkill && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Word memory here includes the ads test, unlike its block in onCreate.
        try {
            int completeLevel = sharedpreferences.getInt("WORD_MEMORY_LEVEL", 0);
            if (SettingsUtil.wordMemoryFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.wordMemoryFinishedLevel;
            }
            TextView wordMemoryBest = (TextView) findViewById(R.id.facesBest);
            wordMemoryBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            wordMemoryBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.word_memory_challenge_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_word_memory_challenge);
            progressText.setText(prog + "%");
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_word_memory_challenge);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_word_memory_challenge);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_word_memory_challenge);
            medalsCount.setText(String.valueOf(prog));
            if (medalsCountInt < medalsRequiredWordMem && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Concentration plus again; the hidden label subtracts one while the medal value does not,
        // so for L=4 the label says 20% and the medal value is 27.
        try {
            int completeLevel = sharedpreferences.getInt("CONCENTRATIONPLUS_LEVEL", 0);
            // The in-memory counter replaces the stored level only when strictly higher.
            if (SettingsUtil.concentrationPlusFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.concentrationPlusFinishedLevel;
            }
            TextView concentrationPlusBest = (TextView) findViewById(R.id.facesBest);
            concentrationPlusBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            concentrationPlusBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.concentration_plus_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_concentration_plus);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_concentration_plus);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_concentration_plus);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_concentration_plus);

            if (medalsCountInt < medalsRequiredConcentrationPlus && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }

            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Odd number again, unlocking from 400 with the partial total.
        try {
            int completeLevel = sharedpreferences.getInt("ODD_NUMBER_LEVEL", 0);
            if (SettingsUtil.oddNumberFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.oddNumberFinishedLevel;
            }
            TextView controllingSkillBest = (TextView) findViewById(R.id.facesBest);
            controllingSkillBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            controllingSkillBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.odd_number_skill_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_odd_number_skill);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_odd_object);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_odd_number);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_odd_number);

            if (medalsCountInt < medalsRequiredOddNumber && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Memory match again, unlocking from 500 with the partial total.
        try {
            int completeLevel = sharedpreferences.getInt("MEMORY_MATCH_LEVEL", 0);
            if (SettingsUtil.memoryMatchFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.memoryMatchFinishedLevel;
            }
            TextView controllingSkillBest = (TextView) findViewById(R.id.facesBest);
            controllingSkillBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            controllingSkillBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.memory_match_skill_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_memory_match_skill);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_memory_match);
            medalsCount.setText(String.valueOf(prog));
            progressText.setText(prog + "%");
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_memory_match);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_memory_match);
            if (medalsCountInt < medalsRequiredMemoryMatch && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Grid rotation reads "GRID_ROTATION_LEVEL", or its in-memory counter when higher, and
        // adds round(L*100/15) to the total; its lock then uses the 1050 threshold.
        try {
            int completeLevel = sharedpreferences.getInt("GRID_ROTATION_LEVEL", 0);
            if (SettingsUtil.gridRotationFinishedLevel > completeLevel) {
                completeLevel = SettingsUtil.gridRotationFinishedLevel;
            }
            TextView controllingSkillBest = (TextView) findViewById(R.id.facesBest);
            controllingSkillBest.setText(Math.round((completeLevel - 1) * 100 / 15.0F) + "% Completed");
            controllingSkillBest.setVisibility(View.GONE);
            int prog = Math.round((completeLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.grid_rotation_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_grid_rotation);
            progressText.setText(prog + "%");
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_grid_rotation);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_grid_rotation);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_grid_rotation);
            medalsCount.setText(String.valueOf(prog));
            if (medalsCountInt < medalsRequiredGridRotation && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }
        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Go ascending is the last game summed here, so its lock test sees the complete total.
        try {
            int goAscCompletedLevel = sharedpreferences.getInt("GO_ASCENDING_LEVEL", 0);
            if (SettingsUtil.goAscFinishedLevel > goAscCompletedLevel) {
                goAscCompletedLevel = SettingsUtil.goAscFinishedLevel;
            }
            TextView controllingSkillBest = (TextView) findViewById(R.id.facesBest);
            controllingSkillBest.setText(Math.round((goAscCompletedLevel - 1) * 100 / 15.0F) + "% Completed");
            controllingSkillBest.setVisibility(View.GONE);
            int prog = Math.round((goAscCompletedLevel * 100 / 15.0F));
            medalsCountInt = medalsCountInt + prog;
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.go_ascending_pb);
            TextView progressText = (TextView) findViewById(R.id.progress_text_go_ascending);
            progressText.setText(prog + "%");

            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_go_ascending);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_go_ascending);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_go_ascending);
            medalsCount.setText(String.valueOf(prog));

            if (medalsCountInt < medalsRequiredGoAscending && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
            if (prog == 0) {
                progressBar.setProgress(1);
            } else {
                progressBar.setProgress(prog);
            }

        } catch (Exception fnf) {
            fnf.printStackTrace();
        }

        // Saves the levels queued under MULTI_TASK_LEVEL, BALL_MATH_LEVEL and QUICK_SEARCH_LEVEL
        // during this pass.
        editor.apply();

        // The panel is only ever made visible here; the same test as in onCreate.
        if (medalsCountInt > 0) {
            RelativeLayout totalMLayout = (RelativeLayout) findViewById(R.id.total_medals_layout);
            totalMLayout.setVisibility(View.VISIBLE);
        }

        // Final lock pass with the complete total, identical in form to the one in onCreate. Each
        // card shows locked only while the total is below its threshold and ads are on.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_quick_decision_skill);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_quick_decision);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_quick_decision);
            if (medalsCountInt < medalsRequiredQuickDecision && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_grid_challenge);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_grid_challenge);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_grid_challenge);
            if (medalsCountInt < medalsRequiredGridChallenge && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_listening_memory);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_listening_skill);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_listening_memory);
            if (medalsCountInt < medalsRequiredListeningSkill && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_word_memory_challenge);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_word_memory_challenge);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_word_memory_challenge);
            if (medalsCountInt < medalsRequiredWordMem && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        // Here both word memory checks include the ads test, so ad-free users see word memory
        // unlocked after a resume.
        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_word_memory_challenge);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_word_memory_challenge);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_word_memory_challenge);
            if (medalsCountInt < medalsRequiredWordMem && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_concentration_plus);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_concentration_plus);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_concentration_plus);
            if (medalsCountInt < medalsRequiredConcentrationPlus && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_odd_number);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_odd_number);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_odd_object);
            if (medalsCountInt < medalsRequiredOddNumber && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_memory_match);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_memory_match);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_memory_match);
            if (medalsCountInt < medalsRequiredMemoryMatch && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }

        try {
            ImageView lockIcon = (ImageView) findViewById(R.id.lock_iv_grid_rotation);
            ImageView medalIcon = (ImageView) findViewById(R.id.medal_icon_grid_rotation);
            TextView medalsCount = (TextView) findViewById(R.id.medal_text_grid_rotation);
            if (medalsCountInt < medalsRequiredGridRotation && SettingsUtil.displayAds) {
                lockIcon.setVisibility(View.VISIBLE);
                medalIcon.setVisibility(View.GONE);
                medalsCount.setVisibility(View.GONE);
            } else {
                lockIcon.setVisibility(View.GONE);
                medalIcon.setVisibility(View.VISIBLE);
                medalsCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ;
        }
        // Refreshes the medal count text with this pass's total and starts the flip animation
        // again.
        initMedalAnimation();
    }
}
