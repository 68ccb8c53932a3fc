/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.engine.options.resolutionpolicy;

/** Fills the whole view: the camera is stretched over it. */
public class FillResolutionPolicy {
}
