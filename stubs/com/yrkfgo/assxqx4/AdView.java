/* Stand-in for an ad SDK's banner view (ad services are not rebuilt): only a field type here. */
package com.yrkfgo.assxqx4;

public class AdView {
}
