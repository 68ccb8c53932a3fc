/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.util.adt.list;

import java.util.ArrayList;

public class FloatArrayList implements IFloatList {
    private final ArrayList<Float> mItems;

    public FloatArrayList(int pInitialCapacity) {
        mItems = new ArrayList<>(pInitialCapacity);
    }

    @Override
    public void add(int pIndex, float pItem) {
        mItems.add(pIndex, pItem);
    }

    @Override
    public float get(int pIndex) {
        return mItems.get(pIndex);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public void clear() {
        mItems.clear();
    }
}
