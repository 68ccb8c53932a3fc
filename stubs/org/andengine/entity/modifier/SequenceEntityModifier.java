/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its parts one after another, handing each the time the one before left over. */
public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] mParts;
    private int mCurrent;

    public SequenceEntityModifier(IEntityModifier... pParts) {
        super(0);
        mParts = pParts;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
        float used = 0;
        while (mCurrent < mParts.length) {
            used += mParts[mCurrent].onUpdate(pSecondsElapsed - used, pEntity);
            if (!mParts[mCurrent].isFinished()) {
                break;
            }
            mCurrent++;
        }
        return used;
    }

    @Override
    protected void onSetValue(IEntity pEntity, float pPercentageDone) {
    }

    @Override
    public boolean isFinished() {
        return mCurrent == mParts.length;
    }

    @Override
    public void reset() {
        mCurrent = 0;
        for (IEntityModifier part : mParts) {
            part.reset();
        }
    }
}
