/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Reads each image's bounds from the assets, under the base path set last. */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    /**
     * Takes any string, unlike AndEngine, which throws unless the path is empty or ends in a
     * slash.
     */
    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pTextureAtlas, Context pContext, String pAssetPath) {
        return createTiledFromAsset(pTextureAtlas, pContext.getAssets(), pAssetPath, 1, 1);
    }

    /**
     * The atlas is ignored here; AndEngine adds the image to it as a source.
     */
    public static ITiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pTextureAtlas, AssetManager pAssetManager,
                                                           String pAssetPath, int pTileColumns, int pTileRows) {
        String path = sAssetBasePath + pAssetPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading asset: " + path, e);
        }
        return new TiledTextureRegion((float) options.outWidth / pTileColumns, (float) options.outHeight / pTileRows,
                pTileColumns * pTileRows);
    }
}
