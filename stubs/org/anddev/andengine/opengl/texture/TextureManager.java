// Stand-in for AndEngine's TextureManager (no GPU).
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(Texture pTexture) {
	}
}
