// Stand-in for Google Play services games (told when a real-time room is ready): not rebuilt, plain
// stand-in.
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {
    void onRoomConnected(int statusCode, Room room);
}
