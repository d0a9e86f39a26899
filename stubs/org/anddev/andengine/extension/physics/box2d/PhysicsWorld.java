// Stand-in for AndEngine's PhysicsWorld: no bodies are made, so it does nothing.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
	}
}
