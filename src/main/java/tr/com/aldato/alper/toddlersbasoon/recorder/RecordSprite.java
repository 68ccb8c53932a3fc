/*
 * The record button. When a touch ends, it empties the shared note list, sets the shared tick
 * counter to zero and turns on GameResources.recordStarted, so GameTimer starts counting. It then
 * blinks red in a loop until stopBlinking is called, which PlaySprite does when playback starts.
 * The activity passed to the constructor is not kept.
 */
package tr.com.aldato.alper.toddlersbasoon.recorder;

import android.app.Activity;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.toddlersbasoon.GameResources;

public class RecordSprite extends Sprite{


    public RecordSprite(float pX, float pY, ITextureRegion mTextureRegion, VertexBufferObjectManager vbo, Activity activity) {
        super(pX, pY, mTextureRegion, vbo);


    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        // Only the end of a touch starts recording. The result of the superclass handler is
        // returned as before.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            startRecord();
        }


        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    private void startRecord() {

        // The shared list is cleared in place, so a recording loaded through ListSprite is emptied
        // too. Tapping again during a recording throws away the notes taken so far and starts
        // again from tick 0.
        GameResources.liste.clear();
        GameResources.recordCounter = 0;
        GameResources.recordStarted = true;

        blink();

    }

    /**
     * Held so that a repeat tap or stopBlinking can remove the running loop.
     */
    private LoopEntityModifier loopEntityModifier = null;

    /**
     * A 1-second white to red to white cycle, wrapped in a LoopEntityModifier with no count, so it
     * repeats until it is unregistered.
     */
    private void blink() {
        stopBlinking();

        final ColorModifier colorModifier1 = new ColorModifier(0.5f, Color.WHITE, Color.RED);
        final ColorModifier colorModifier2 = new ColorModifier(0.5f, Color.RED, Color.WHITE);
        SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(colorModifier1, colorModifier2);
        loopEntityModifier = new LoopEntityModifier(sequenceEntityModifier);
        this.registerEntityModifier(loopEntityModifier);
    }

    /**
     * Once a blink has started the field stays set, so later calls always reset the color to
     * white.
     */
    public void stopBlinking() {
        if (loopEntityModifier != null) {
            this.unregisterEntityModifier(loopEntityModifier);
            this.setColor(Color.WHITE);
        }

    }
}
