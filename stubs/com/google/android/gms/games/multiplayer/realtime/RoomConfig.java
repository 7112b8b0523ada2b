// Stand-in for Google Play services games (how a real-time room is asked for): not rebuilt, plain
// stand-in.
package com.google.android.gms.games.multiplayer.realtime;

public final class RoomConfig {
    final RoomUpdateListener roomUpdateListener;
    /**
     * Never called in these stubs, whose rooms hold no other player; Play Games delivers others'
     * messages here.
     */
    final RealTimeMessageReceivedListener messageReceivedListener;

    private RoomConfig(Builder builder) {
        roomUpdateListener = builder.roomUpdateListener;
        messageReceivedListener = builder.messageReceivedListener;
    }

    public static Builder builder(RoomUpdateListener listener) {
        return new Builder(listener);
    }

    public static final class Builder {
        private final RoomUpdateListener roomUpdateListener;
        private RealTimeMessageReceivedListener messageReceivedListener;

        private Builder(RoomUpdateListener listener) {
            roomUpdateListener = listener;
        }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
            messageReceivedListener = listener;
            return this;
        }

        public RoomConfig build() {
            return new RoomConfig(this);
        }
    }
}
