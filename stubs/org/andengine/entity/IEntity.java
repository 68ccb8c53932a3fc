/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.entity;

/** What the entity modifiers change. */
public interface IEntity {
    void setColor(float pRed, float pGreen, float pBlue);

    void setAlpha(float pAlpha);

    void setScale(float pScale);
}
