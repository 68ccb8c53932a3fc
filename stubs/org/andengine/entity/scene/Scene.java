/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Offers a touch to the area bound by the pointer's DOWN (when binding is on), else to the
 * registered areas under the point until one takes it, else to the scene touch listener.
 */
public class Scene extends Entity {
    private final List<Sprite> mTouchAreas = new ArrayList<>();
    private final Map<Integer, Sprite> mTouchAreaBindings = new HashMap<>();
    private boolean mFrontToBack;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private Background mBackground;
    private boolean mBackgroundEnabled;

    /**
     * The background is only stored here, and nothing draws it.
     */
    public void setBackground(Background pBackground) {
        mBackground = pBackground;
    }

    public void setBackgroundEnabled(boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
        mOnSceneTouchListener = pListener;
    }

    public void setOnAreaTouchTraversalFrontToBack() {
        mFrontToBack = true;
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public void registerTouchArea(Sprite pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean onSceneTouchEvent(TouchEvent pTouchEvent) {
        Integer pointer = pTouchEvent.getPointerID();
        if (mTouchAreaBindingOnActionDownEnabled && !pTouchEvent.isActionDown()) {
            Sprite bound = pTouchEvent.isActionMove()
                    ? mTouchAreaBindings.get(pointer) : mTouchAreaBindings.remove(pointer);
            if (bound != null && touch(bound, pTouchEvent)) {
                return true;
            }
        }
        List<Sprite> areas = new ArrayList<>(mTouchAreas);
        if (mFrontToBack) {
            Collections.reverse(areas);
        }
        for (Sprite area : areas) {
            if (area.contains(pTouchEvent.getX(), pTouchEvent.getY()) && touch(area, pTouchEvent)) {
                if (mTouchAreaBindingOnActionDownEnabled && pTouchEvent.isActionDown()) {
                    mTouchAreaBindings.put(pointer, area);
                }
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pTouchEvent);
    }

    /**
     * The local point is just the offset from the area's position, with no scale or rotation
     * applied, unlike AndEngine, which converts it through the area's full transform.
     */
    private static boolean touch(Sprite pArea, TouchEvent pTouchEvent) {
        return pArea.onAreaTouched(pTouchEvent, pTouchEvent.getX() - pArea.getX(), pTouchEvent.getY() - pArea.getY());
    }
}
