// Stand-in for AndEngine (a whole engine, not rebuilt: draws nothing).
package org.andengine.opengl.font;

public class FontManager {
}
