/*
 * Static helpers that read or write one key in the app's default SharedPreferences, using a fresh
 * editor and a synchronous commit for each write. The write methods differ only in name:
 * writeIntPref and writeIntValue store ints, and all seven boolean writers call putBoolean. The
 * readers fall back to false, to 0, or to a color resource when a key is absent.
 */
package app.listener;

import androidx.preference.PreferenceManager;
import android.content.Context;
import android.content.SharedPreferences;

import big.joker.navigationbar.R;

public class PreferenceUtils {

    /**
     * Each helper commits on its own, so writing several keys through them makes separate,
     * non-atomic writes.
     */
    public static void writeIntPref(String key, int val, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(key, val);
        // commit runs on the caller's thread, which is the UI thread for the click and switch
        // listeners here, and its result is discarded.
        editor.commit();
    }

    public static void writeBooleanPref(String key, boolean val, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    /**
     * Behaves the same as writeIntPref; the battery position listeners call this one and the text
     * position listeners call the other.
     */
    public static void writeIntValue(String key, int val, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(key, val);
        editor.commit();
    }

    public static void writeFlag(String key, boolean val, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    /**
     * Same putBoolean and commit as the other boolean writers, and used by the GIF and background
     * switch listeners.
     */
    public static void writeSwitch(String key, boolean val, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    public static void writeEnabled(String key, boolean val, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    public static void writeToggle(String key, boolean val, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    public static void writeOption(String key, boolean val, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    public static void writeChoice(String key, boolean val, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    /**
     * A missing key and a key stored as false both read as false. If the key holds a non-boolean,
     * getBoolean throws ClassCastException.
     */
    public static boolean readFlag(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key,false);
    }

    /**
     * Identical to readFlag, with the same false default.
     */
    public static boolean readEnabledFlag(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key,false);
    }

    public static boolean readActiveFlag(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key,false);
    }

    /**
     * Returns 0 when the key is absent. For the two position keys, 0 is the value the
     * left-position listeners write.
     */
    public static int readIntPref(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key,0);
    }

    public static int readColorOrGreen(String key, Context context) {
        // The fallback color is looked up from resources on every call, even when the key exists,
        // because Java evaluates the argument before getInt runs.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key,context.getResources().getColor(R.color.material_green));
    }

    public static int readColorOrBlack(String key, Context context) {
        // Works like readColorOrGreen but falls back to R.color.black. Any stored int, including
        // 0, is returned unchanged.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key,context.getResources().getColor(R.color.black));
    }

}
