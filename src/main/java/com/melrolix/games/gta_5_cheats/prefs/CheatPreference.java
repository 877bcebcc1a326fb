/*
 * Keeps the chosen console, game and an ad counter in the private GTA_CODES shared preferences,
 * behind one process-wide instance. Setters write through a single editor and commit
 * synchronously, and getters fall back to a default when a key is absent.
 */
package com.melrolix.games.gta_5_cheats.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

public class CheatPreference extends Preference {
    private static CheatPreference instance = null;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private CheatPreference(Context ctx) {
        super(ctx);
        preferences = ctx.getSharedPreferences("GTA_CODES", Context.MODE_PRIVATE);
        // Created once and reused by every setter, and each commit writes only the value just put.
        editor = preferences.edit();
    }

    /**
     * Keeps the application context of the first caller for the process's life, so no activity is held.
     */
    public static CheatPreference getInstance(Context context) {
        if (instance == null) {
            instance = new CheatPreference(context.getApplicationContext());
        }
        return instance;
    }

    public String getConsole() {
        return preferences.getString("CONSOLE", "PS4");
    }

    public void setAdCounter(Integer adCounter) {
        editor.putInt("AD_COUNTER", adCounter).commit();
    }

    public void setConsole(String console) {
        editor.putString("CONSOLE", console).commit();
    }

    public String getGame() {
        return preferences.getString("GAME", "V");
    }

    public void setGame(String game) {
        editor.putString("GAME", game).commit();
    }

    /**
     * Returns 0 until setAdCounter has stored a value.
     */
    public Integer getAdCounter() {
        return preferences.getInt("AD_COUNTER", 0);
    }
}
