// Stand-in for Google Play services sign-in (an API handle given to GoogleApiClient.Builder.addApi):
// not rebuilt, plain stand-in.
package com.google.android.gms.common.api;

public final class Api {
}
