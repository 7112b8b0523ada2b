/* Stand-in for an ad SDK's entry class (ad services are not rebuilt): only a field type here. */
package com.yrkfgo.assxqx4;

public class Main {
}
