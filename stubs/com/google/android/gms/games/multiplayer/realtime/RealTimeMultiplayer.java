// Stand-in for Google Play services games (real-time rooms on the games server): not rebuilt,
// plain stand-in. There are no other players: a new room holds only this player and is reported
// connected at once; a message to the others reaches nobody (the last one sent is kept).
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.Collections;

public class RealTimeMultiplayer {
    private int rooms;
    private volatile byte[] lastMessageToOthers;

    public void create(GoogleApiClient apiClient, RoomConfig config) {
        Room room = new Room("room_" + (++rooms),
                Collections.singletonList(new Participant("p_1", "You")));
        config.roomUpdateListener.onRoomConnected(0, room);
    }

    public void sendUnreliableMessageToOthers(GoogleApiClient apiClient, byte[] messageData, String roomId) {
        lastMessageToOthers = messageData;
    }

    public byte[] getLastMessageToOthers() {
        return lastMessageToOthers;
    }
}
