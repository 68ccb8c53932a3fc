/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Opens each sound's asset, under the base path set last, so that a missing file fails here. */
public class SoundFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        String path = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(path).close();
        return new Sound(path);
    }
}
