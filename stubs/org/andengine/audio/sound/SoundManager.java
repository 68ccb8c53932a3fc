/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.audio.sound;

/** Sounds make no output here, so there is nothing to manage. */
public class SoundManager {
}
