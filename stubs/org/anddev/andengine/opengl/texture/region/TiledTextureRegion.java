// Stand-in for AndEngine's TiledTextureRegion: its size is one tile's.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(Texture pTexture, int pX, int pY, int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		// Width here is one tile's; in AndEngine getWidth gives the whole region's.
		super(pTexture, pX, pY, pWidth / pTileColumns, pHeight / pTileRows);
	}
}
