// Stand-in for AndEngine's TouchOptions: touches come on the update thread here.
package org.anddev.andengine.engine.options;

public class TouchOptions {
	public TouchOptions setRunOnUpdateThread(boolean pRunOnUpdateThread) {
		return this;
	}
}
