/*
 * Lists the games for the stored console, read from a string array named after the console with
 * spaces removed, and colors the action bar to match. Tapping a game in GameAdapter stores it and
 * opens CheatCodeActivity.
 */
package com.melrolix.games.gta_5_cheats.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.melrolix.games.gta_5_cheats.adapter.GameAdapter;
import com.melrolix.games.gta_5_cheats.prefs.CheatPreference;
import com.trends24.games.gta_5_cheats.R;

public class GameSelectionActivity extends BaseActivity {


    private RecyclerView recyclerView;


    /**
     * For a stored console "A B" this looks up array "AB"; a missing array gives id 0 and the
     * adapter's getStringArray throws.
     */
    private Integer getGamesArrayId() {
        String provider = CheatPreference.getInstance(this).getConsole().replace(" ", "");
        return getResources().getIdentifier(provider, "array", getPackageName());

    }


    private void findViews() {
        recyclerView = findViewById(R.id.rv_game_selection);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_selection);

        findViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GameAdapter(this, getGamesArrayId()));
        getSupportActionBar().setTitle(CheatPreference.getInstance(this).getConsole());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called after the title is set, so the action bar already exists and shows the console
        // name when it is tinted.
        applyActionBarColor();

        showAds(this);

    }
}
