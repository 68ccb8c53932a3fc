/*
 * Holds every texture region and sound the game uses as public fields of one shared instance,
 * filled by load methods that MainActivity calls once while creating resources. Each texture
 * method makes its own atlas, adds image assets from the current asset base path, packs them with
 * a Black Pawn builder and loads the atlas. The base path is static state of the region factory
 * shared by all methods, so call order decides which folder a method that sets no path reads from.
 * Sounds come from numbered files under sfx/.
 */
package tr.com.aldato.alper.toddlersbasoon;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class ResourceManager {
    public ITextureRegion mBackgroundTextureRegion;
    public ITextureRegion mBarTextureRegion;
    public ITextureRegion mSolfageTextureRegion;
    public ITextureRegion mNormalNotesTextureRegion;
    public ITextureRegion mDiesNotesTextureRegion;
    public ITextureRegion mMoreRegion;
    public ITextureRegion mAdsFreeRegion;
    public ITextureRegion mLettersTextureRegion;
    public ITextureRegion mPlayRegion;
    public ITextureRegion mStopRegion;
    public ITextureRegion mRecordRegion;
    public ITextureRegion mSaveRegion;
    public ITextureRegion mBackRegion;
    public ITextureRegion mListRegion;
    public ITextureRegion mChangeScreenRegion;
    public ITiledTextureRegion mSustainButtonTextureRegion;
    public ITiledTextureRegion mNotesButtonTextureRegion;


    /**
     * Filled from gfx/solfage/0.png through 22.png, slot i from file i.
     */
    public ITextureRegion[] mSolfageNoteRegions = new ITextureRegion[23];





    /**
     * Slot i holds file (i+1).mp3, so mNoteSound[0] is 1.mp3 and mNoteSound[16] is 17.mp3;
     * mDiesNoteSound[j] likewise holds d(j+1).mp3.
     */
    public Sound[] mNoteSound = new Sound[17];
    public Sound[] mDiesNoteSound = new Sound[12];

    public static ResourceManager INSTANCE;
    public InterstitialAd mInterstitialAd;


    private ResourceManager(){

    }
    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static ResourceManager getInstance(){
        if(INSTANCE == null){
            INSTANCE = new ResourceManager();
        }
        return INSTANCE;

    }


    /**
     * Synchronized on the shared instance, like the other loaders, so two loads on it cannot
     * overlap. Regions are cut two across and one down, giving tiles 0 and 1, which the toggle
     * buttons use as on and off. This method sets no base path of its own.
     */
    public synchronized void loadGameButtonTextures(Engine mEngine, Context activity){
        BuildableBitmapTextureAtlas mTextureAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mSustainButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mTextureAtlas,activity.getAssets(),"snd.png",2,1);
        mNotesButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mTextureAtlas,activity.getAssets(),"notes.png",2,1);
        // A packing failure is only printed; load() below still runs.
        try{
            // Zero border spacing, source spacing and padding pack the images edge to edge; the
            // other loaders use 1 for each.
            mTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,0,0));
        }catch (ITextureAtlasBuilder.TextureAtlasBuilderException  e){
            e.printStackTrace();
        }
        mTextureAtlas.load();

    }


    public synchronized void loadBackgroundTextures(Engine mEngine, Context activity){
        // Sets the shared base path that later loaders without their own path also rely on.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // All ten images, the full background among them, must fit in this one 4096 by 4096 atlas,
        // or build throws and only the trace is printed.
        BuildableBitmapTextureAtlas mTextureAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"background.png");
        mBarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"bar.png");
        mSolfageTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"solfage.png");
        mMoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"more.png");
        mAdsFreeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"adsfree.png");
        mPlayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"play.png");
        mStopRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"stop.png");
        mRecordRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"record.png");
        mSaveRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"save.png");
        mListRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"list.png");






        try{
            mTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1,1,1));
        }catch (ITextureAtlasBuilder.TextureAtlasBuilderException  e){
            e.printStackTrace();
        }
        mTextureAtlas.load();

    }

    public synchronized void loadButtonTextures(Engine mEngine, Context activity){
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        BuildableBitmapTextureAtlas mTextureAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mLettersTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"letters.png");
        mNormalNotesTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"normalbutton.png");
        mDiesNotesTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"diesbutton.png");
        mChangeScreenRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,"change.png");
        try{
            mTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1,1,1));
        }catch (ITextureAtlasBuilder.TextureAtlasBuilderException  e){
            e.printStackTrace();
        }
        mTextureAtlas.load();

    }

    public synchronized void loadSolfageTextures(Engine mEngine, Context activity){
        // Switches the shared base path; any later createFromAsset call that sets no path will
        // also read from gfx/solfage/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/solfage/");
        BuildableBitmapTextureAtlas mTextureAtlas = new BuildableBitmapTextureAtlas(mEngine.getTextureManager(), 4096, 4096, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        for(int i = 0; i < mSolfageNoteRegions.length; i++){
            // i + ".png" gives 0.png for i = 0 up to 22.png for the last of the 23 slots.
            mSolfageNoteRegions[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTextureAtlas,activity,i+".png");
        }







        try{
            mTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1,1,1));
        }catch (ITextureAtlasBuilder.TextureAtlasBuilderException  e){
            e.printStackTrace();
        }
        mTextureAtlas.load();

    }

    public synchronized void loadSounds(Engine mEngine, Context activity){
        // SoundFactory keeps its own base path, separate from the texture factory's.
        SoundFactory.setAssetBasePath("sfx/");
        // Both loops share one try, so a failing file stops all loading after it: if 5.mp3 fails,
        // mNoteSound[4] onward and all of mDiesNoteSound stay null.
        try {
            for(int i = 0; i < mNoteSound.length; i++){
                mNoteSound[i] = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),activity,(i+1)+".mp3");
            }
            for(int j = 0; j < mDiesNoteSound.length; j++){
                mDiesNoteSound[j] = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),activity,"d"+(j+1)+".mp3");
            }

        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }






    }

}
