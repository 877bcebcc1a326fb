/*
 * Shows the cheat list for the console and game chosen on earlier screens. Both names, with spaces
 * removed, build the array names console_game_effects and console_game_codes, and their ids go to
 * CheatCodeAdapter. Ads and the list are set up only when online; offline, a long toast appears
 * and the list stays empty.
 */
package com.melrolix.games.gta_5_cheats.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.melrolix.games.gta_5_cheats.adapter.CheatCodeAdapter;
import com.melrolix.games.gta_5_cheats.prefs.CheatPreference;
import com.trends24.games.gta_5_cheats.R;

public class CheatCodeActivity extends BaseActivity {


    private RecyclerView recyclerView;


    /**
     * For console "A B" and game "C D" this resolves "AB_CD_effects"; if no such array exists
     * getIdentifier returns 0 and the adapter's getStringArray throws.
     */
    private Integer getEffectsArrayId() {
        String provider = CheatPreference.getInstance(this).getConsole().replace(" ", "");
        String game = CheatPreference.getInstance(this).getGame().replace(" ", "");
        String resourceName = provider + "_" + game + "_effects";

        return getResources().getIdentifier(resourceName, "array", getPackageName());
    }

    /**
     * Same naming with the _codes suffix, so effects and codes arrays must exist as a pair for
     * each console and game.
     */
    private Integer getCodesArrayId() {
        String provider = CheatPreference.getInstance(this).getConsole().replace(" ", "");
        String game = CheatPreference.getInstance(this).getGame().replace(" ", "");
        String resourceName = provider + "_" + game + "_codes";
        return getResources().getIdentifier(resourceName, "array", getPackageName());
    }


    private void findViews() {
        recyclerView = findViewById(R.id.rv_cheat_code);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheat_code);

        findViews();

        getSupportActionBar().setTitle(CheatPreference.getInstance(this).getGame());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs after the action bar setup and setContentView, since it colors this layout's action
        // bar and window.
        applyActionBarColor();


        if (isOnline(this)) {
            showAds(this);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter looks up tv_game_subtitle in this activity in its constructor, so the
            // content view must already be set.
            recyclerView.setAdapter(new CheatCodeAdapter(this, getEffectsArrayId(), getCodesArrayId()));
        } else {
            Toast.makeText(this, getString(R.string.internet_access_required), Toast.LENGTH_LONG).show();
        }
    }
}
