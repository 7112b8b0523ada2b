/* Stand-in for the material arc menu library (not served): only a field type here. */
package com.sa90.materialarcmenu;

public class ArcMenu {
}
