/*
 * A key sprite that plays its normal note once per press and can be triggered two ways. One is a
 * touch-down inside its hit area; the other is a per-frame check of the shared touch-point lists
 * in GameResources, which lets a finger slide onto the key. The press flag makes cal a no-op until
 * cek clears it in a frame where no tracked point lies inside, so a held finger sounds the note
 * only once. Each sounded note also updates the solfège display, may be recorded, and flashes the
 * key.
 */
package tr.com.aldato.alper.toddlersbasoon;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.toddlersbasoon.recorder.NotaDomain;

public class KeyNormalNotesSprite extends Sprite {

    private int mSound;
    /**
     * Scene-space bounds captured once at construction from the position and texture size, so they
     * do not follow the sprite if it is moved later.
     */
    float x1;
    float x2;
    float y1;
    float y2;
    private SolfageEntity mSolfageEntity;

    private SequenceEntityModifier sNoteSequenceModifier = null;
    private boolean press = false;
    private boolean touching;

    public KeyNormalNotesSprite(float pX, float pY, int mSound, Engine engine, SolfageEntity solfageEntity) {
        super(pX, pY, ResourceManager.getInstance().mNormalNotesTextureRegion, engine.getVertexBufferObjectManager());
        loadXY(pX, pY);
        this.mSound = mSound;
        mSolfageEntity = solfageEntity;
    }

    public void cal() {
        if (!press) {
            mSolfageEntity.showNote(mSound);
            // In single-touch mode the last normal and sharp sounds are paused, so only the new
            // note sounds.
            if (!GameResources.multiTouchPlay) {
                ResourceManager.getInstance().mNoteSound[GameResources.playingNote].pause();
                ResourceManager.getInstance().mDiesNoteSound[GameResources.playingDiesNote].pause();
            }
            record();
            ResourceManager.getInstance().mNoteSound[mSound].play();
            GameResources.playingNote = mSound;
            press = true;
            // Removing the previous flash first means a quick retrigger restarts the 0.2-second
            // white-black-white flash instead of running two at once.
            if (sNoteSequenceModifier != null)
                unregisterEntityModifier(sNoteSequenceModifier);

            ColorModifier modifier1 = new ColorModifier(.1f, Color.WHITE, Color.BLACK);//arka plan highlighted
            ColorModifier modifier2 = new ColorModifier(.1f, Color.BLACK, Color.WHITE);//arka plan normale döndür

            sNoteSequenceModifier = new SequenceEntityModifier(modifier1, modifier2);
            registerEntityModifier(sNoteSequenceModifier);
        }

    }

    private void record() {
        if (GameResources.recordStarted) {
            NotaDomain notaDomain = new NotaDomain();
            notaDomain.setNormal(true);
            notaDomain.setNota(mSound);
            notaDomain.setTime(GameResources.recordCounter);

            GameResources.liste.add(notaDomain);

        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        // The vertical test starts 305 units below the key's top, so touches on the upper part of
        // the key do not sound it.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
            if (pSceneTouchEvent.getX() > x1 && pSceneTouchEvent.getX() < x2
                    && pSceneTouchEvent.getY() > y1 + 305 && pSceneTouchEvent.getY() < y2) {
                cal();
            }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    private void loadXY(float pX, float pY) {
        x1 = pX;
        x2 = pX + getWidth();
        y1 = pY;
        y2 = pY + getHeight();
    }

    private void cek() {
        if (press) {
            press = false;
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        touching = false;
        for (int i = 0; i < GameResources.xFloatList.size(); ++i)
            if (GameResources.xFloatList.get(i) > x1 && GameResources.xFloatList.get(i) < x2
                    && GameResources.yFloatList.get(i) > y1 + 305 && GameResources.yFloatList.get(i) < y2) {
                touching = true;
            }

        if (touching)
            cal();
        else
            cek();
        super.onManagedUpdate(pSecondsElapsed);
    }
}
