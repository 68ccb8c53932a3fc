/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
