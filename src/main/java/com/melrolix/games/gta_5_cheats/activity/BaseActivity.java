/*
 * Shared base for the app's screens. It checks connectivity, tints the action bar and status bar
 * from color resources named after the console stored in CheatPreference, and shows either a
 * banner or a Chartboost interstitial based on a stored counter. It also forwards lifecycle and
 * back-press events to Chartboost. Subclasses call applyActionBarColor and showAds from onCreate
 * after setContentView, because both use the action bar or views of the current layout. The
 * options menu handles a Play Store rating link and the up button.
 */
package com.melrolix.games.gta_5_cheats.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melrolix.games.gta_5_cheats.prefs.CheatPreference;
import com.trends24.games.gta_5_cheats.R;

public class BaseActivity extends AppCompatActivity {


    /**
     * Returns true only when an active network exists and is Wi-Fi or mobile; a missing
     * ConnectivityManager, no active network, or any other network type gives false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && (netInfo.getType() == ConnectivityManager.TYPE_WIFI || netInfo.getType() == ConnectivityManager.TYPE_MOBILE);
        }
    }


    protected void applyActionBarColor() {
        try {
            // the console name selects its color resources
            Integer res_color = getResources()
                    .getIdentifier(CheatPreference.getInstance(BaseActivity.this).getConsole().replace(" ", ""), "color", getPackageName());
            // The darker status bar shade uses the same name with 2 appended; e.g. a console
            // stored as "A B" looks up colors "AB" and "AB2".
            Integer res_color_dark = getResources()
                    .getIdentifier(CheatPreference.getInstance(BaseActivity.this).getConsole().replace(" ", "") + "2", "color", getPackageName());
            // Context.getColor exists from API 23; older versions fall back to Resources.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(res_color)));

            } else {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(res_color)));
            }

            // Status bar coloring is only available from Lollipop, so earlier versions keep the
            // default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(res_color_dark));
            }


        } catch (Exception e) {
            // getIdentifier returns 0 when no resource matches, and getColor then throws; that
            // failure, or a missing action bar, lands here and leaves the colors unchanged.
            Log.e("COLOR", "Actionbar color not found.");
        }
    }


    public void showAds(Context context) {
        // The counter is read and written through CheatPreference, so it is shared by every screen
        // that calls showAds rather than kept per activity.
        Integer adCounter = CheatPreference.getInstance(context).getAdCounter();
        adCounter++;
        CheatPreference.getInstance(context).setAdCounter(adCounter);
        Log.e("ADS_COUNT", adCounter + "");
        // every fifth call shows an interstitial instead of the banner
        if (adCounter % 5 == 0) {
            // Resetting keeps the counter small; e.g. the fifth call stores 5, shows the
            // interstitial and stores 0, so the next call stores 1 and loads a banner.
            CheatPreference.getInstance(context).setAdCounter(0);
            Chartboost.showInterstitial("Default");
        } else {
            // The calling layout must contain an adView view; otherwise findViewById returns null
            // and loadAd throws.
            final AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner hides itself when loading fails and becomes visible once an ad loads, so
            // no empty ad space is left.
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }


    //CHART_BOOST


    @Override
    public void onBackPressed() {
        // If an interstitial is on screen, close it.
        if (Chartboost.onBackPressed())
            return;
        else
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
    }

    /**
     * Returns true for the rate and up items so dispatch stops there, and false for others so
     * other handlers can take them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.rate_us:
                try {
                    // The market scheme opens the store page for this app's own package; if no app
                    // handles it, a toast is shown instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Could not launch Play Store!", Toast.LENGTH_SHORT).show();
                }
                break;
            case android.R.id.home:
                // Up navigation reuses onBackPressed, so an open interstitial is closed before the
                // screen is left.
                onBackPressed();
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Each lifecycle callback calls the framework first, then Chartboost with this activity, so
     * the SDK follows the activity's state.
     */
    @Override
    public void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }
}
