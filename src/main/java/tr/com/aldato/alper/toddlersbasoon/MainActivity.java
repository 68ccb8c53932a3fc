/*
 * Runs the game screen on AndEngine. It sets up a landscape camera of fixed size, loads every
 * texture and sound through ResourceManager, then builds the scene in two passes: the backdrop
 * first, then the keys, toggles and recorder controls. It publishes itself, the engine, the key
 * sprites, the record sprite and a GameTimer in GameResources so other classes can reach them.
 * Touch positions of every pointer are scaled into camera units and kept in the shared lists in
 * GameResources. The back key needs two quick presses to exit.
 */
package tr.com.aldato.alper.toddlersbasoon;

import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.toddlersbasoon.recorder.GameTimer;
import tr.com.aldato.alper.toddlersbasoon.recorder.ListSprite;
import tr.com.aldato.alper.toddlersbasoon.recorder.PlaySprite;
import tr.com.aldato.alper.toddlersbasoon.recorder.RecordSprite;
import tr.com.aldato.alper.toddlersbasoon.recorder.SaveSprite;
import tr.com.aldato.alper.toddlersbasoon.recorder.StopSprite;

public class MainActivity extends LayoutGameActivity implements IOnSceneTouchListener {

    /**
     * Camera size in scene units; every sprite position below uses this space, and initDisplay
     * divides it by the screen size to map touches into it.
     */
    private static final int WIDTH = 2868;
    private static final int HEIGHT = 1320;
    private Scene mScene;
    private final Entity mBackEntity = new Entity();
    private final Entity mKeyEntity = new Entity();
    private Camera mCamera;
    private Sprite mPlaySprite;
    private Sprite mListSprite;
    private Sprite mStopSprite;
    private Sprite mSaveSprite;
    private static final int STATE_ON = 0;
    private static final int STATE_OFF = 1;
    /**
     * Time of the last back press that showed the exit hint, in milliseconds; zero until the first
     * press.
     */
    private long mLastBackPressTime;

    @Override
    public EngineOptions onCreateEngineOptions() {
        this.mCamera = new Camera(0,0,WIDTH,HEIGHT);

        // FillResolutionPolicy stretches the camera over the whole surface, so the x and y scales
        // can differ, which is why touches use two separate ratios.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,new FillResolutionPolicy(),mCamera);

        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);

