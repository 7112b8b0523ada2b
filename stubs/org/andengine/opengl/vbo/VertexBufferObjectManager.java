// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
