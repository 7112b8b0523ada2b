/*
 * The hub keeps its one live instance in the static hub field, so static methods called from the
 * game screens can reach the room and the score views. It sets that field in onCreate and clears
 * it in onDestroy. Scores travel as 5-byte room messages. broadcastScore sends yourScore out, and
 * onRealTimeMessageReceived stores the other side's value in peerScore and refreshes the display.
 * A round needs the Games client from the base class to be connected, which happens in onStart,
 * before a tap creates the room.
 */
package com.seldevio.braingames.multiplayer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.seldevio.braingames.LeaderBoardActivity;
import com.seldevio.braingames.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Multiplayer hub. Lists the multiplayer games with their win counts; tapping one opens a room on
 * the games server and starts the game once the room is connected. The games keep their scores in
 * the static fields below and send them to the room through broadcastScore. After a round
 * (from == 1) the hub opens the result screen.
 */
public class MultiPlayerGenericActivity extends LeaderBoardActivity implements RoomUpdateListener, RealTimeMessageReceivedListener {
    /**
     * These are static so the separate game screens can read and write them directly. from is set
     * to 1 to ask the hub for the result screen on its next resume.
     */
    public static int yourScore, peerScore, mSecondsLeft, from;
    public static String peerName = "Opponent";
    /**
     * Parsed from the tapped game's type string: 1 opens brain vs brain, and any other value opens
     * quick search.
     */
    static int gameType;
    /** The live hub, for the static methods; null when none exists. */
    static MultiPlayerGenericActivity hub;

    /**
     * Stays null until the room connects, and broadcastScore sends nothing until then.
     */
    Room mRoom;
    final List<MultiPlayerGame> games = new ArrayList<MultiPlayerGame>();
    TextView yourScoreText;
    TextView peerScoreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_player_generic);
        // Set before anything else so that static calls made while the screen exists can find it.
        hub = this;
        yourScoreText = (TextView) findViewById(R.id.yourScore);
        peerScoreText = (TextView) findViewById(R.id.peerScore);
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Win counts are read from preferences as longs, and a missing key counts as 0.
        addGame("1", getString(R.string.multi_brain_vs_brain), R.drawable.logo_multi_bvb, sharedPreferences.getLong("MULTI_BVB", 0));
        addGame("2", getString(R.string.multi_quick_search), R.drawable.logo_multi_quick_search, sharedPreferences.getLong("MULTI_QUICK_SEARCH", 0));
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.multi_games_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MultiPlayerGameAdapter(games));
        // Each row gets its click listener when it attaches. getChildAdapterPosition turns the row
        // back into an index into games, the same list the adapter was given.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startGame(games.get(recyclerView.getChildAdapterPosition(v)));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        // Shows the static scores and name, which may still hold values from the last round.
        updatePeerScoresDisplay();
    }

    private void addGame(String type, String name, int logo, long wins) {
        MultiPlayerGame game = new MultiPlayerGame();
        game.setGameType(type);
        game.setGameName(name);
        game.setLogo(logo);
        // The model keeps the count as text.
        game.setWin(String.valueOf(wins));
        games.add(game);
    }

    private void startGame(MultiPlayerGame game) {
        // Both scores go back to 0 before the room exists, so the new round does not start with
        // old values.
        yourScore = 0;
        peerScore = 0;
        gameType = Integer.parseInt(game.getGameType());
        // Room creation is asynchronous, and the game screen opens later from onRoomConnected.
        Games.RealTimeMultiplayer.create(mGoogleApiClient, RoomConfig.builder(this)
                .setMessageReceivedListener(this)
                .build());
    }

    @Override
    public void onRoomConnected(int statusCode, Room room) {
        // The room is kept so broadcastScore can address it by id.
        mRoom = room;
        startActivity(new Intent(this, gameType == 1 ? MultiBrainVsBrainActivity.class : MultiQuickSearchActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the result screen starts, so it opens once per round and not
        // on every later resume.
        if (from == 1) {
            from = 0;
            Intent intent = new Intent(this, MultiPlayerResultActivity.class);
            intent.putExtra("YOUR_SCORE", yourScore);
            intent.putExtra("OPP_SCORE", peerScore);
            intent.putExtra("GAME_TYPE", gameType);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, because a newer hub may already have replaced
        // it before this one is destroyed.
        if (hub == this) {
            hub = null;
        }
        super.onDestroy();
    }

    /** Sends this player's score to the others in the room: a byte 'F' (final) or 'U', then the score. */
    public static void broadcastScore(boolean finalScore) {
        // Reading the field once keeps the null check and the use on the same instance.
        MultiPlayerGenericActivity h = hub;
        if (h == null || h.mRoom == null) {
            return;
        }
        // Sends one flag byte and then the score as a big-endian 4-byte int. A final score of 7
        // gives 'F', 0, 0, 0, 7. Unreliable messages may be dropped or arrive out of order.
        byte[] message = ByteBuffer.allocate(5).put((byte) (finalScore ? 'F' : 'U')).putInt(yourScore).array();
        Games.RealTimeMultiplayer.sendUnreliableMessageToOthers(h.mGoogleApiClient, message, h.mRoom.getRoomId());
    }

    @Override
    public void onRealTimeMessageReceived(RealTimeMessage message) {
        // Skips the flag byte and reads bytes 1 to 4, so 'F' and 'U' messages update peerScore the
        // same way.
        peerScore = ByteBuffer.wrap(message.getMessageData(), 1, 4).getInt();
        Participant sender = mRoom.getParticipant(message.getSenderParticipantId());
        // The earlier name stays when the sender is not found in the room.
        if (sender != null) {
            peerName = sender.getDisplayName();
        }
        updatePeerScoresDisplay();
    }

    /** Shows both scores on the hub's screen; safe to call from any thread. */
    public static void updatePeerScoresDisplay() {
        final MultiPlayerGenericActivity h = hub;
        if (h == null) {
            return;
        }
        // Messages may arrive off the main thread, and the views may only be touched on it.
        h.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                h.yourScoreText.setText("You : " + yourScore);
                h.peerScoreText.setText(peerName + " : " + peerScore);
            }
        });
    }
}
