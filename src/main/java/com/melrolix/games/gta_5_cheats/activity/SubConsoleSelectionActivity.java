/*
 * Lists the sub-consoles of a provider, reusing the game selection layout and the array named
 * after the stored console. Picking one through SubGameAdapter replaces the stored console with
 * the sub-console name and opens GameSelectionActivity.
 */
package com.melrolix.games.gta_5_cheats.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.melrolix.games.gta_5_cheats.adapter.SubGameAdapter;
import com.melrolix.games.gta_5_cheats.prefs.CheatPreference;
import com.trends24.games.gta_5_cheats.R;

public class SubConsoleSelectionActivity extends BaseActivity {


    private RecyclerView recyclerView;


    /**
     * Same console-named lookup as GameSelectionActivity, so the array under a provider's name
     * must hold its sub-consoles rather than games.
     */
    private Integer getSubConsolesArrayId() {
        String provider = CheatPreference.getInstance(this).getConsole().replace(" ", "");
        return getResources().getIdentifier(provider, "array", getPackageName());

    }


    private void findViews() {
        // This id comes from activity_game_selection, which this screen shares.
        recyclerView = findViewById(R.id.rv_game_selection);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_selection);

        findViews();

        showAds(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SubGameAdapter(this, getSubConsolesArrayId()));
        getSupportActionBar().setTitle(CheatPreference.getInstance(this).getConsole());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applyActionBarColor();
    }
}
