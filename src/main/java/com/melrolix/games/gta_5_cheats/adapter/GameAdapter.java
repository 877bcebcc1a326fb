/*
 * Lists game names from the given array resource. A tap stores the chosen game in CheatPreference
 * and opens CheatCodeActivity, which builds its resource names from that game and the stored
 * console.
 */
package com.melrolix.games.gta_5_cheats.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrolix.games.gta_5_cheats.activity.CheatCodeActivity;
import com.melrolix.games.gta_5_cheats.prefs.CheatPreference;
import com.trends24.games.gta_5_cheats.R;

public class GameAdapter extends RecyclerView.Adapter {


    private Activity activity;
    private String[] games;

    public GameAdapter(Activity activity, Integer resourceId) {
        this.activity = activity;
        // getStringArray throws for id 0, which getIdentifier returns when the array is missing.
        this.games = activity.getResources().getStringArray(resourceId);
    }

    @Override
    public int getItemCount() {
        return games.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GameViewHolder h = (GameViewHolder) holder;
        h.name.setText(games[position]);


        // Only the name TextView is clickable, not the whole row; the listener captures this
        // bind's position and is replaced on rebind.
        h.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game is stored with its spaces; CheatCodeActivity removes them when building
                // the effects and codes array names.
                CheatPreference.getInstance(activity).setGame(games[position]);

                Intent i = new Intent(activity, CheatCodeActivity.class);
                activity.startActivity(i);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_game_item, parent, false);

        return new GameViewHolder(v);
    }


    /**
     * Row holder reused across binds; it caches the single name view.
     */
    public static class GameViewHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public GameViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.tv_game_selection);

        }
    }

}
