// Stand-in for Google Play services games (a real-time room on the games server): not rebuilt,
// plain stand-in.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.List;

public class Room {
    private final String roomId;
    private final List<Participant> participants;

    Room(String roomId, List<Participant> participants) {
        this.roomId = roomId;
        this.participants = participants;
    }

    public String getRoomId() {
        return roomId;
    }

    public Participant getParticipant(String participantId) {
        for (Participant p : participants) {
            if (p.getParticipantId().equals(participantId)) {
                return p;
            }
        }
        return null;
    }
}
