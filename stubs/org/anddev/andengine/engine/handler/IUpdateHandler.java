// Stand-in for AndEngine's IUpdateHandler: called each frame.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);
}
