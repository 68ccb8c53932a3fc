/* Stand-in for AndEngine (no rendering, no OpenGL, no audio output): only what this project calls. */
package org.andengine.opengl.vbo;

/** No vertex buffers exist without OpenGL. */
public class VertexBufferObjectManager {
}
