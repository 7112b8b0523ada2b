// Stand-in for Google Play services games (told of messages from the others in the room): not
// rebuilt, plain stand-in.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {
    void onRealTimeMessageReceived(RealTimeMessage message);
}
