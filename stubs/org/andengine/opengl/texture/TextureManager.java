/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.opengl.texture;

/** Textures need no GPU memory here, so there is nothing to manage. */
public class TextureManager {
}