        // Multi-touch must be on for the pointer loop in onSceneTouchEvent to see more than one
        // finger.
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        engineOptions.getRenderOptions().setDithering(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
        // Published before any loading so loaders and later sprites can reach the activity and
        // engine through GameResources.
        GameResources.activity = this;
        GameResources.engine = mEngine;
        ResourceManager.getInstance().loadBackgroundTextures(mEngine, this);
        ResourceManager.getInstance().loadButtonTextures(mEngine, this);
        ResourceManager.getInstance().loadSounds(mEngine, this);
        // This call sets no asset base path of its own, so it loads from "gfx/", the path left by
        // loadButtonTextures. Moving it after loadSolfageTextures would look in "gfx/solfage/"
        // instead.
        ResourceManager.getInstance().loadGameButtonTextures(mEngine, this);
        ResourceManager.getInstance().loadSolfageTextures(mEngine, this);


        pOnCreateResourcesCallback.onCreateResourcesFinished();

    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        // Both shared flags start false on each scene build, and the sustain toggle is later put
        // on its off tile to match.
        GameResources.multiTouchPlay = false;
        GameResources.adScene = false;
        mScene = new Scene();
        // Touch areas are tried from the front, so an overlapping control drawn on top gets the
        // touch first.
        mScene.setOnAreaTouchTraversalFrontToBack();
        mScene.setOnSceneTouchListener(this);
        mScene.setBackground(new Background(Color.BLACK));
        mScene.setBackgroundEnabled(true);
        // Attach order sets draw order: the background goes in first so everything added later is
        // drawn over it.
        Sprite sprite = new Sprite(0, 0, ResourceManager.getInstance().mBackgroundTextureRegion, mEngine.getVertexBufferObjectManager());
        mScene.attachChild(sprite);


        Sprite solfage = new Sprite(240,270, ResourceManager.getInstance().mSolfageTextureRegion,mEngine.getVertexBufferObjectManager());
        mScene.attachChild(solfage);

        pOnCreateSceneCallback.onCreateSceneFinished(mScene);

    }



    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {

        mScene.attachChild(mBackEntity);
        mScene.attachChild(mKeyEntity);

        // A touch area that takes ACTION_DOWN keeps receiving the rest of that gesture even after
        // the finger slides off it.
        mScene.setTouchAreaBindingOnActionDownEnabled(true);
        // The same entity is handed to every key sprite built in createKeyNotesSprites, so it has
        // to exist before they are created.
        SolfageEntity solfageEntity = new SolfageEntity(-200,200,mEngine);
        mKeyEntity.attachChild(solfageEntity);
        createKeyNotesSprites(solfageEntity);
        Sprite bar = new Sprite(160,440, ResourceManager.getInstance().mBarTextureRegion, mEngine.getVertexBufferObjectManager());
        mScene.attachChild(bar);


        LongPlayButton sndButton = new LongPlayButton(2570,450, ResourceManager.getInstance().mSustainButtonTextureRegion,mEngine.getVertexBufferObjectManager());
        sndButton.setCurrentTileIndex(STATE_OFF);
        mScene.registerTouchArea(sndButton);
        mScene.attachChild(sndButton);



        // The note-letter overlay starts fully transparent; ShowNotesButton hides it on
        // construction and fades it in or out when toggled.
        Sprite letter = new Sprite(210,750, ResourceManager.getInstance().mLettersTextureRegion,mEngine.getVertexBufferObjectManager());
        letter.setAlpha(0);

        mScene.attachChild(letter);

        ShowNotesButton notesButton = new ShowNotesButton(2450,450, ResourceManager.getInstance().mNotesButtonTextureRegion,mEngine.getVertexBufferObjectManager(),letter);
        notesButton.setCurrentTileIndex(STATE_OFF);
        mScene.registerTouchArea(notesButton);
        mScene.attachChild(notesButton);


        createControlSprites();

        GameResources.gameTimer = new GameTimer(mEngine);

        pOnPopulateSceneCallback.onPopulateSceneFinished();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, before any scene exists, so the touch ratios are ready
        // before touches can be scaled.
        initDisplay();
        AdManager.initAds(this);

    }

