/*
 * Checks the rules behind the jobs one at a time: which networks count as online, how the banner
 * and interstitial react, and the fallbacks for a missing colour or store. It also covers each
 * answer to the rating prompt and whether every list entry has the resources its name points to.
 * Resource names are built from list labels with spaces removed.
 */
package com.melrolix.games.gta_5_cheats;

import static com.melrolix.games.gta_5_cheats.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.melrolix.games.gta_5_cheats.activity.BaseActivity;
import com.melrolix.games.gta_5_cheats.activity.CheatCodeActivity;
import com.trends24.games.gta_5_cheats.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void onlyWifiAndMobileCountAsOnline() {
        // Wi-Fi and mobile pass; Ethernet and no network both fail.
        network(ConnectivityManager.TYPE_WIFI);
        assertTrue(BaseActivity.isOnline(app()));
        network(ConnectivityManager.TYPE_MOBILE);
        assertTrue(BaseActivity.isOnline(app()));
        network(ConnectivityManager.TYPE_ETHERNET);
        assertFalse(BaseActivity.isOnline(app()));
        network(-1);
        assertFalse(BaseActivity.isOnline(app()));
    }

    @Test
    public void bannerHidesWhenLoadingFailsAndUpClosesTheInterstitialFirst() {
        Chartboost.onBackPressed(); // closes an interstitial that an earlier test left on screen
        prefs().setAdCounter(0);
        network(-1);
        // With no network the banner's load fails. Since launch drains the looper, the failure has
        // already hidden the banner.
        assertEquals(View.GONE, launch().findViewById(R.id.adView).getVisibility());

        network(ConnectivityManager.TYPE_WIFI);
        // Counter 3 reaches 5 at the game list, so the interstitial is up. The first up press
        // closes it and the second finishes the screen.
        prefs().setAdCounter(3);
        Activity games = tap(launch(), R.id.rv_console_selection, 3);
        shadowOf(games).clickMenuItem(android.R.id.home);
        assertFalse(games.isFinishing());
        shadowOf(games).clickMenuItem(android.R.id.home);
        assertTrue(games.isFinishing());
    }

    @Test
    public void consoleWithoutColoursStillOpensUncoloured() throws Exception {
        // The console list's bar colour serves as the uncoloured default, and "No Colours" names
        // no colour resource.
        int plain = barColor(launch());
        prefs().setConsole("No Colours");
        network(-1);
        Activity cheats = start(new Intent(app(), CheatCodeActivity.class));
        assertEquals(plain, barColor(cheats));
    }

    @Test
    public void rateUsWithoutAStoreShowsAToast() {
        // With checked activities, starting an intent that nothing resolves throws, and the app
        // answers with the toast.
        shadowOf(app()).checkActivities(true);
        shadowOf(launch()).clickMenuItem(R.id.rate_us);
        assertEquals("Could not launch Play Store!", ShadowToast.getTextOfLatestToast());
    }

    /** Launches the app three times, a day apart from the first, and answers the rating prompt. */
    private static AlertDialog promptAfterMinimums() {
        launch();
        launch();
        dayPasses();
        AlertDialog dialog = ratingDialog(launch());
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void oneToThreeStarsEndsPrompting() {
        // The negative answer ends prompting, so another full set of minimums still shows nothing.
        promptAfterMinimums().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        launch();
        launch();
        dayPasses();
        assertNull(ratingDialog(launch()));
    }

    @Test
    public void laterAndCancelWaitForTheNextMinimums() {
        // After Later, three launches on the same day stay below the next minimums. Once a day is
        // added, the fourth launch prompts.
        promptAfterMinimums().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        launch();
        launch();
        assertNull("a later answer starts counting again", ratingDialog(launch()));
        dayPasses();
        AlertDialog dialog = ratingDialog(launch());
        // Cancelling takes the same path as Later and clears the count again.
        dialog.cancel();
        idle();
        // The cancel removed first_launch, so dayPasses reads 0 and stores a day before the epoch.
        // The next launch keeps that value, so only the launch count holds the prompt back until
        // the third launch.
        dayPasses();
        assertNull(ratingDialog(launch()));
        launch();
        assertNotNull(ratingDialog(launch()));
    }

    @Test
    public void everyListEntryHasItsArraysAndColours() {
        Resources res = app().getResources();
        String[] providers = res.getStringArray(R.array.providers);
        for (int i = 0; i < providers.length; i++) {
            String provider = providers[i].replace(" ", "");
            // The first two providers have a sub-console array of their own name; every other
            // provider is its own single console.
            String[] consoles = i < 2 ? res.getStringArray(id(res, provider, "array")) : new String[]{provider};
            id(res, provider, "color");
            for (String console : consoles) {
                console = console.replace(" ", "");
                id(res, console, "color");
                id(res, console + "2", "color");
                for (String game : res.getStringArray(id(res, console, "array"))) {
                    String pair = console + "_" + game.replace(" ", "");
                    // Each game's effects array has one more entry than its codes array, the extra
                    // being the subtitle. For example, PC with San Andreas needs
                    // PC_SanAndreas_codes and PC_SanAndreas_effects.
                    assertEquals(pair, res.getStringArray(id(res, pair + "_codes", "array")).length + 1,
                            res.getStringArray(id(res, pair + "_effects", "array")).length);
                }
            }
        }
    }

    private static int id(Resources res, String name, String type) {
        // getIdentifier answers 0 for a missing resource, and the failure message names its type
        // and name.
        int id = res.getIdentifier(name, type, app().getPackageName());
        assertNotEquals(type + " " + name, 0, id);
        return id;
    }
}
