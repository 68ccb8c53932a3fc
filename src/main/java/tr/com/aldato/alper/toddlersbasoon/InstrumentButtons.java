/*
 * A sprite button that reacts on touch-down: it stops sound slots 0 to 7 of ResourceManager's note
 * sounds, plays its own slot, and flashes white to black to white over 0.2 seconds. Touch-up is
 * consumed with no action, and other actions are returned as unhandled.
 */
package tr.com.aldato.alper.toddlersbasoon;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class InstrumentButtons extends Sprite {

    private int mSound;

    public InstrumentButtons(float pX, float pY, int pIndex, int sound, Engine engine) {
        super(pX, pY, ResourceManager.getInstance().mNormalNotesTextureRegion, engine.getVertexBufferObjectManager());
        this.mSound = sound;
    }

    public void bas() {
        ColorModifier modifier1 = new ColorModifier(.1f, Color.WHITE, Color.BLACK);//arka plan highlighted
        ColorModifier modifier2 = new ColorModifier(.1f, Color.BLACK, Color.WHITE);//arka plan normale döndür

        // Each call registers a new sequence without removing earlier ones, so rapid taps can run
        // overlapping flashes.
        registerEntityModifier(new SequenceEntityModifier(modifier1, modifier2));
    }

    /**
     * mSound must be a valid index of mNoteSound; stopping the first eight first leaves only this
     * sound playing among those slots.
     */
    private void cal() {
        for (int i = 0; i < 8; ++i)
            ResourceManager.getInstance().mNoteSound[i].stop();
        ResourceManager.getInstance().mNoteSound[mSound].play();

    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
            cal();
            bas();
            return true;
        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
            return true;
        } else {
            return false;
        }
    }
}
