/*
 * Adds one to the shared GameResources.recordCounter on every tick of a repeating 0.01-second
 * engine timer, but only while GameResources.recordStarted is set. RecordSprite zeroes the counter
 * and sets the flag, and PlaySprite clears both, so the counter counts ticks since recording
 * began.
 */
package tr.com.aldato.alper.toddlersbasoon.recorder;

import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

import tr.com.aldato.alper.toddlersbasoon.GameResources;

public class GameTimer {

    private Engine mEngine;

    private TimerHandler handler;

    public GameTimer(Engine engine) {
        mEngine = engine;
        // The handler auto-resets, so it keeps firing for as long as it is registered, whether
        // recording is on or off.
        handler = new TimerHandler(0.01f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {

                if(GameResources.recordStarted) {
                    GameResources.recordCounter++;
                    // Logs the counter on every counted tick.
                    Log.d("TIMER", Long.toString(GameResources.recordCounter));
                }
            }
        });
        mEngine.registerUpdateHandler(handler);
    }
}
