/*
 * Runs a timed multiplayer round in which numbered balloons are laid out on a grid, then moved by
 * Box2D physics under accelerometer-driven gravity, and must be tapped from the highest number
 * down to 1. The static level picks the balloon count, round length, label font size, balloon size
 * and background. AndEngine calls onCreateEngineOptions, onCreateResources and onCreateScene in
 * that order, so the counts set in the first are ready when the scene is built. Taps go through
 * onAreaTouched, which changes the shared score held in MultiPlayerGenericActivity. A repeating
 * scene timer broadcasts scores and hands control back to that activity when time runs out.
 */
package com.seldevio.braingames.multiplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaPlayer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.seldevio.braingames.AdMobUtility;
import com.seldevio.braingames.FillResolutionPolicy;
import com.seldevio.braingames.GoReverseLevelSeceletionActivity;
import com.seldevio.braingames.R;
import com.seldevio.braingames.SettingsUtil;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.math.MathUtils;

public class MultiQuickSearchActivity extends SimpleBaseGameActivity implements IAccelerationListener, IOnSceneTouchListener, IOnAreaTouchListener {

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	/**
	 * Static, so shared by every instance; mFont draws the balloon labels and mFont2 the white
	 * timer and score texts.
	 */
	private static Font mFont, mFont2, mFont9;

	TiledTextureRegion mTextureRegion;
	private Scene mScene;

	private BitmapTextureAtlas mBitmapTextureAtlas;

	private BitmapTextureAtlas watchAtlas;
	TiledTextureRegion watch;

	private PhysicsWorld mPhysicsWorld;

	Text mGameOverText;
	Text elapsedText, yourScore, peerScore;
	/**
	 * Balloon count for the current level, reassigned in onCreateEngineOptions; being static, it
	 * keeps its last value between instances.
	 */
	private static int MAX = 10;
	int[][] bigBall = new int[3][5];
	/**
	 * Number the player must tap next: it starts at MAX, drops by one per correct tap, and the
	 * round ends when it reaches 0.
	 */
	private int TEMP_MAX = MAX;
	AlertDialog.Builder alertDialogBuilder;
	float wrongTime = 0;
	float timeOut = 0;
	int score = 0;
	AlertDialog alertDialog;
	int time;
	MediaPlayer bubbleSound, bubbleFailSound;
	/**
	 * Read by every setup step; a value outside 1 to 15 leaves MAX at its previous value,
	 * timeLimit at 0 and the background null.
	 */
	static int level = 5;
	/**
	 * Round length in whole seconds, counted down by the scene timer.
	 */
	int timeLimit;
	Context activity;
	/**
	 * Remaining time in tenths of a second, refreshed by the scene timer.
	 */
	int stimeInt;

	@Override
	public EngineOptions onCreateEngineOptions() {

		AdMobUtility.loadFullScreenAd(this);
		alertDialogBuilder = new AlertDialog.Builder(this);
		bubbleSound = MediaPlayer.create(MultiQuickSearchActivity.this, R.raw.blop_bubble);
		bubbleFailSound = MediaPlayer.create(MultiQuickSearchActivity.this, R.raw.bubble_fail);

		activity = MultiQuickSearchActivity.this;

		// Each level sets the balloon count, from 10 at level 1 rising by 5 up to 80 at level 15,
		// and the round length in seconds.
		if (level == 1) {
			MAX = 10;
			timeLimit = 30;
		} else if (level == 2) {
			MAX = 15;
			timeLimit = 40;
		} else if (level == 3) {
			MAX = 20;
			timeLimit = 50;
		} else if (level == 4) {
			MAX = 25;
			timeLimit = 160;
		} else if (level == 5) {
			MAX = 30;
			timeLimit = 30;
		} else if (level == 6) {
			MAX = 35;
			timeLimit = 1100;
		} else if (level == 7) {
			MAX = 40;
			timeLimit = 1120;
		} else if (level == 8) {
			MAX = 45;
			timeLimit = 140;
		} else if (level == 9) {
			timeLimit = 1160;
			MAX = 50;
		} else if (level == 10) {
			timeLimit = 1180;
			MAX = 55;
		} else if (level == 11) {
			timeLimit = 1190;
			MAX = 60;
		} else if (level == 12) {
			timeLimit = 1200;
			MAX = 65;
		} else if (level == 13) {
			timeLimit = 1210;
			MAX = 70;
		} else if (level == 14) {
			timeLimit = 1220;
			MAX = 75;
		} else if (level == 15) {
			timeLimit = 1230;
			MAX = 80;
		}
		// Needed because the field initialiser copied MAX before the level table changed it, so
		// without this the countdown would start from a stale count.
		TEMP_MAX = MAX;
		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Fullscreen portrait that follows the device sensor, with FillResolutionPolicy mapping
		// the fixed 480x800 camera onto the screen.
		EngineOptions eo = new EngineOptions(true, ScreenOrientation.PORTRAIT_SENSOR, new FillResolutionPolicy(), camera);
		eo.getAudioOptions().setNeedsSound(true);
		eo.getAudioOptions().setNeedsMusic(true);

		return eo;
	}

