/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Repeats its modifier without end. */
public class LoopEntityModifier extends EntityModifier {
    private final IEntityModifier mModifier;

    public LoopEntityModifier(IEntityModifier pModifier) {
        super(0);
        mModifier = pModifier;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pEntity) {
        float used = 0;
        while (used < pSecondsElapsed) {
            float step = mModifier.onUpdate(pSecondsElapsed - used, pEntity);
            if (mModifier.isFinished()) {
                mModifier.reset();
            } else if (step == 0) {
                break;
            }
            used += step;
        }
        return pSecondsElapsed;
    }

    @Override
    protected void onSetValue(IEntity pEntity, float pPercentageDone) {
    }

    @Override
    public boolean isFinished() {
        return false;
    }
}
