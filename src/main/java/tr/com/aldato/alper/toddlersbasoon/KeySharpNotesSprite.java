/*
 * A sharp-key sprite that mirrors the normal key but uses the sharp sound bank and the sharp
 * texture. It plays on any touch-down the engine delivers to it. Each frame it also plays when any
 * shared touch point falls inside its full rectangle, and it re-arms when none does. Recorded
 * notes carry normal set to false to mark the sharp bank.
 */
package tr.com.aldato.alper.toddlersbasoon;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.toddlersbasoon.recorder.NotaDomain;

public class KeySharpNotesSprite extends Sprite {

    private int mSound;
    float x1;
    float x2;
    float y1;
    float y2;
    private SolfageEntity mSolfageEntity;

    private SequenceEntityModifier sNoteSequenceModifier = null;
    private boolean press = false;
    private boolean touching;

    public KeySharpNotesSprite(float pX, float pY, int mSound, Engine engine, SolfageEntity solfageEntity) {
        super(pX, pY, ResourceManager.getInstance().mDiesNotesTextureRegion, engine.getVertexBufferObjectManager());
        loadXY(pX, pY);
        this.mSound = mSound;
        mSolfageEntity = solfageEntity;
    }

    public void cal() {
        if (!press) {
            // The solfège index is offset by 14 past the sharp index, e.g. sharp sound 2 shows
            // entry 16.
            mSolfageEntity.showNote(mSound + 14);
            // In single-touch mode the previous sounds of both banks are paused, so a sharp also
            // cuts off a sounding normal note.
            if (!GameResources.multiTouchPlay) {
                ResourceManager.getInstance().mDiesNoteSound[GameResources.playingDiesNote].pause();
                ResourceManager.getInstance().mNoteSound[GameResources.playingNote].pause();
            }
            record();
            ResourceManager.getInstance().mDiesNoteSound[mSound].play();
            GameResources.playingDiesNote = mSound;
            press = true;
            // Removes any running flash so a retrigger restarts it rather than stacking.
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
            notaDomain.setNormal(false);
            notaDomain.setNota(mSound);
            notaDomain.setTime(GameResources.recordCounter);

            GameResources.liste.add(notaDomain);

        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Unlike the normal key, no bounds test is made here, so the whole touch area the engine
        // matched counts.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            cal();
        }
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                pTouchAreaLocalY);
    }

    private void loadXY(float pX, float pY) {
        x1 = pX;
        x2 = pX + getWidth();
        y1 = pY;
        y2 = pY + getHeight();
    }

    /**
     * Re-arms cal for the next press; it runs in every frame where no tracked touch is inside.
     */
    private void cek() {
        if (press) {
            press = false;
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        touching = false;
        // The frame test uses the full rectangle, without the 305 offset the normal key applies.
        for (int i = 0; i < GameResources.xFloatList.size(); ++i)
            if (GameResources.xFloatList.get(i) > x1 && GameResources.xFloatList.get(i) < x2
                    && GameResources.yFloatList.get(i) > y1 && GameResources.yFloatList.get(i) < y2) {
                touching = true;
            }

        if (touching)
            cal();
        else
            cek();
        super.onManagedUpdate(pSecondsElapsed);
    }
}
