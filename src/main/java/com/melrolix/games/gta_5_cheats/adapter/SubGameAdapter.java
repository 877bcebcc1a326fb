/*
 * Lists the sub-consoles of the stored provider using the game item layout. A tap overwrites the
 * stored console with the chosen sub-console and opens GameSelectionActivity. From then on, later
 * screens look up arrays and colors under the sub-console's name instead of the provider's.
 */
package com.melrolix.games.gta_5_cheats.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrolix.games.gta_5_cheats.activity.GameSelectionActivity;
import com.melrolix.games.gta_5_cheats.prefs.CheatPreference;
import com.trends24.games.gta_5_cheats.R;

public class SubGameAdapter extends RecyclerView.Adapter {


    private Activity activity;
    private String[] subConsoles;

    public SubGameAdapter(Activity activity, Integer resourceId) {
        this.activity = activity;
        // Same contract as GameAdapter: id 0 for a missing array makes getStringArray throw.
        this.subConsoles = activity.getResources().getStringArray(resourceId);
    }

    @Override
    public int getItemCount() {
        return subConsoles.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubGameViewHolder h = (SubGameViewHolder) holder;
        h.name.setText(subConsoles[position]);


        // The listener captures this bind's position, so a recycled row always selects the item it
        // currently shows.
        h.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String subConsole = subConsoles[position];
                // Spaces are removed before storing; e.g. "A B" is saved as "AB", and the later
                // lookups remove spaces again without effect.
                CheatPreference.getInstance(activity).setConsole(subConsole.replace(" ", ""));


                Intent i = new Intent(activity, GameSelectionActivity.class);
                activity.startActivity(i);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_game_item, parent, false);

        return new SubGameViewHolder(v);
    }


    /**
     * Holds the name view of a row from layout_game_item, the same layout GameAdapter inflates.
     */
    public static class SubGameViewHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public SubGameViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.tv_game_selection);

        }
    }

}
