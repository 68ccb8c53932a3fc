/*
 * A tappable sprite that, when the finger lifts, flashes white to red to white and ends recording
 * through the shared static fields in GameResources. It clears recordStarted, stops the record
 * sprite's blinking and, when the list has entries, moves index to the last one.
 */
package tr.com.aldato.alper.toddlersbasoon.recorder;

import android.app.Activity;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.toddlersbasoon.GameResources;

public class StopSprite extends Sprite {

    // Animasyon için SequenceEntityModifier referansı
    private SequenceEntityModifier sequenceEntityModifier = null;

    public StopSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Activity activity) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pAreaTouchEvent.isActionUp()) {
            blink();
            stopRecording();
        }
        // Returns the base class result, unlike SaveSprite, which always returns true.
        return super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    private void stopRecording() {
        // Without this guard an empty list would set index to -1. When the list is empty, index is
        // left as it was. With 5 entries, index becomes 4.
        if (GameResources.liste.size() > 0) {
            GameResources.index = GameResources.liste.size() - 1;
        }
        GameResources.recordStarted = false;
        GameResources.recordSprite.stopBlinking();
    }

    // Yanıp sönme efektini başlat
    private void blink() {
        // Removing the earlier sequence first keeps quick repeated taps from stacking animations.
        // Each half takes 0.25 s.
        stopBlinking();
        ColorModifier colorModifier = new ColorModifier(0.25f, Color.WHITE, Color.RED);
        ColorModifier colorModifier1 = new ColorModifier(0.25f, Color.RED, Color.WHITE);
        sequenceEntityModifier = new SequenceEntityModifier(colorModifier, colorModifier1);
        registerEntityModifier(sequenceEntityModifier);
    }

    // Yanıp sönmeyi durdur
    public void stopBlinking() {
        if (sequenceEntityModifier != null) {
            unregisterEntityModifier(sequenceEntityModifier);
            setColor(Color.WHITE);
        }
    }
}
