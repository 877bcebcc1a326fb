/*
 * Static helpers that the test classes share, all acting on the one Robolectric application.
 * launch and start build an activity to the resumed state and drain the main looper. tap clicks a
 * row and starts whatever intent the click queued. network, dayPasses and the preference helpers
 * set the state that the app reads when a screen opens.
 */
package com.melrolix.games.gta_5_cheats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrolix.games.gta_5_cheats.dialog.ConfirmDialog;
import com.melrolix.games.gta_5_cheats.prefs.CheatPreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

/**
 * Drives the app as a person would: launches it, taps rows and opens the screens that they start.
 */
final class Screens {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static CheatPreference prefs() {
        return CheatPreference.getInstance(app());
    }

    static Activity launch() {
        // Each call builds a new launcher activity; screens built earlier are left as they are.
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    static Activity start(Intent intent) {
        try {
            // Only intents with an explicit component can be started this way; a missing class
            // fails the test as an AssertionError.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Drains tasks the screen posted while opening, such as ad load results and the rating
            // dialog's fragment transaction.
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row at position of the screen's list and opens the screen that the tap starts. */
    static Activity tap(Activity screen, int listId, int position) {
        row(screen, listId, position).performClick();
        // The click must start its activity synchronously; getNextStartedActivity takes that
        // intent off the queue of started intents.
        return start(shadowOf(screen).getNextStartedActivity());
    }

    static View row(Activity screen, int listId, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        // The row must already be laid out, since findViewHolderForAdapterPosition answers null
        // for rows that are not.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the active network: a ConnectivityManager type, or -1 for none. */
    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A non-negative type becomes a connected network of that type with subtype 0; -1 leaves
        // no active network.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    static int barColor(Activity screen) throws Exception {
        View bar = screen.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
        // The colour is read from the action bar container's private mBackground field, which must
        // hold a ColorDrawable.
        Field background = bar.getClass().getDeclaredField("mBackground");
        background.setAccessible(true);
        return ((ColorDrawable) background.get(bar)).getColor();
    }

    /** Moves the first counted launch a day back, since app code reads the real clock. */
    static void dayPasses() {
        SharedPreferences rating = app().getSharedPreferences("rate_me_maybe", Context.MODE_PRIVATE);
        // Subtracts 86,400,000 ms on each call, so calls add up; with no stored value it writes
        // -86,400,000.
        rating.edit().putLong("first_launch", rating.getLong("first_launch", 0) - 24L * 60 * 60 * 1000).commit();
    }

    static AlertDialog ratingDialog(Activity screen) {
        ConfirmDialog dialog = (ConfirmDialog) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("rate_dialog");
        // Null when no fragment has the "rate_dialog" tag that RateDialog uses.
        return dialog == null ? null : (AlertDialog) dialog.getDialog();
    }
}
