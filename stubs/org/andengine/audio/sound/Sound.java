/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.audio.sound;

import android.util.Log;

/** Makes no sound: logs each play, pause and stop with the asset's path under the tag "Sound". */
public class Sound {
    private static final String TAG = "Sound";
    private final String mAssetPath;

    Sound(String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    public void play() {
        Log.i(TAG, "play " + mAssetPath);
    }

    public void pause() {
        Log.i(TAG, "pause " + mAssetPath);
    }

    public void stop() {
        Log.i(TAG, "stop " + mAssetPath);
    }
}
