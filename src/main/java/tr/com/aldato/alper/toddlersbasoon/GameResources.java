/*
 * Holds global mutable state that the key sprites and the recorder share through static fields.
 * This covers screen ratios, the key arrays, which normal and sharp sounds last played, the touch
 * points checked each frame, and the recording flag, clock and note list.
 */
package tr.com.aldato.alper.toddlersbasoon;

import android.app.Activity;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.adt.list.FloatArrayList;
import org.andengine.util.adt.list.IFloatList;

import tr.com.aldato.alper.toddlersbasoon.recorder.GameTimer;
import tr.com.aldato.alper.toddlersbasoon.recorder.NotaDomain;
import tr.com.aldato.alper.toddlersbasoon.recorder.RecordSprite;

public class GameResources {
    public static Engine engine;
    public static Activity activity;
    public static float WIDTH_ORAN;
    public static float HEIGHT_ORAN;
    public static KeyNormalNotesSprite[] keyNormalNotesSprites = new KeyNormalNotesSprite[17];
    public static KeySharpNotesSprite[] keySharpNotesSprite = new KeySharpNotesSprite[12];
    public static boolean adScene = false;
    /**
     * Indexes of the last normal and sharp sounds played; key sprites pause these before a new
     * note unless multiTouchPlay is true.
     */
    public static int playingNote;
    public static int playingDiesNote;

    public static boolean multiTouchPlay = false;

    public static TimerHandler playTimerHandler = null;

    public static GameTimer gameTimer;
    public static RecordSprite recordSprite;
    public static IFloatList xFloatList = new FloatArrayList(10);//Dokunulanları topladığımız liste
    public static IFloatList yFloatList = new FloatArrayList(10);//Dokunulanları topladığımız liste
    /**
     * While this is true, every key press appends a NotaDomain stamped with recordCounter to
     * liste.
     */
    public static boolean recordStarted = false;
    public static long recordCounter = 0;
    public static ArrayList<NotaDomain> liste = new ArrayList<NotaDomain>();

    public static int index;

}
