/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.color.Color;

public class ColorModifier extends EntityModifier {
    private final Color mFrom;
    private final Color mTo;

    public ColorModifier(float pDuration, Color pFromColor, Color pToColor) {
        super(pDuration);
        mFrom = pFromColor;
        mTo = pToColor;
    }

    @Override
    protected void onSetValue(IEntity pEntity, float pPercentageDone) {
        pEntity.setColor(between(mFrom.getRed(), mTo.getRed(), pPercentageDone),
                between(mFrom.getGreen(), mTo.getGreen(), pPercentageDone),
                between(mFrom.getBlue(), mTo.getBlue(), pPercentageDone));
    }
}
