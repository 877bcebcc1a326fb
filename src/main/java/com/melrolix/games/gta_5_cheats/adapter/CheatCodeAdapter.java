/*
 * Binds paired effect titles and cheat codes to list rows. The titles array holds one extra
 * leading entry, which is written to the activity's subtitle view, so row n shows titles[n+1] next
 * to codes[n].
 */
package com.melrolix.games.gta_5_cheats.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrolix.games.gta_5_cheats.activity.CheatCodeActivity;
import com.trends24.games.gta_5_cheats.R;

public class CheatCodeAdapter extends RecyclerView.Adapter {


    private CheatCodeActivity activity;

    private String[] titles;
    private String[] codes;

    /**
     * Needs tv_game_subtitle in the activity's current layout and a non-empty titles array; an
     * empty one throws on titles[0].
     */
    public CheatCodeAdapter(CheatCodeActivity activity, Integer titlesArrayId, Integer codesArrayId) {
        this.activity = activity;
        this.titles = activity.getResources().getStringArray(titlesArrayId);
        this.codes = activity.getResources().getStringArray(codesArrayId);
        TextView subTitle = activity.findViewById(R.id.tv_game_subtitle);
        subTitle.setText(titles[0]);
    }

    @Override
    public int getItemCount() {
        // Row count follows codes, so titles needs at least one more element; e.g. 10 codes need
        // 11 titles, or binding the last row reads past the array.
        return codes.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheatCodeViewHolder h = (CheatCodeViewHolder) holder;
        // the first title is the subtitle, so titles are shifted by one
        h.title.setText(titles[position + 1]);
        h.code.setText(codes[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cheat_code_item, parent, false);
        return new CheatCodeViewHolder(v);
    }


    /**
     * Caches the title and code views of one inflated row so binding does not repeat the lookups.
     */
    private static class CheatCodeViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView code;

        public CheatCodeViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tv_cheat_code_title);
            code = v.findViewById(R.id.tv_cheat_code);

        }
    }


}
