/*
 * Robolectric tests that launch the piano activity from its launcher intent and drive it with
 * synthetic touches, back-key events and lifecycle calls. They then check which key overlays are
 * visible, which tile the HUD music switch shows, and what the audio and ad stubs wrote to the
 * log. Each test calls start first, because every helper reads mController, mPiano or mContent.
 * Touches pass through normal view dispatch into the Engine stub, which maps them back to camera
 * coordinates and offers them to the HUD before the scene. Log assertions compare a tag's whole
 * history within the test, so both order and count matter.
 */
package com.game.joypiano;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class pianoTest {
	/**
	 * The only Music line expected after launch: the Music stub writes the call, its argument and
	 * the asset path.
	 */
	private static final String LOADED = "setLooping false sfx/music.mp3";

	private ActivityController<piano> mController;
	private piano mPiano;
	private ViewGroup mContent;

	private void start() {
		// Going through the launcher intent also proves the manifest routes the launcher to piano.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.game.joypiano");
		assertEquals(piano.class.getName(), launch.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so BaseGameActivity has
		// already loaded the scene and started the engine loop.
		mController = Robolectric.buildActivity(piano.class, launch).setup();
		mPiano = mController.get();
		// Child 0 of the content frame is the layout piano installs; the tests expect the render
		// surface at index 0 and the ad banner at index 1.
		mContent = (ViewGroup) ((ViewGroup) mPiano.findViewById(android.R.id.content)).getChildAt(0);
	}

	// Fingers at camera coordinates x, y, x, y...
	private void touch(int pAction, float... pXY) {
		View surface = mContent.getChildAt(0);
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pXY.length / 2];
		for(int i = 0; i < coords.length; i++) {
			coords[i] = new MotionEvent.PointerCoords();
			// Converts camera units to surface pixels for a 480 by 320 camera. For example, x 240
			// on a 960-pixel-wide surface becomes 480, and Engine.onTouch scales it back by
			// 480/960 to 240.
			coords[i].x = pXY[2 * i] * surface.getWidth() / 480;
			coords[i].y = pXY[2 * i + 1] * surface.getHeight() / 320;
		}
		// The pointer id array must have at least coords.length entries, so at most two fingers
		// are supported. Event times are all 0; timing in these tests comes only from idling the
		// looper.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction, coords.length, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0));
	}

	private void tapSwitch() {
		// Top right of the camera, where the tests expect the HUD music switch.
		touch(ACTION_DOWN, 430, 20);
		touch(ACTION_UP, 430, 20);
	}

	private static List<String> logs(String pTag) {
		// Returns only message texts, in the order they were logged.
		return ShadowLog.getLogsForTag(pTag).stream().map(pLog -> pLog.msg).toList();
	}

	private Scene scene() {
		return mPiano.getEngine().getScene();
	}

	private int switchTile() {
		// Takes the HUD's last direct child, so the switch must be attached to the HUD after its
		// one layer. The tests read tile 1 as music on.
		return ((AnimatedSprite) mPiano.getEngine().getCamera().getHUD().getLastChild()).getCurrentTileIndex();
	}

	// Layer 0 holds white key i's overlay at 2i+1, layer 1 black key i's.
	private boolean pressed(int pLayer, int pKey) {
		// For example, white key 3's overlay is child 7 of layer 0.
		return scene().getChild(pLayer).getChild(2 * pKey + 1).isVisible();
	}

	@Test
	public void launcherIntentStartsPianoWithItsSceneHudAndSounds() {
		start();
		assertTrue(mContent.getChildAt(0) instanceof RenderSurfaceView);
		assertSame(mPiano.adView, mContent.getChildAt(1));
		// Eight white keys, each a key plus an overlay, give 16 children.
		assertEquals(16, scene().getChild(0).getChildCount());
		assertEquals(11, scene().getChild(1).getChildCount());
		assertEquals(0, switchTile());
		// Debug.e logs under this tag, so an empty list means no errors were reported during
		// launch.
		assertEquals(List.of(), logs("AndEngine"));
		assertEquals(List.of(LOADED), logs("Music"));
	}

	@Test
	public void whiteKeyShowsOnlyItsOverlayAndPlaysItsNote() {
		start();
		touch(ACTION_DOWN, 30, 300);
		// Key 0 is pressed first, yet only key 3 stays visible, so a new down clears the earlier
		// overlay. Sound files number key index plus one.
		touch(ACTION_DOWN, 210, 300);
		for(int i = 0; i < 8; i++) {
			assertEquals(i == 3, pressed(0, i));
		}
		assertEquals(List.of("play sfx/white1.ogg", "play sfx/white4.ogg"), logs("Sound"));
	}

	@Test
	public void blackKeyTakesTheTouchOverTheWhiteKeyBeneath() {
		start();
		// This point lies inside both black key 2 and white key 3, so only the black key may
		// react.
		touch(ACTION_DOWN, 221, 100);
		assertTrue(pressed(1, 2));
		assertFalse(pressed(0, 3));
		assertEquals(List.of("play sfx/black3.ogg"), logs("Sound"));
	}

	@Test
	public void glidePlaysEachNewKeyAndRepeatsOneOnlyAfterItsTimer() {
		start();
		touch(ACTION_DOWN, 30, 300);
		// Moving from x 30 to x 90 enters white key 1, and the move to 100 stays on it without
		// replaying.
		touch(ACTION_MOVE, 90, 300);
		touch(ACTION_MOVE, 100, 300);
		// idleFor advances the clock and runs the Engine's 16 ms posts, which feed the scene's
		// timers. After 700 ms there is still no repeat, but by 820 ms there is one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		touch(ACTION_MOVE, 100, 300);
		assertEquals(List.of("play sfx/white1.ogg", "play sfx/white2.ogg"), logs("Sound"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
		touch(ACTION_MOVE, 100, 300);
		assertEquals(3, logs("Sound").size());
	}

	@Test
	public void releaseHidesEveryOverlayAndLetsTheKeyPlayAgain() {
		start();
		touch(ACTION_DOWN, 221, 100);
		touch(ACTION_UP, 221, 100);
		assertFalse(pressed(1, 2));
		touch(ACTION_DOWN, 221, 100);
		assertTrue(pressed(1, 2));
		assertEquals(2, logs("Sound").size());
	}

	@Test
	public void downOutsideTheKeysIsConsumedAndChangesNothing() {
		start();
		touch(ACTION_DOWN, 210, 300);
		// Calls the scene directly, bypassing the HUD. The point above the keys must still count
		// as handled, while key 3 stays down and stays silent.
		assertTrue(scene().onSceneTouchEvent(new TouchEvent(ACTION_DOWN, 100, 20)));
		assertTrue(pressed(0, 3));
		assertEquals(1, logs("Sound").size());
	}

	@Test
	public void secondFingerPlaysOnlyWhenTheDeviceHasMultiTouch() {
		for(boolean multiTouch : new boolean[] {false, true}) {
			// start runs twice in this test; clearing the log drops the launch lines, so only the
			// second finger's sound is left to count.
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, multiTouch);
			start();
			ShadowLog.clear();
			// Pointer-down for finger 1. Engine.onTouch reads the point at that index, (221, 100),
			// which is black key 2.
			touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 30, 300, 221, 100);
			assertEquals(multiTouch ? List.of("play sfx/black3.ogg") : List.of(), logs("Sound"));
		}
	}

	@Test
	public void musicSwitchActsOnReleaseAndSilencesTheKeys() {
		start();
		touch(ACTION_DOWN, 430, 20);
		// Pressing the switch alone changes nothing; it toggles on release.
		assertEquals(0, switchTile());
		touch(ACTION_UP, 430, 20);
		assertEquals(1, switchTile());
		touch(ACTION_DOWN, 210, 300);
		assertTrue(pressed(0, 3));
		tapSwitch();
		assertEquals(0, switchTile());
		// Switching on seeks to 0 and plays; switching off pauses.
		assertEquals(List.of(LOADED, "seekTo 0 sfx/music.mp3", "play sfx/music.mp3", "pause sfx/music.mp3"), logs("Music"));
		// Tapping key 3 while the music was on played no sound.
		assertTrue(logs("Sound").isEmpty());
	}

	@Test
	public void pauseAndResumeTouchTheMusicOnlyWhenItIsOn() {
		start();
		mController.pause().resume();
		assertEquals(List.of(LOADED), logs("Music"));
		tapSwitch();
		mController.pause().resume();
		// Indices 0 to 2 hold the launch, seek and play lines, so the pause and resume from the
		// lifecycle come at 3 and 4.
		assertEquals(List.of("pause sfx/music.mp3", "resume sfx/music.mp3"), logs("Music").subList(3, 5));
	}

	@Test
	public void backKeyFinishesTheActivity() {
		start();
		mPiano.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mPiano.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(mPiano.isFinishing());
	}

	@Test
	public void adBannerSitsAtTheTopAndAsksForAnAd() {
		start();
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) mPiano.adView.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_TOP));
		// The ad unit id comes from the message written by the AdView stub's loadAd.
		assertEquals(List.of("no ad served for ad unit YOUR_AD_UNIT_ID"), logs("Ads"));
	}
}
