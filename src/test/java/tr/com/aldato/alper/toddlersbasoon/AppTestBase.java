/*
 * Base for the Robolectric tests, giving every test the same fresh activity, a clean log and
 * shared helpers. The helpers read captured log lines by tag, keep only the Sound tag's play
 * lines, walk the engine scene tree for entities of a given type, attach extra touchable sprites,
 * and tap at scene points through Launcher. Tests then read GameResources statics and the scene to
 * check what the taps did.
 */
package tr.com.aldato.alper.toddlersbasoon;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity as the launcher does, after resetting the statics a previous test left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1434dp-h660dp-land")
public abstract class AppTestBase {
    protected MainActivity activity;

    @Before
    public void startActivity() {
        GameResources.liste = new ArrayList<>();
        GameResources.recordStarted = false;
        GameResources.recordCounter = 0;
        GameResources.index = 0;
        GameResources.playingNote = 0;
        GameResources.playingDiesNote = 0;
        GameResources.xFloatList.clear();
        GameResources.yFloatList.clear();
        // Drops the resources that the previous test's activity held.
        ResourceManager.INSTANCE = null;
        AdManager.setEnableAds(true);
        activity = Launcher.start();
        // Clearing after the launch keeps the startup's sound and ad lines out of each test's log
        // checks.
        ShadowLog.clear();
    }

    protected static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    protected static List<String> sounds() {
        return messages("Sound");
    }

    protected static List<String> played() {
        // Only lines starting with play are kept, so the pause and stop entries of the Sound tag
        // drop out.
        return sounds().stream().filter(msg -> msg.startsWith("play")).collect(Collectors.toList());
    }

    protected static <T> List<T> findAll(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(GameResources.engine.getScene(), type, found);
        return found;
    }

    /**
     * Depth-first, parent before children, so results come in scene order, and the children of a
     * matching entity are still searched.
     */
    private static <T> void collect(Entity entity, Class<T> type, List<T> found) {
        if (type.isInstance(entity)) {
            found.add(type.cast(entity));
        }
        for (int i = 0; i < entity.getChildCount(); i++) {
            collect(entity.getChildByIndex(i), type, found);
        }
    }

    /** Places a sprite that MainActivity does not place, on top of the scene, as a touch area. */
    protected static <T extends Sprite> T place(T sprite) {
        // Registering makes the scene route touches to the sprite; an attached but unregistered
        // sprite would draw yet never react to a tap.
        GameResources.engine.getScene().registerTouchArea(sprite);
        GameResources.engine.getScene().attachChild(sprite);
        return sprite;
    }

    protected void tap(float x, float y) {
        Launcher.tap(activity, x, y);
    }
}
