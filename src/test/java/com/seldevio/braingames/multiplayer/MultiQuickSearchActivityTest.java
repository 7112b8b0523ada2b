/*
 * Tests the Quick Search balloon round, an AndEngine scene whose balloons are Box2D bodies
 * labelled with numbers. A balloon is found as a scene child that has a Body as user data and a
 * Text as its first child. It is tapped by scaling its centre from the 480x800 camera to the
 * content view. The tests cover a right tap on the highest balloon, a wrong tap, clearing every
 * balloon, the 30-second timeout back to the hub and an accelerometer reading; score and time are
 * static fields of MultiPlayerGenericActivity.
 */
package com.seldevio.braingames.multiplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.seldevio.braingames.GoReverseLevelSeceletionActivity;
import com.seldevio.braingames.R;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MultiQuickSearchActivityTest {

	@Before
	public void setUp() {
		// ShadowMediaPlayer needs media info for each sound the round plays: 500 ms long, with no
		// preparation delay.
		for (int raw : new int[] {R.raw.blop_bubble, R.raw.bubble_fail}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.seldevio.braingames/" + raw),
					new ShadowMediaPlayer.MediaInfo(500, 0));
		}
		// At level 1 a wrong tap shows the hint dialog; the score starts at 0.
		MultiQuickSearchActivity.level = 1;
		MultiPlayerGenericActivity.yourScore = 0;
	}

	private static MultiQuickSearchActivity start() {
		return Robolectric.buildActivity(MultiQuickSearchActivity.class).setup().get();
	}

	/** The balloon sprite labelled n, or null once it is gone from the scene. */
	private static Entity balloon(MultiQuickSearchActivity activity, int n) {
		Scene scene = activity.getEngine().getScene();
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChildByIndex(i);
			// Only entities carrying a Body count as balloons, and the label is parsed from the
			// first child's Text.
			if (child.getUserData() instanceof Body && Integer.parseInt(((Text) child.getChildByIndex(0)).getText().toString()) == n) {
				return child;
			}
		}
		return null;
	}

	/**
	 * A down and an up touch on the game's screen at the centre of the balloon labelled n: the
	 * point of the activity's 480x800 camera scaled to the content view.
	 */
	private static void tap(MultiQuickSearchActivity activity, int n) {
		Entity face = balloon(activity, n);
		View content = activity.findViewById(android.R.id.content);
		// For example, a balloon at x 100 that is 60 wide, on a 960-wide content view, gives (100
		// + 30) * 960 / 480 = 260.
		float x = (face.getX() + face.getWidth() / 2) * content.getWidth() / 480f;
		float y = (face.getY() + face.getHeight() / 2) * content.getHeight() / 800f;
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// obtain takes downTime, eventTime, action, x, y and metaState; the down and the up go
			// to the same point.
			MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
			content.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	@Test
	public void rightTapRemovesHighestBalloonAndAddsOneAndBackLeaves() {
		MultiQuickSearchActivity activity = start();
		// The world is reached through balloon 10's body, so the body count can show that the tap
		// removed exactly one body.
		World world = ((Body) balloon(activity, 10).getUserData()).getWorld();
		int bodies = world.getBodyCount();
		tap(activity, 10);
		assertNull(balloon(activity, 10));
		assertEquals(bodies - 1, world.getBodyCount());
		// A right tap scores 1, shows it as "You:1" and opens no dialog.
		assertEquals(1, MultiPlayerGenericActivity.yourScore);
		assertEquals("You:1", activity.yourScore.getText().toString());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Back leaves for GoReverseLevelSeceletionActivity and finishes this screen.
		activity.onBackPressed();
		assertEquals(GoReverseLevelSeceletionActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void wrongTapSubtractsTwoAndShowsHintAtLevel1() {
		MultiQuickSearchActivity activity = start();
		// 10 is the highest balloon, so tapping 3 is wrong: the balloon stays, the score drops by
		// 2 and the dialog shows the hint text followed by the right number, 10.
		tap(activity, 3);
		assertNotNull(balloon(activity, 3));
		assertEquals(-2, MultiPlayerGenericActivity.yourScore);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.wrong_hit_go_reverse) + 10, shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void clearingAllBalloonsFinishes() {
		MultiQuickSearchActivity activity = start();
		// Tapping from 10 down to 1 is right each time: ten points, and the last balloon ends the
		// round.
		for (int n = 10; n >= 1; n--) {
			tap(activity, n);
		}
		assertEquals(10, MultiPlayerGenericActivity.yourScore);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void timeOutReturnsToHub() {
		MultiQuickSearchActivity activity = start();
		assertEquals(30, MultiPlayerGenericActivity.mSecondsLeft);
		// 25.5 s of the 30-second round leaves "5" on the timer with the round still running; five
		// more seconds end it, start the hub with from = 1 and set mSecondsLeft to -1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25500));
		assertEquals("5", activity.elapsedText.getText().toString());
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MultiPlayerGenericActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, MultiPlayerGenericActivity.from);
		assertEquals(-1, MultiPlayerGenericActivity.mSecondsLeft);
	}

	@Test
	public void tiltReadingBecomesGravityAndPushOfNextTap() {
		// The accelerometer is added to the shadow sensor manager before the activity starts, so
		// it is there when the activity is set up.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		ShadowSensorManager sensorManager = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		sensorManager.addSensor(accelerometer);
		MultiQuickSearchActivity activity = start();
		// A reading of (0.5, -2, 9) sets the world's gravity to its x and y, (0.5, -2); z does not
		// appear in the gravity.
		sensorManager.sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0.5f, -2f, 9f}).setTimestamp(1).build());
		Body body = (Body) balloon(activity, 5).getUserData();
		assertEquals(new Vector2(0.5f, -2f), body.getWorld().getGravity());
		tap(activity, 5);
		// After this reading, tapping balloon 5 gives its body a velocity of exactly (-925,
		// -3100).
		assertEquals(new Vector2(-925f, -3100f), body.getLinearVelocity());
	}
}
