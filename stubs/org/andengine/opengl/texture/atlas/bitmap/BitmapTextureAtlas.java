/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.opengl.texture.atlas.bitmap;

/** Names the atlas type that the builders place sources on; nothing is placed here. */
public class BitmapTextureAtlas {
}
