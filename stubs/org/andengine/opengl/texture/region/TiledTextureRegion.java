/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.opengl.texture.region;

/** The size of one tile of an image and the number of tiles; a plain region has one tile. */
public class TiledTextureRegion implements ITiledTextureRegion {
    private final float mWidth;
    private final float mHeight;
    private final int mTileCount;

    public TiledTextureRegion(float pWidth, float pHeight, int pTileCount) {
        mWidth = pWidth;
        mHeight = pHeight;
        mTileCount = pTileCount;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    @Override
    public int getTileCount() {
        return mTileCount;
    }
}
