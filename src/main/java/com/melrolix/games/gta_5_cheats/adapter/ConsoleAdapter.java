/*
 * Shows the console providers as clickable cards, each with a name from the providers array and
 * the icon at the same index. A click stores the provider as the console in CheatPreference. It
 * then opens sub-console or game selection, depending on the card's position.
 */
package com.melrolix.games.gta_5_cheats.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrolix.games.gta_5_cheats.activity.GameSelectionActivity;
import com.melrolix.games.gta_5_cheats.activity.SubConsoleSelectionActivity;
import com.melrolix.games.gta_5_cheats.prefs.CheatPreference;
import com.trends24.games.gta_5_cheats.R;

public class ConsoleAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private String[] providers;
    private int[] icons;

    public ConsoleAdapter(Activity activity) {
        this.activity = activity;

        this.providers = activity.getResources().getStringArray(R.array.providers);
        // Icons are matched to providers by index, so the providers array must have no more than
        // these six entries, or binding throws.
        this.icons = new int[]{R.mipmap.ic_playstation, R.mipmap.ic_xbox, R.mipmap.ic_pc, R.mipmap.ic_nintendo, R.mipmap.ic_gameboy, R.mipmap.ic_mobile};
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_console_item, parent, false);
        return new ConsoleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ConsoleViewHolder h = (ConsoleViewHolder) holder;
        h.name.setText(providers[position]);
        h.icon.setImageResource(icons[position]);

        // The listener is set again on every bind and captures that bind's position, so a recycled
        // card opens its current provider.
        h.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is stored with its spaces; the next screens remove them when building
                // array and color names.
                CheatPreference.getInstance(activity).setConsole(providers[position]);

                // the first two providers have sub consoles
                if (position < 2) {
                    // Positions 0 and 1 go to SubConsoleSelectionActivity, where the stored
                    // console is later replaced by the chosen sub-console; positions 2 and up go
                    // straight to games.
                    Intent i = new Intent(activity, SubConsoleSelectionActivity.class);
                    activity.startActivity(i);
                } else {
                    Intent i = new Intent(activity, GameSelectionActivity.class);
                    activity.startActivity(i);
                }


            }
        });
    }


    @Override
    public int getItemCount() {
        return providers.length;
    }


    /**
     * Caches card, name and icon; the click listener sits on the card, so the whole card responds.
     */
    public static class ConsoleViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public CardView card;


        public ConsoleViewHolder(View v) {
            super(v);
            card = v.findViewById(R.id.cv_container);
            name = v.findViewById(R.id.tv_console);
            icon = v.findViewById(R.id.img_console);
        }
    }
}
