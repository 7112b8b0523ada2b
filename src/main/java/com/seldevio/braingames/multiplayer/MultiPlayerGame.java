/*
 * A plain data holder for one multiplayer game row: name, type, score, win count and rank as
 * strings, plus a logo int that MultiPlayerGameAdapter passes to setImageResource.
 */
package com.seldevio.braingames.multiplayer;

public class MultiPlayerGame {
    public String score;
    public String gameType;
    public String gameName;
    /**
     * win and rank may stay null. The adapter then shows them as "0".
     */
    public String win;
    public String rank;
    /**
     * Holds a drawable resource id, since the adapter sets it as the row's image resource.
     */
    public int logo;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }
}
