/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.entity.modifier;

public class FadeInModifier extends AlphaModifier {

    public FadeInModifier(float pDuration) {
        super(pDuration, 0, 1);
    }
}