	@Override
	public void onCreateResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");

		// Two 256x512 atlases; mFont and mFont9 are both rasterised into the first one, mFont2
		// into the second.
		final ITexture mainFontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 512, TextureOptions.BILINEAR);
		final ITexture mainFontTexture2 = new BitmapTextureAtlas(getTextureManager(), 256, 512, TextureOptions.BILINEAR);

		// The larger 48 px label font goes with the 96 px balloons used below level 5, and 24 px
		// with the 64 px balloons.
		if (level < 5) {
			mFont = FontFactory.createFromAsset(getFontManager(), mainFontTexture, getAssets(), "VniWhimsy.ttf", 48, true, Color.parseColor("#1A4A61"));
		} else {
			mFont = FontFactory.createFromAsset(getFontManager(), mainFontTexture, getAssets(), "VniWhimsy.ttf", 24, true, Color.parseColor("#1A4A61"));

		}
		mFont9 = FontFactory.createFromAsset(getFontManager(), mainFontTexture, getAssets(), "BirdyGame.ttf", 24, true, Color.parseColor("#1A4A61"));
		mFont.load();
		mFont9.load();
		mFont2 = FontFactory.createFromAsset(getFontManager(), mainFontTexture2, getAssets(), "VniWhimsy.ttf", 28, true, Color.WHITE);
		mFont2.load();
	}

	@Override
	public Scene onCreateScene() {
		// Gravity starts straight down and is replaced by the raw accelerometer reading on the
		// first sensor event.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		enableAccelerationSensor(this);

		RepeatingSpriteBackground bg = null;

		// Each level loads its own tiled background, gfx/bglvlN.png, for N from 1 to 15.
		if (level == 1) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl1.png"), this.getVertexBufferObjectManager());
		} else if (level == 2) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl2.png"), this.getVertexBufferObjectManager());
		} else if (level == 3) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl3.png"), this.getVertexBufferObjectManager());
		} else if (level == 4) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl4.png"), this.getVertexBufferObjectManager());
		} else if (level == 5) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl5.png"), this.getVertexBufferObjectManager());
		} else if (level == 6) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl6.png"), this.getVertexBufferObjectManager());
		} else if (level == 7) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl7.png"), this.getVertexBufferObjectManager());
		} else if (level == 8) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl8.png"), this.getVertexBufferObjectManager());
		} else if (level == 9) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl9.png"), this.getVertexBufferObjectManager());
		} else if (level == 10) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl10.png"), this.getVertexBufferObjectManager());
		} else if (level == 11) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl11.png"), this.getVertexBufferObjectManager());
		} else if (level == 12) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl12.png"), this.getVertexBufferObjectManager());
		} else if (level == 13) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl13.png"), this.getVertexBufferObjectManager());
		} else if (level == 14) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl14.png"), this.getVertexBufferObjectManager());
		} else if (level == 15) {
			bg = new RepeatingSpriteBackground(CAMERA_WIDTH, CAMERA_HEIGHT, this.getTextureManager(), AssetBitmapTextureAtlasSource.create(this.getAssets(),
					"gfx/bglvl15.png"), this.getVertexBufferObjectManager());
		}
		mScene = new Scene();
		mScene.setBackground(bg);
		mScene.setOnSceneTouchListener(this);

		// Creating walls
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		// Four 2 px strips along the camera edges become static boxes, so balloons bounce inside
		// the visible area; the fixture has density 0, elasticity 0.5 and friction 0.5.
		final Rectangle ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2, vertexBufferObjectManager);
		final Rectangle roof = new Rectangle(0, 0, CAMERA_WIDTH, 2, vertexBufferObjectManager);
		final Rectangle left = new Rectangle(0, 0, 2, CAMERA_HEIGHT, vertexBufferObjectManager);
		final Rectangle right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT, vertexBufferObjectManager);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);

		mScene.attachChild(ground);
		mScene.attachChild(roof);
		mScene.attachChild(left);
		mScene.attachChild(right);

		// Registering the world as an update handler steps the simulation every frame, which moves
		// the balloons via their connectors.
		mScene.registerUpdateHandler(mPhysicsWorld);
		mScene.setOnAreaTouchListener(this);

		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The balloon is loaded as a single-tile region so that addFace can build TiledSprites
		// from it.
		if (level < 5) {
			mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 96, 96, TextureOptions.BILINEAR);
			mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this, "balloon96.png", 0, 0, 1, 1);
		} else {
			mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 64, 64, TextureOptions.BILINEAR);
			mTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, this, "balloon64.png", 0, 0, 1, 1);
		}
		mBitmapTextureAtlas.load();

		float x = (CAMERA_WIDTH - mTextureRegion.getWidth()) * MathUtils.RANDOM.nextFloat();
		float y = (CAMERA_HEIGHT - mTextureRegion.getHeight()) * MathUtils.RANDOM.nextFloat();

		Random random = new Random();
		int temp;
		ArrayList<Integer> numarray = new ArrayList<Integer>();

		// Balloons labelled p = 1..MAX fill columns 70 px apart, each column holding 6 balloons 60
		// px apart below level 8 and 13 from level 8 on. For level 5 (MAX 30) that gives 5 full
		// columns of 6. For level 8 (MAX 45) it gives columns of 13, 13, 13 and 6. The p <= MAX
		// test ends both loops before the j bound is reached in these cases.
		if (level < 8 ){
			for (int p = 1, j = 0; j <= (level) * 2 && p <= MAX; j++) {
				for (int q = 0; q < 6 && p <= MAX; q++, p++) {

					do {
						temp = random.nextInt(MAX + 1);
					} while (numarray.contains(temp) || temp == 0);
					numarray.add(temp);
					addFace(j * 70, q * 60, p);
				}
			}
		}else {
			for (int p = 1, j = 0; j <= (level) * 1 && p <= MAX; j++) {
				for (int q = 0; q < 13 && p <= MAX; q++, p++) {

					do {
						temp = random.nextInt(MAX + 1);
					} while (numarray.contains(temp) || temp == 0);
					numarray.add(temp);
					addFace(j * 70, q * 60, p);
				}
			}
		}

		
		// Each text reserves room for 16 characters; elapsedText at the top left shows the seconds
		// remaining, and the two score texts sit at x 380.
		elapsedText = new Text(0, 0, mFont2, "", "XXXXXXXXXXXXXXXX".length(), getVertexBufferObjectManager());
		yourScore = new Text(380, 0, mFont2, "You:", "XXXXXXXXXXXXXXXX".length(), getVertexBufferObjectManager());
		peerScore = new Text(380, 50, mFont2, "Opp", "XXXXXXXXXXXXXXXX".length(), getVertexBufferObjectManager());
		mScene.attachChild(elapsedText);
		mScene.attachChild(yourScore);
		mScene.attachChild(peerScore);

		// Runs every 0.05 s on the update thread: it refreshes both scores, broadcasts this
		// player's score, updates the peer display, and then updates the countdown.
		mScene.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				yourScore.setText("You:" + MultiPlayerGenericActivity.yourScore);
				peerScore.setText("Opp:" + MultiPlayerGenericActivity.peerScore);
				MultiPlayerGenericActivity.broadcastScore(true);
				MultiPlayerGenericActivity.updatePeerScoresDisplay();

				// The whole seconds come from the text before the decimal point. With timeLimit 30
				// and 12.7 s elapsed, "12" gives a display of 18, and stimeInt is 300 - 127 = 173.
				timeOut = mEngine.getSecondsElapsedTotal();
				float elapsedTime = timeOut * 10;
				int elapsedT = (int) elapsedTime;
				String stime = String.valueOf(timeOut);
				stime = stime.substring(0, stime.indexOf('.'));
				elapsedText.setText("" + (timeLimit - Integer.parseInt(stime)));
				stimeInt = timeLimit * 10 - elapsedT;
				// On timeout, mSecondsLeft = -1 and from = 1 tell MultiPlayerGenericActivity how
				// it was reached; then the engine stops and this activity closes.
				if ((timeLimit - Integer.parseInt(stime)) <= 0) {
					final Intent mIntent = new Intent(MultiQuickSearchActivity.this, MultiPlayerGenericActivity.class);
					MultiPlayerGenericActivity.mSecondsLeft = -1;
					MultiPlayerGenericActivity.from = 1;
					startActivity(mIntent);
					mEngine.stop();
					finish();
				}

			}
		}));
		
		// Resets the shared countdown to 30 each time a scene is built; the timeout path above
		// sets it to -1.
		MultiPlayerGenericActivity.mSecondsLeft=30;
		
		return mScene;
	}

	
	/**
	 * Places a sprite from the watch region at the given point and makes it tappable. Unlike
	 * addFace, it creates no physics body and no label.
	 */
	private void addWatch(final int pX, final int pY) {
		this.mFaceCount++;
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);

		final TiledSprite face = new TiledSprite( -64, -64, watch, getVertexBufferObjectManager());
		System.out.println("Face px --->" + pX + "  " + pY);

		face.setPosition(pX, pY);
		mScene.registerTouchArea(face);
		mScene.attachChild(face);

	}
	
	/**
	 * Builds one tappable balloon: a sprite with a centred number label, driven by a dynamic
	 * physics body. It also bumps mFaceCount.
	 */
	private void addFace(final float pX, final float pY, int number) {
		this.mFaceCount++;
		final FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);

		// Created off-screen at -64 and then moved to the grid position, scaled up by 1.2.
		final TiledSprite face = new TiledSprite( -64, -64, mTextureRegion, getVertexBufferObjectManager());
		face.setScale(1.2f);
		System.out.println("Face px --->" + pX + "  " + pY);

		face.setPosition(pX, pY);

		// The label must be the balloon's first child, because onAreaTouched reads it back with
		// getChildByIndex(0); it holds up to 8 characters.
		Text mText = new Text(0, 0, mFont, "", 8, getVertexBufferObjectManager());

		// The x offsets shift one- and two-digit labels toward the balloon centre; the two-digit
		// offset differs between the 96 px and 64 px balloons.
		if (level < 5) {
			if (number < 9) {
				mText.setPosition((face.getWidth() - 30) / 2, (face.getHeight() - mText.getHeight()) / 2);
			} else {
				mText.setPosition((face.getWidth() - 50) / 2, (face.getHeight() - mText.getHeight()) / 2);
			}
		} else {
			if (number < 9) {
				mText.setPosition((face.getWidth() - 30) / 2, (face.getHeight() - mText.getHeight()) / 2);
			} else {
				mText.setPosition((face.getWidth() - 20) / 2, (face.getHeight() - mText.getHeight()) / 2);
			}
		}

		face.attachChild(mText);
		// 9 is shown as "09"; Integer.parseInt turns it back into 9, so the tap check in
		// onAreaTouched still matches.
		if (number == 9) {
			mText.setText("0" + String.valueOf(number));
		} else {
			mText.setText(String.valueOf(number));
		}
		// The connector copies the body's position and rotation onto the sprite each step, and
		// storing the body as user data lets a tap reach it.
		final Body body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, face, BodyType.DynamicBody, objectFixtureDef);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));
		face.setUserData(body);
		mScene.registerTouchArea(face);
		mScene.attachChild(face);
	}

	/**
	 * Loads a balloon image into a fresh 32x32 atlas, replacing mBitmapTextureAtlas. It then drops
	 * a plain sprite at a random point inside the camera, with no body or touch area.
	 */
	private void loadNewTexture() {

		{
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 32, 32, TextureOptions.BILINEAR);
			final ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, this, "baloon64.png",
					0, 0);
			mBitmapTextureAtlas.load();

			float x = (CAMERA_WIDTH - faceTextureRegion.getWidth()) * MathUtils.RANDOM.nextFloat();
			float y = (CAMERA_HEIGHT - faceTextureRegion.getHeight()) * MathUtils.RANDOM.nextFloat();
			Sprite clickToUnload = new Sprite(x, y, faceTextureRegion, getVertexBufferObjectManager());

			mScene.attachChild(clickToUnload);
		}
	}

	/**
	 * Handles only finger-down events: every tapped balloon gets a kick, and the label decides
	 * between a correct tap and a wrong one.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown())
		{
		final Sprite face = (Sprite) pTouchArea;
		final Body faceBody = (Body) face.getUserData();
		// The kick comes from the last accelerometer reading. A reading of (2, -3) gives a
		// velocity of (-3700, -4650); before any reading, the starting values of 100 give
		// (-185000, 155000).
		Vector2 velocity = Vector2Pool.obtain(mGravityX * -1850, mGravityY * 1550);
		faceBody.setLinearVelocity(velocity);
		Vector2Pool.recycle(velocity);

		Text mText = (Text) face.getChildByIndex(0);
		// A tap is correct only when the label equals TEMP_MAX, so with MAX 30 the order is 30,
		// 29, ... down to 1.
		if (Integer.parseInt(mText.getText().toString()) == TEMP_MAX) {
			// The score changes on the touch path, as a wrong tap's does, and its broadcast goes
			// to the UI thread.
			MultiPlayerGenericActivity.yourScore++;
			runOnUiThread(new Runnable() {
				public void run() {
					yourScore.setText("You:" + MultiPlayerGenericActivity.yourScore);
					peerScore.setText("Opp:" + MultiPlayerGenericActivity.peerScore);
					MultiPlayerGenericActivity.broadcastScore(false);
					MultiPlayerGenericActivity.updatePeerScoresDisplay();
				}
			});
			if (SettingsUtil.isSound) {
				bubbleSound.seekTo(0);
				bubbleSound.start();
			}
			// The balloon leaves the scene, touch handling and physics. Its connector is
			// unregistered before the body is destroyed, so the world stops syncing the sprite to
			// that body.
			mScene.detachChild(face);
			mScene.unregisterTouchArea(face);
			mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(face));
			mPhysicsWorld.destroyBody(faceBody);
			TEMP_MAX--;

			// After the last balloon, the scene is emptied, the engine stops and the activity
			// finishes without starting another screen.
			if (TEMP_MAX == 0) {

				mScene.detachChildren();
				mEngine.stop();
				finish();
			}

		} else {
			// A wrong tap costs 2 points, and the score can go below zero. Here the HUD texts are
			// set straight from the touch path.
			MultiPlayerGenericActivity.yourScore = MultiPlayerGenericActivity.yourScore-2;
			yourScore.setText("You:" + MultiPlayerGenericActivity.yourScore);
			peerScore.setText("Opp:" + MultiPlayerGenericActivity.peerScore);
			if (SettingsUtil.isSound) {
				bubbleFailSound.seekTo(0);
				bubbleFailSound.start();
			}
			// show alert if level is 1

			if (level == 1) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						alertDialogBuilder.setTitle(R.string.go_reverse).setMessage(getString(R.string.wrong_hit_go_reverse) + TEMP_MAX).setCancelable(false)
								.setNegativeButton(R.string.got_it, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
						alertDialog = alertDialogBuilder.create();

						alertDialog.show();
					}
				});
			}

		}
		// Consumes the finger-down event; other actions return false so they stay unhandled.
		return true;
		}else {
			return false;
		}
		
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

		// Does nothing with plain scene touches; balloon taps arrive through onAreaTouched.
		return false;
	}

	@Override
	public void onAccelerationAccuracyChanged(final AccelerationData pAccelerationData) {

	}

	/**
	 * Sleeps one second per pass for 60 passes, writing "Seconds elapsed: 0" through "Seconds
	 * elapsed: 59" into elapsedText.
	 */
	class Mythread implements Runnable {
		public void run() {
			for (int i = 0; i < 60; i++) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				elapsedText.setText("Seconds elapsed: " + i);
			}
		}
	}

	/**
	 * Last accelerometer reading, used both as world gravity and to scale the tap kick; the value
	 * 100 holds until the first sensor event.
	 */
	private float mGravityX = 100;
	private float mGravityY = 100;

	private int mFaceCount = 0;

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {
		// Sets world gravity to the raw x and y acceleration, so tilting the device steers the
		// balloons. The pooled vector is returned once set.
		this.mGravityX = pAccelerationData.getX();
		this.mGravityY = pAccelerationData.getY();
		final Vector2 gravity = Vector2Pool.obtain(this.mGravityX, this.mGravityY);
		this.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}

	@Override
	public void onBackPressed() {

		// Clearing the scene is posted to the update thread, where the engine mutates the scene;
		// the player is then sent to level selection.
		runOnUpdateThread(new Runnable() {
			public void run() {
				
				mScene.detachChildren();
			}
		});
		Intent intent = new Intent(MultiQuickSearchActivity.this, GoReverseLevelSeceletionActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected synchronized void onResume() {
		try {
			super.onResume();
		} catch (Exception e) {

		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Frees both MediaPlayers created in onCreateEngineOptions once the base teardown has run.
		super.onDestroy();
		bubbleSound.release();
		bubbleFailSound.release();
	}

}
