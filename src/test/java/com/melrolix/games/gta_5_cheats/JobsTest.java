/*
 * Walks through the app as a user would, one test per numbered job. The Screens helpers launch
 * screens, tap list rows and read the preferences the app writes. Preference state builds up
 * inside a test, so the order of launches, taps and dayPasses calls within a method decides what
 * the app sees. Some tests set the network or the ad counter first because screens read them as
 * they open.
 */
package com.melrolix.games.gta_5_cheats;

import static com.melrolix.games.gta_5_cheats.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrolix.games.gta_5_cheats.activity.CheatCodeActivity;
import com.melrolix.games.gta_5_cheats.activity.GameSelectionActivity;
import com.melrolix.games.gta_5_cheats.activity.SubConsoleSelectionActivity;
import com.trends24.games.gta_5_cheats.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** One test a job of ../shared/JOBS.md, numbered as there. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Reads the text of the TextView with the given id inside a row or screen.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks the support action bar's title and that DISPLAY_HOME_AS_UP is among its display
     * flags, which is what shows the up arrow.
     */
    private static void assertTitledWithUpArrow(Activity screen, String title) {
        ActionBar bar = ((AppCompatActivity) screen).getSupportActionBar();
        assertEquals(title, bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void job1_startListsTheConsolesWithTheirIcons() {
        Activity screen = launch();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_console_selection);
        String[] providers = screen.getResources().getStringArray(R.array.providers);
        int[] icons = {R.mipmap.ic_playstation, R.mipmap.ic_xbox, R.mipmap.ic_pc, R.mipmap.ic_nintendo, R.mipmap.ic_gameboy, R.mipmap.ic_mobile};
        // The list holds six consoles. The loop below compares the cards at positions 0 to 4 with
        // the providers array and the icon list in the same order, using the resource each
        // drawable was loaded from.
        assertEquals(6, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            View card = row(screen, R.id.rv_console_selection, i);
            assertEquals(providers[i], text(card, R.id.tv_console));
            ImageView icon = (ImageView) card.findViewById(R.id.img_console);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void job2_choosingAConsoleStoresItAndOpensItsNextList() {
        // Each tap starts from a fresh launch. Row 1 leads to a sub-console list and row 4
        // straight to the game list; either way the stored console is the provider's label.
        assertTrue(tap(launch(), R.id.rv_console_selection, 1) instanceof SubConsoleSelectionActivity);
        assertEquals("Xbox", prefs().getConsole());
        assertTrue(tap(launch(), R.id.rv_console_selection, 4) instanceof GameSelectionActivity);
        assertEquals("Game Boy", prefs().getConsole());
    }

    @Test
    public void job3_choosingASubConsoleStoresItWithoutSpaces() throws Exception {
        Activity subConsoles = tap(launch(), R.id.rv_console_selection, 1);
        assertTitledWithUpArrow(subConsoles, "Xbox");
        assertEquals(subConsoles.getColor(R.color.Xbox), barColor(subConsoles));
        assertEquals("Xbox 360", text(row(subConsoles, R.id.rv_game_selection, 1), R.id.tv_game_selection));
        Activity games = tap(subConsoles, R.id.rv_game_selection, 1);
        // The row read "Xbox 360", but the stored console has the space removed.
        assertEquals("Xbox360", prefs().getConsole());
        assertTrue(games instanceof GameSelectionActivity);
    }

    @Test
    public void job4_choosingAGameStoresItAndOpensItsCheats() throws Exception {
        // Row 2 skips the sub-console step and opens the game list directly, titled and coloured
        // for that provider.
        Activity games = tap(launch(), R.id.rv_console_selection, 2);
        assertTitledWithUpArrow(games, "PC");
        assertEquals(games.getColor(R.color.PC), barColor(games));
        assertEquals("San Andreas", text(row(games, R.id.rv_game_selection, 1), R.id.tv_game_selection));
        assertTrue(tap(games, R.id.rv_game_selection, 1) instanceof CheatCodeActivity);
        assertEquals("San Andreas", prefs().getGame());
    }

    @Test
    public void job5_cheatScreenShowsEachEffectBesideItsCode() {
        // Online, the cheat screen fills its list; offline, checked below, it shows a toast and
        // sets no adapter.
        network(ConnectivityManager.TYPE_WIFI);
        Activity cheats = tap(tap(launch(), R.id.rv_console_selection, 2), R.id.rv_game_selection, 1);
        String[] effects = cheats.getResources().getStringArray(R.array.PC_SanAndreas_effects);
        String[] codes = cheats.getResources().getStringArray(R.array.PC_SanAndreas_codes);
        assertTitledWithUpArrow(cheats, "San Andreas");
        // effects[0] is the subtitle, so each row pairs codes[i] with effects[i + 1]. Row 0 shows
        // effects[1] beside codes[0].
        assertEquals(effects[0], ((TextView) cheats.findViewById(R.id.tv_game_subtitle)).getText().toString());
        assertEquals(codes.length, ((RecyclerView) cheats.findViewById(R.id.rv_cheat_code)).getAdapter().getItemCount());
        View first = row(cheats, R.id.rv_cheat_code, 0);
        assertEquals(effects[1], text(first, R.id.tv_cheat_code_title));
        assertEquals(codes[0], text(first, R.id.tv_cheat_code));

        network(-1);
        cheats = start(cheats.getIntent());
        assertEquals("Internet access required", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) cheats.findViewById(R.id.rv_cheat_code)).getAdapter());
    }

    @Test
    public void job6_barsTakeTheStoredConsolesColours() throws Exception {
        Activity games = tap(tap(launch(), R.id.rv_console_selection, 0), R.id.rv_game_selection, 0);
        // The stored console's colours R.color.PS4 and R.color.PS42 paint the action bar and the
        // status bar.
        assertEquals(games.getColor(R.color.PS4), barColor(games));
        assertEquals(games.getColor(R.color.PS42), games.getWindow().getStatusBarColor());
    }

    @Test
    public void job7_everyScreenCountsAndTheFifthShowsAnInterstitial() {
        // From 0, opening the console list makes the counter 1, and the banner is visible.
        prefs().setAdCounter(0);
        Activity consoles = launch();
        assertEquals(1, (int) prefs().getAdCounter());
        assertEquals(View.VISIBLE, consoles.findViewById(R.id.adView).getVisibility());

        // Counter 3: the launch makes it 4 and the game list makes it 5, which shows the
        // interstitial and resets the count to 0.
        prefs().setAdCounter(3);
        Activity games = tap(launch(), R.id.rv_console_selection, 2);
        assertEquals(0, (int) prefs().getAdCounter());
        // The first back press closes the interstitial instead of the screen; only the second
        // finishes it.
        games.onBackPressed();
        assertFalse("back closes the interstitial first", games.isFinishing());
        games.onBackPressed();
        assertTrue(games.isFinishing());
    }

    @Test
    public void job8_rateUsOpensTheStoreListing() {
        Activity consoles = launch();
        shadowOf(consoles).clickMenuItem(R.id.rate_us);
        assertEquals(Uri.parse("market://details?id=" + consoles.getPackageName()), shadowOf(consoles).getNextStartedActivity().getData());
    }

    @Test
    public void job9_ratingPromptWaitsForTheMinimumsAndFourStarsOpensTheStore() {
        // Three launches on the same day give no prompt. After the first launch is moved a day
        // back, the fourth launch shows it.
        launch();
        launch();
        assertNull(ratingDialog(launch()));
        dayPasses();
        Activity consoles = launch();
        ratingDialog(consoles).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the click's handler run before the started activity is read.
        idle();
        assertEquals(Uri.parse("market://details?id=" + consoles.getPackageName()), shadowOf(consoles).getNextStartedActivity().getData());

        // After the positive answer prompting has ended, so more launches and another day still
        // give no dialog.
        launch();
        launch();
        dayPasses();
        assertNull(ratingDialog(launch()));
    }
}
