/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.entity.modifier;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

/**
 * Runs for its duration, setting the value for the fraction of it that has passed, and tells its
 * listeners when it starts and finishes.
 */
public abstract class EntityModifier implements IEntityModifier {
    private final float mDuration;
    private final List<IModifierListener<IEntity>> mModifierListeners = new ArrayList<>();
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;

    protected EntityModifier(float pDuration) {
        mDuration = pDuration;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            for (IModifierListener<IEntity> listener : mModifierListeners) {
                listener.onModifierStarted(this, pEntity);
            }
        }
        float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        onSetValue(pEntity, mSecondsElapsed >= mDuration ? 1 : mSecondsElapsed / mDuration);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            for (IModifierListener<IEntity> listener : mModifierListeners) {
                listener.onModifierFinished(this, pEntity);
            }
        }
        return used;
    }

    protected abstract void onSetValue(IEntity pEntity, float pPercentageDone);

    protected static float between(float pFrom, float pTo, float pPercentageDone) {
        return pFrom + (pTo - pFrom) * pPercentageDone;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mStarted = false;
        mFinished = false;
    }

    @Override
    public void addModifierListener(IModifierListener<IEntity> pModifierListener) {
        mModifierListeners.add(pModifierListener);
    }
}
