/*
 * Plays the recording in GameResources.liste through the on-screen keys. When a touch ends, it
 * resets the playback position and stops any recording. It then puts a new repeating 0.01-second
 * engine timer in place of the previous one. Each tick moves a private counter forward and plays,
 * via GameResources.index, every next note whose time equals the counter. The state is shared
 * through GameResources: liste, index, playTimerHandler, the recording flag and counter, and
 * recordSprite.
 */
package tr.com.aldato.alper.toddlersbasoon.recorder;

import android.app.Activity;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.toddlersbasoon.GameResources;

public class PlaySprite extends Sprite {

    private Activity mActivity;

    public PlaySprite(float pX, float pY, ITextureRegion mTextureRegion, VertexBufferObjectManager vbo, Activity activity) {
        super(pX, pY, mTextureRegion, vbo);
        mActivity = activity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if(pSceneTouchEvent.isActionUp()) {

            blink();

            clearForPlaying();

            // Without removing the old timer, two timers would both call play, and counter would
            // advance twice per tick.
            if (GameResources.playTimerHandler != null)
                GameResources.engine.unregisterUpdateHandler(GameResources.playTimerHandler);

            // The timer keeps running after the last note. Each tick then only raises counter,
            // since index already equals the size.
            GameResources.playTimerHandler = new TimerHandler(0.01f, true, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {

                        play();
                }
            });
            GameResources.engine.registerUpdateHandler(GameResources.playTimerHandler);
        }

        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    /**
     * Example: for note times 120, 120, 135, clearForPlaying sets counter to 119. The first tick
     * makes it 120 and plays notes 0 and 1, then stops at 135. Fifteen ticks later note 2 plays.
     * This relies on times going up through the list: once counter passes a note's time, that note
     * and every note after it are never played.
     */
    private void play(){

        counter++;
        // One read of the list per tick, so a recording loaded from the list on the UI thread
        // meanwhile can't swap it between the size and the notes.
        ArrayList<NotaDomain> liste = GameResources.liste;
        int sizeOfMusic = liste.size();

        while(GameResources.index < sizeOfMusic) {

            long time = liste.get(GameResources.index).getTime();
            int nota = liste.get(GameResources.index).getNota();
            boolean normal = liste.get(GameResources.index).isNormal();


            // Times must match exactly. Every note of this tick plays now; the loop stops at the
            // first note whose time is not this tick.
            if(time == counter) {

                if(normal) {
                    // nota is an index into the normal key array or the sharp key array, depending
                    // on the flag.
                    GameResources.keyNormalNotesSprites[nota].cal();
                } else {
                    GameResources.keySharpNotesSprite[nota].cal();
                }

                GameResources.index++;
            } else
                break;
        }
    }

    /**
     * An empty list gives a counter of 0, and each tick then finds nothing to play.
     */
    private void clearForPlaying() {

        // start one tick before the first note so playback begins immediately
        if(GameResources.liste.size() > 0) {
            counter = GameResources.liste.get(0).getTime() - 1;
        }
        else
            counter = 0;

        GameResources.index = 0;

        // Stops GameTimer counting and the record button blinking, so a recording in progress ends
        // when playback starts.
        GameResources.recordStarted = false;
        GameResources.recordCounter = 0;
        GameResources.recordSprite.stopBlinking();
    }

    /**
     * The current playback tick, compared with the stored note times.
     */
    private long counter = 0;
    private SequenceEntityModifier sequenceEntityModifier = null;

    /**
     * The same single 0.5-second flash as ListSprite uses, without looping.
     */
    private void blink() {
        stopBlinking();

        final ColorModifier colorModifier1 = new ColorModifier(0.25f, Color.WHITE, Color.RED);
        final ColorModifier colorModifier2 = new ColorModifier(0.25f, Color.RED, Color.WHITE);
        sequenceEntityModifier = new SequenceEntityModifier(colorModifier1, colorModifier2);
        this.registerEntityModifier(sequenceEntityModifier);
    }

    public void stopBlinking() {
        if (sequenceEntityModifier != null) {
            this.unregisterEntityModifier(sequenceEntityModifier);
            this.setColor(Color.WHITE);
        }
    }

}
