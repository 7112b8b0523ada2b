/*
 * Feeds a list of MultiPlayerGame items to a RecyclerView. It inflates one multi_player_menu_row
 * per visible item and fills in the name, the logo, and the rank and win text.
 */
package com.seldevio.braingames.multiplayer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevio.braingames.R;

import java.util.List;

public class MultiPlayerGameAdapter extends RecyclerView.Adapter<MultiPlayerGameAdapter.MyViewHolder> {

    /**
     * The list is stored by reference, so the caller's list is the one read on every bind and
     * count.
     */
    private List<MultiPlayerGame> gamesList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView gameName,genre, year,rank, win;
        public ImageView logo;

        public MyViewHolder(View view) {
            super(view);
            // Only the name, rank, win and logo views are looked up. genre and year stay null.
            gameName = (TextView) view.findViewById(R.id.gameName);
            rank = (TextView) view.findViewById(R.id.rank);
            win = (TextView) view.findViewById(R.id.win);
            logo = (ImageView) view.findViewById(R.id.logo);
        }
    }


    public MultiPlayerGameAdapter(List<MultiPlayerGame> gamesList) {
        this.gamesList = gamesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multi_player_menu_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MultiPlayerGame game = gamesList.get(position);
        holder.gameName.setText(game.getGameName());
        holder.logo.setImageResource(game.getLogo());
        // A missing rank or win is shown as zero. For example, a game with win null displays "Win
        // : 0".
        String rank=game.getRank()==null?"0":game.getRank();
        String win=game.getWin()==null?"0":game.getWin();
        holder.rank.setText("Rank : " + rank);
        holder.win.setText("Win : " + win);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at the moment the RecyclerView asks.
        return gamesList.size();
    }
}
