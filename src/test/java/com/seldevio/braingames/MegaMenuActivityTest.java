/*
 * Robolectric tests for the main menu screen. Each test seeds saved progress first, through
 * serialized level files, the "MyPrefs" preferences or static SettingsUtil fields. It then builds
 * the menu through its full lifecycle and checks texts, visibility, dialogs, started intents,
 * tracker log lines and stored preferences. reset puts the shared static state back before every
 * test, because static fields outlive a single test.
 */
package com.seldevio.braingames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.seldevio.braingames.util.IabHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;

import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MegaMenuActivityTest {
    /**
     * The files and preferences written through this context are the ones the menu reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so one test's sound, ad or level changes cannot leak into the next.
     */
    @Before
    public void reset() {
        SettingsUtil.displayAds = true;
        SettingsUtil.isSound = true;
        SettingsUtil.wordMemoryFinishedLevel = 0;
        SettingsUtil.focusFinishedLevel = 0;
        // Recording null leaves no purchase, so premium stays off unless a test records one.
        IabHelper.recordPurchase(null);
        // Robolectric's MediaPlayer needs media info registered for a source before it can prepare
        // it. Here that is a 500 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.seldevio.braingames/" + R.raw.switch12),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * setup runs create, start and resume, so each call counts as one more launch of the menu.
     */
    private MegaMenuActivity start() {
        return Robolectric.buildActivity(MegaMenuActivity.class).setup().get();
    }

    private static String text(MegaMenuActivity menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    private static boolean shown(MegaMenuActivity menu, int id) {
        return menu.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Writes a serialized map with a "Y" under levelCompleted plus each level number, and a
     * recency of 0, into an internal file. The menu reads that file as a game's saved progress.
     */
    private void saveLevels(String file, int... levels) throws Exception {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int level : levels) {
            map.put("levelCompleted" + level, "Y");
        }
        map.put("recency", 0);
        ObjectOutputStream os = new ObjectOutputStream(context.openFileOutput(file, Context.MODE_PRIVATE));
        os.writeObject(map);
        os.close();
    }

    /**
     * The click posts work to the main looper, and idling it runs that work before the test checks
     * the result.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void startsWithTitleAndEachGamesProgress() {
        MegaMenuActivity menu = start();
        assertEquals("Brain Trainer", text(menu, R.id.tv_main_title_toolbar));
        assertEquals("0%", text(menu, R.id.progress_text_fs));
        assertEquals("0%", text(menu, R.id.progress_text_word_memory_challenge));
        assertEquals("0%", text(menu, R.id.progress_text_grid_rotation));
        assertFalse(shown(menu, R.id.total_medals_layout));
    }

    /**
     * The expected numbers show the medal count as the sum of the shown percentages: 27 + 20 + 20
     * gives 67.
     */
    @Test
    public void savedProgressGivesPercentagesAndMedalsAndIsReadAgainOnResume() throws Exception {
        saveLevels("reverse", 1, 2, 3, 4, 5);
        // Word memory has 3 in preferences and 2 in memory, and 20% shows that the larger value
        // wins.
        prefs().edit().putInt("focus", 4).putInt("WORD_MEMORY_LEVEL", 3).apply();
        SettingsUtil.wordMemoryFinishedLevel = 2;
        SettingsUtil.focusFinishedLevel = 4;
        ActivityController<MegaMenuActivity> controller = Robolectric.buildActivity(MegaMenuActivity.class).setup();
        MegaMenuActivity menu = controller.get();
        assertEquals("27%", text(menu, R.id.progress_text_qs));
        assertEquals("20%", text(menu, R.id.progress_text_fs));
        assertEquals("20%", text(menu, R.id.progress_text_word_memory_challenge));
        assertEquals("0%", text(menu, R.id.progress_text_faces));
        assertEquals("67", text(menu, R.id.medal_count_text));
        assertTrue(shown(menu, R.id.total_medals_layout));
        // The level count read from the level file is also written back into preferences.
        assertEquals(5, prefs().getInt("QUICK_SEARCH_LEVEL", 0));

        // Raising the in-memory level to 6 and cycling pause and resume shows the screen reloads
        // progress on resume: 40% and a medal count of 27 + 20 + 40 = 87.
        SettingsUtil.wordMemoryFinishedLevel = 6;
        controller.pause().resume();
        assertEquals("40%", text(menu, R.id.progress_text_word_memory_challenge));
        assertEquals("87", text(menu, R.id.medal_count_text));
    }

    /**
     * One level in fifteen shows 7%, and fifteen levels show 100%. The reverse file with levels 2,
     * 16 and 17 also reaches 100%.
     */
    @Test
    public void levelToPercentageRule() throws Exception {
        saveLevels("math");
        saveLevels("ballmath", 1);
        saveLevels("reverse", 2, 16, 17);
        prefs().edit().putInt("CONCENTRATION_LEVEL", 1).putInt("GRID_CHALLENGE_LEVEL", 15).apply();
        MegaMenuActivity menu = start();
        assertEquals("0%", text(menu, R.id.progress_text_mt));
        assertEquals("7%", text(menu, R.id.progress_text_ms));
        assertEquals("100%", text(menu, R.id.progress_text_qs));
        assertEquals("7%", text(menu, R.id.progress_text_concentration));
        assertEquals("100%", text(menu, R.id.progress_text_grid_challenge));
    }

    /**
     * Four games at 100% give 400 medals. That opens odd number and shows its medal icon, but
     * memory match and go ascending stay locked.
     */
    @Test
    public void medalThresholdsLockGamesWhileAdsAreOnAndPremiumUnlocksAll() {
        prefs().edit().putInt("CONCENTRATION_LEVEL", 15).putInt("CONTROLLING_SKILL_LEVEL", 15)
                .putInt("QUICK_DECISION_LEVEL", 15).putInt("GRID_CHALLENGE_LEVEL", 15).apply();
        MegaMenuActivity menu = start();
        assertEquals("400", text(menu, R.id.medal_count_text));
        assertFalse(shown(menu, R.id.lock_iv_odd_number));
        assertTrue(shown(menu, R.id.medal_icon_odd_number));
        assertTrue(shown(menu, R.id.lock_iv_memory_match));
        assertFalse(shown(menu, R.id.medal_text_memory_match));
        assertTrue(shown(menu, R.id.lock_iv_go_ascending));

        // Once a purchase is recorded, a fresh menu stores "Y" for premium, turns ads off, hides
        // the ad-removal text and clears every lock.
        IabHelper.recordPurchase(MegaMenuActivity.SKU_PREMIUM);
        menu = start();
        assertEquals("Y", prefs().getString("ISPREMIUM", ""));
        assertFalse(SettingsUtil.displayAds);
        assertFalse(shown(menu, R.id.adblock_text));
        for (int lock : new int[]{R.id.lock_iv_memory_match, R.id.lock_iv_go_ascending, R.id.lock_iv_grid_rotation,
                R.id.lock_iv_word_memory_challenge, R.id.lock_iv_concentration_plus}) {
            assertFalse(shown(menu, lock));
        }
        // With premium on, a formerly locked card starts its screen directly.
        menu.findViewById(R.id.card_view_grid_rotation).performClick();
        assertEquals(GridRotationLevelsActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundAndMuteIconsSwapAndShareSendsTheText() {
        MegaMenuActivity menu = start();
        // The sound icon mutes and swaps to the mute icon, and the mute icon turns sound back on.
        menu.findViewById(R.id.soundIc).performClick();
        assertFalse(SettingsUtil.isSound);
        assertTrue(shown(menu, R.id.muteIc));
        assertFalse(shown(menu, R.id.soundIc));
        menu.findViewById(R.id.muteIc).performClick();
        assertTrue(SettingsUtil.isSound);
        assertTrue(shown(menu, R.id.soundIc));

        // Share sends plain text that includes a store link.
        menu.findViewById(R.id.shareIc).performClick();
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details"));
    }

    /**
     * Four launches show no dialog, and the fifth shows the rate dialog.
     */
    @Test
    public void rateDialogShowsFromTheFifthLaunchUntilRated() throws Exception {
        for (int launch = 1; launch <= 4; launch++) {
            start();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate app", shadowOf(rate).getTitle().toString());
        // After the negative button the dialog returns on the very next launch.
        press(rate, AlertDialog.BUTTON_NEGATIVE);
        // Clearing the latest dialog makes the later null checks see only dialogs from later
        // launches.
        ShadowAlertDialog.reset();
        start();
        // After the neutral button the next launch shows nothing, but the dialog shows again
        // within five more launches.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        saveLevels("math");
        for (int launch = 1; launch <= 4; launch++) {
            start();
        }
        MegaMenuActivity menu = start();
        // The positive button opens the store page, and after it no later launch shows the dialog.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.ivern.gamefiora", shadowOf(menu).getNextStartedActivity().getDataString());
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * The negative button closes the exit dialog and leaves the menu running.
     */
    @Test
    public void backShowsTheExitDialogAndNoClosesIt() {
        MegaMenuActivity menu = start();
        menu.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(exit).getTitle().toString());
        press(exit, AlertDialog.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(menu.isFinishing());
    }

    /**
     * With sound on, a card starts its screen for a result with non-null options carrying the
     * transition, and the click sound plays.
     */
    @Test
    public void aGameCardOpensItsScreenWithTheTransitionAndClickSound() {
        MegaMenuActivity menu = start();
        menu.findViewById(R.id.card_view_focus_skill).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(FocusLevelsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNotNull(started.options);
        assertTrue(menu.click.isPlaying());

        // With sound off, the card starts its screen with a plain start, and no click sound plays.
        SettingsUtil.isSound = false;
        menu = start();
        menu.findViewById(R.id.card_view_math_skill).performClick();
        assertEquals(BallMathMenuActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertFalse(menu.click.isPlaying());
    }

    /**
     * Tapping a locked card opens the medal dialog instead of a screen. Its second line holds the
     * player's count, 0 here.
     */
    @Test
    public void aLockedCardShowsTheMedalDialogWhoseUpgradeStartsAnUnpaidPurchase() {
        MegaMenuActivity menu = start();
        menu.findViewById(R.id.card_view_grid_rotation).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You need 1050", ((TextView) dialog.findViewById(R.id.popupText1)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.popupText2)).getText().toString().contains(" 0 "));
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());

        menu.findViewById(R.id.card_view_go_ascending).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Upgrade closes the dialog and logs an IAP event, but with no recorded purchase nothing
        // is unlocked.
        dialog.findViewById(R.id.upgradeButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("category=IAP"));
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(SettingsUtil.displayAds);
        assertEquals("", prefs().getString("ISPREMIUM", ""));
    }

    /**
     * Without the other package, the card opens its store page and logs a tracker event.
     */
    @Test
    public void calmingDownOpensTheOtherAppOrElseItsStorePage() {
        MegaMenuActivity menu = start();
        menu.findViewById(R.id.card_view_calming_down_skill).performClick();
        assertEquals("market://details?id=com.seldevio.justrelax", shadowOf(menu).getNextStartedActivity().getDataString());
        assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("category=justrelax"));

        // Once the package is registered with a launcher activity, the same card starts that
        // activity instead.
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        PackageInfo relax = new PackageInfo();
        relax.packageName = "com.seldevio.justrelax";
        packages.installPackage(relax);
        ComponentName main = new ComponentName("com.seldevio.justrelax", "com.seldevio.justrelax.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addActivityIfNotPresent(main);
        packages.addIntentFilterForActivity(main, launcher);
        menu.findViewById(R.id.card_view_calming_down_skill).performClick();
        assertEquals(main, shadowOf(menu).getNextStartedActivity().getComponent());
    }

    /**
     * Without a recorded purchase, confirming the upgrade logs the event and changes nothing.
     */
    @Test
    public void removeAdsStartsThePurchaseFlowWhichStaysUnpaidUnlessATestRecordsThePurchase() {
        MegaMenuActivity menu = start();
        menu.findViewById(R.id.adblock_text).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Upgrade app", shadowOf(dialog).getTitle().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("category=IAP"));
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(SettingsUtil.displayAds);
        assertTrue(shown(menu, R.id.lock_iv_grid_rotation));
        assertFalse(menu.isFinishing());

        // With a purchase recorded, confirming stores premium, turns ads off and restarts the menu
        // as a new instance while finishing this one.
        IabHelper.recordPurchase(MegaMenuActivity.SKU_PREMIUM);
        menu.findViewById(R.id.adblock_text).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Y", prefs().getString("ISPREMIUM", ""));
        assertFalse(SettingsUtil.displayAds);
        assertEquals(MegaMenuActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    /**
     * Opening the menu logs a tracker event.
     */
    @Test
    public void menuOpenIsTrackedAndTheBigMedalFlips() {
        MegaMenuActivity menu = start();
        assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("category=MegaMenu"));
        View medal = menu.findViewById(R.id.medal_big_logo);
        // After 900 ms of main-looper time the big medal has rotated on its Y axis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNotEquals(0f, medal.getRotationY(), 0.01f);
    }
}
