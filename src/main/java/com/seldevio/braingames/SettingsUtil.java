/*
 * Holds plain static flags and counters that live only as long as the process, so they start from
 * their defaults on every launch. Screens read and change them directly, with no locking. A
 * finished-level counter keeps the highest level won in this run. The word memory level list takes
 * the larger of that counter and the level saved in preferences.
 */
package com.seldevio.braingames;

/**
 * Settings and progress shared by the screens while the app runs.
 */
public class SettingsUtil {
    /**
     * The tests show this turns false once premium is recorded, and a premium user then sees no
     * ad-removal offer.
     */
    public static boolean displayAds = true;
    /**
     * The menu's sound and mute icons flip this, and a card's click sound plays only while it is
     * true.
     */
    public static boolean isSound = true;
    public static boolean appLaunch = true;

    /**
     * Each counter starts at 0 and is not saved by this class.
     */
    public static int multitaskingFinishedLevel;
    public static int mathSkillFinishedLevel;
    public static int quickSearchFinishedLevel;
    public static int focusFinishedLevel;
    public static int colorvsbrainFinishedLevel;
    public static int bvsbFinishedLevel;
    public static int memoryPowerFinishedLevel;
    public static int rememberFacesFinishedLevel;
    public static int concentrationFinishedLevel;
    public static int attentionSearchFinishedLevel;
    public static int decisionFinishedLevel;
    public static int gridChallengeFinishedLevel;
    public static int listeningMemoryFinishedLevel;
    public static int wordMemoryFinishedLevel;
    public static int concentrationPlusFinishedLevel;
    public static int oddNumberFinishedLevel;
    public static int memoryMatchFinishedLevel;
    public static int gridRotationFinishedLevel;
    public static int goAscFinishedLevel;
}
