/*
 * Entry screen listing the console providers, with the home menu, ads and a rating prompt. Picking
 * a provider in ConsoleAdapter stores it and opens the next screen. An exception from building or
 * showing the rating dialog is swallowed so the screen still loads.
 */
package com.melrolix.games.gta_5_cheats.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.melrolix.games.gta_5_cheats.adapter.ConsoleAdapter;
import com.melrolix.games.gta_5_cheats.dialog.RateDialog;
import com.trends24.games.gta_5_cheats.R;

public class ConsoleSelectionActivity extends BaseActivity {


    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_console_selection);

        recyclerView = findViewById(R.id.rv_console_selection);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ConsoleAdapter(this));

        // Ads are shown here without a connectivity check; a banner that fails to load hides
        // itself.
        showAds(this);


        try {
            showRatingDialog();
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }


    private void showRatingDialog() {
        RateDialog rta = new RateDialog(this);
        rta.setTriggerCounts(3, 1, 3, 1);

        getSharedPreferences("rate_me_maybe", MODE_PRIVATE);
        // With setCancelable(false), a standard Dialog is not dismissed by the back key or by an
        // outside touch.
        rta.setCancelable(false);
        rta.setMessage(getString(R.string.rta_dialog_message));
        rta.setTitle(getString(R.string.app_name));
        rta.setIcon(R.mipmap.ic_launcher);
        // The labels split answers by star range: the positive button is for four to five stars,
        // the negative one for one to three.
        rta.setPositiveText("4-5 Stars");
        rta.setNegativeText("1-3 Stars");
        rta.show();
    }

}
