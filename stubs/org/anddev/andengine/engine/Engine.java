// Stand-in for AndEngine's Engine: update loop on the main looper; touches to HUD, then scene.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener, Runnable {
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private MultiTouchController mTouchController;
	private Scene mScene;
	private long mLastTick;

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void setTouchController(MultiTouchController pTouchController) {
		mTouchController = pTouchController;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	/**
	 * Adds the handler to the current scene, so a scene must be set first. AndEngine keeps engine
	 * handlers in the engine's own list.
	 */
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mScene.registerUpdateHandler(pUpdateHandler);
	}

	public void start() {
		mLastTick = SystemClock.uptimeMillis();
		// Updates run on the main looper every 16 ms here; AndEngine runs them on its own update
		// thread.
		mHandler.post(this);
	}

	public void stop() {
		mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		mScene.onUpdate((now - mLastTick) / 1000f);
		mLastTick = now;
		mHandler.postDelayed(this, 16);
	}

	// Without a multi-touch controller only the first finger counts.
	@Override
	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		int action = pMotionEvent.getActionMasked();
		int index = pMotionEvent.getActionIndex();
		if(action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			if(mTouchController == null) {
				return true;
			}
			action = action == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
		}
		TouchEvent touchEvent = new TouchEvent(action,
				pMotionEvent.getX(index) * mCamera.getWidth() / pView.getWidth(),
				pMotionEvent.getY(index) * mCamera.getHeight() / pView.getHeight());
		if(!mCamera.getHUD().onSceneTouchEvent(touchEvent)) {
			mScene.onSceneTouchEvent(touchEvent);
		}
		return true;
	}
}
