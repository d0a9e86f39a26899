// Stand-in for AndEngine's Music: each call is written to the log (no audio device).
package org.anddev.andengine.audio.music;

import android.util.Log;

public class Music {
	private final String mAssetPath;

	Music(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	private void log(String pCall) {
		Log.i("Music", pCall + " " + mAssetPath);
	}

	public void setLooping(boolean pLooping) {
		log("setLooping " + pLooping);
	}

	public void seekTo(int pMilliseconds) {
		log("seekTo " + pMilliseconds);
	}

	public void play() {
		log("play");
	}

	public void pause() {
		log("pause");
	}

	public void resume() {
		log("resume");
	}
}
