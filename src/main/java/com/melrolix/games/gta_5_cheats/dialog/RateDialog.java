/*
 * Stores a launch count and the time of the first counted launch in private preferences, and
 * show() raises a ConfirmDialog once both pass the active thresholds. The setters must run before
 * show(), which copies the fields into the dialog as it builds it. The dialog reports the answer
 * through the ButtonListener methods. These write the done and later flags, or clear the count,
 * that the next show() reads.
 */
package com.melrolix.games.gta_5_cheats.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

/**
 * Counts launches in the "rate_me_maybe" file and asks for a rating through a ConfirmDialog once
 * both minimums are met. Positive and negative answers end the prompting; neutral and cancel start
 * counting again toward the next minimums.
 */
public class RateDialog implements ConfirmDialog.ButtonListener {
    /**
     * This is 86,400,000 ms. show() multiplies the day threshold by it as a long, so large day
     * counts do not overflow int.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final FragmentActivity activity;
    private final SharedPreferences preferences;
    /**
     * Until setTriggerCounts runs, all four thresholds are 0, so the very first show() prompts.
     */
    private int launchesUntilFirstPrompt;
    private int daysUntilFirstPrompt;
    private int launchesUntilNextPrompt;
    private int daysUntilNextPrompt;
    private boolean cancelable = true;
    private int iconRes;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;

    public RateDialog(FragmentActivity activity) {
        this.activity = activity;
        this.preferences = activity.getSharedPreferences("rate_me_maybe", Context.MODE_PRIVATE);
    }

    public void setTriggerCounts(int launchesUntilFirstPrompt, int daysUntilFirstPrompt, int launchesUntilNextPrompt, int daysUntilNextPrompt) {
        this.launchesUntilFirstPrompt = launchesUntilFirstPrompt;
        this.daysUntilFirstPrompt = daysUntilFirstPrompt;
        this.launchesUntilNextPrompt = launchesUntilNextPrompt;
        this.daysUntilNextPrompt = daysUntilNextPrompt;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    /**
     * Counts this launch, then shows the prompt if prompting has not ended and both minimums are
     * met. The first minimums apply until the prompt was answered "later" once.
     */
    public void show() {
        long now = System.currentTimeMillis();
        int launches = preferences.getInt("launches", 0) + 1;
        // With no stored value, this launch becomes the first one, so elapsed time is 0 and any
        // day threshold above 0 fails on this call.
        long firstLaunch = preferences.getLong("first_launch", now);
        // Counting is committed before the checks, so launches keep growing even after done is
        // set.
        preferences.edit().putInt("launches", launches).putLong("first_launch", firstLaunch).commit();

        boolean later = preferences.getBoolean("later", false);
        int launchesNeeded = later ? launchesUntilNextPrompt : launchesUntilFirstPrompt;
        int daysNeeded = later ? daysUntilNextPrompt : daysUntilFirstPrompt;
        // Example with 3 launches and 1 day needed: the third launch, 25 hours after the first,
        // gives 3 >= 3 and 90,000,000 >= 86,400,000 ms, so the dialog shows.
        if (!preferences.getBoolean("done", false) && launches >= launchesNeeded && now - firstLaunch >= daysNeeded * DAY_MILLIS) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.configure(iconRes, title, message, positiveText, "Later", negativeText, this);
            dialog.setCancelable(cancelable);
            // The tag lets Screens.ratingDialog find this fragment.
            dialog.show(activity.getSupportFragmentManager(), "rate_dialog");
        }
    }

    @Override
    public void onCancelled() {
        // Dropping both keys makes the next show() count from 1 with a new first launch. later is
        // never cleared in this class, so the next thresholds apply from then on.
        preferences.edit().remove("launches").remove("first_launch").putBoolean("later", true).commit();
    }

    @Override
    public void onNegativeClicked() {
        // done is never reset in this class, so every later show() skips the prompt.
        preferences.edit().putBoolean("done", true).commit();
    }

    @Override
    public void onNeutralClicked() {
        onCancelled();
    }

    @Override
    public void onPositiveClicked() {
        preferences.edit().putBoolean("done", true).commit();
        // Opens this package's store listing through the market scheme, after done is already
        // committed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
