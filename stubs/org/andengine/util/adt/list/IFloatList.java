/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.util.adt.list;

public interface IFloatList {
    void add(int pIndex, float pItem);

    float get(int pIndex);

    int size();

    void clear();
}