    @Override
    public void onBackPressed() {
        // While an ad scene is flagged, back is ignored. Otherwise two presses within 3000 ms
        // exit. A press at t = 10000 shows the hint and stores 10000, and a second press at 12000
        // gives 2000, so the app exits. A second press at 14000 would give 4000, so the hint shows
        // again and 14000 becomes the new mark.
        if(!GameResources.adScene){
            long t = System.currentTimeMillis();
            if (t - mLastBackPressTime > 3000) {
                Toast.makeText(getBaseContext(),"Press back again to exit",Toast.LENGTH_LONG).show();
                mLastBackPressTime = t;
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.SurfaceViewId;
    }

    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent pSceneTouchEvent) {
        // On press or move the lists are rebuilt from scratch for all current pointers, so list
        // index i is pointer index i and lifted fingers drop out.
        if(pSceneTouchEvent.isActionMove() || pSceneTouchEvent.isActionDown()){
            GameResources.xFloatList.clear();
            GameResources.yFloatList.clear();
            for (int i = 0; i < pSceneTouchEvent.getMotionEvent().getPointerCount(); i++) {
                // Screen pixels become camera units. On a 1434-pixel-wide screen WIDTH_ORAN is
                // 2868 / 1434 = 2.0, so a touch at x = 100 is stored as 200.
                float x = pSceneTouchEvent.getMotionEvent().getX(i) * GameResources.WIDTH_ORAN;
                float y = pSceneTouchEvent.getMotionEvent().getY(i) * GameResources.HEIGHT_ORAN;
                GameResources.xFloatList.add(i,x);
                GameResources.yFloatList.add(i,y);

            }
        }
        // Unmasked getAction() equals ACTION_UP only when the last finger lifts. A secondary
        // finger lifting arrives as a pointer-up action and leaves the lists as they are until the
        // next move rebuilds them.
        if(pSceneTouchEvent.getMotionEvent().getAction() == MotionEvent.ACTION_UP) {
            GameResources.xFloatList.clear();
            GameResources.yFloatList.clear();
        }
        // Returning false reports the event as not handled by this listener.
        return false;
    }

    private void initDisplay() {
        Point screenWH = ScreenUtils.getScreenSize(this);
        // The float cast avoids integer division, which would cut a ratio such as 2868 / 1080 down
        // to 2.
        GameResources.WIDTH_ORAN = (float)WIDTH/screenWH.x;
        GameResources.HEIGHT_ORAN = (float)HEIGHT/ screenWH.y;

    }

    private void createKeyNotesSprites(SolfageEntity solfageEntity){
        for(int i = 0; i < GameResources.keyNormalNotesSprites.length; i++){
            // Natural keys are spaced 148 units apart from x = 180, so key 3 sits at 180 + 3 * 148
            // = 624; their count follows the length of the shared array.
            GameResources.keyNormalNotesSprites[i] = new KeyNormalNotesSprite(180+(i*148),545,i,mEngine,solfageEntity);
            mKeyEntity.attachChild(GameResources.keyNormalNotesSprites[i]);
            mScene.registerTouchArea(GameResources.keyNormalNotesSprites[i]);
        }

        // The twelve sharp keys are placed by hand in groups of two, three, two, three and two.
        // Keys within a group are 150 units apart, with a gap of about 295 units between groups.
        // Each key gets its index from 0 to 11.
        GameResources.keySharpNotesSprite[0] = new KeySharpNotesSprite(260,545,0,mEngine,solfageEntity);
        GameResources.keySharpNotesSprite[1] = new KeySharpNotesSprite(410,545,1,mEngine,solfageEntity);

        GameResources.keySharpNotesSprite[2] = new KeySharpNotesSprite(705,545,2,mEngine,solfageEntity);
        GameResources.keySharpNotesSprite[3] = new KeySharpNotesSprite(855,545,3,mEngine,solfageEntity);
        GameResources.keySharpNotesSprite[4] = new KeySharpNotesSprite(1005,545,4,mEngine,solfageEntity);

        GameResources.keySharpNotesSprite[5] = new KeySharpNotesSprite(1300,545,5,mEngine,solfageEntity);
        GameResources.keySharpNotesSprite[6] = new KeySharpNotesSprite(1450,545,6,mEngine,solfageEntity);

        GameResources.keySharpNotesSprite[7] = new KeySharpNotesSprite(1740,545,7,mEngine,solfageEntity);
        GameResources.keySharpNotesSprite[8] = new KeySharpNotesSprite(1890,545,8,mEngine,solfageEntity);
        GameResources.keySharpNotesSprite[9] = new KeySharpNotesSprite(2040,545,9,mEngine,solfageEntity);

        GameResources.keySharpNotesSprite[10] = new KeySharpNotesSprite(2330,545,10,mEngine,solfageEntity);
        GameResources.keySharpNotesSprite[11] = new KeySharpNotesSprite(2480,545,11,mEngine,solfageEntity);


        // Attached after the natural keys in the same entity, so the sharp keys are drawn above
        // them.
        for(int j = 0; j < GameResources.keySharpNotesSprite.length; j++){
            mKeyEntity.attachChild(GameResources.keySharpNotesSprite[j]);
            mScene.registerTouchArea(GameResources.keySharpNotesSprite[j]);
        }


    }

    private void createControlSprites(){




        // Each control receives this activity; only the record sprite is kept in GameResources,
        // the others stay in fields here.
        mPlaySprite = new PlaySprite(300,450,ResourceManager.getInstance().mPlayRegion,getVertexBufferObjectManager(),this);
        GameResources.recordSprite = new RecordSprite(420,450,ResourceManager.getInstance().mRecordRegion,getVertexBufferObjectManager(),this);
        mStopSprite = new StopSprite(540,450,ResourceManager.getInstance().mStopRegion,getVertexBufferObjectManager(),this);
        mSaveSprite = new SaveSprite(780,450,ResourceManager.getInstance().mSaveRegion,getVertexBufferObjectManager(),this);
        mListSprite = new ListSprite(900,450,ResourceManager.getInstance().mListRegion,getVertexBufferObjectManager(),this);


        mScene.registerTouchArea(mPlaySprite);
        mScene.attachChild(mPlaySprite);


        mScene.registerTouchArea(GameResources.recordSprite);
        mScene.attachChild(GameResources.recordSprite);

        mScene.registerTouchArea(mStopSprite);
        mScene.attachChild(mStopSprite);

        mScene.registerTouchArea(mSaveSprite);
        mScene.attachChild(mSaveSprite);

        mScene.registerTouchArea(mListSprite);
        mScene.attachChild(mListSprite);




    }




}
