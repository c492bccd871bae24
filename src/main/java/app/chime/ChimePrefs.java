/*
 * Stores the last chosen chime and the last ommm id in the app's default shared preferences,
 * through one shared instance. Each save opens its own editor and commits with apply, which writes
 * to disk asynchronously. A read made right after a save still sees the new value in memory.
 * Missing values read back as empty strings or -1.
 */
package app.chime;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.chimes.model.ChimeEntity;

public final class ChimePrefs {
    public static final ChimePrefs INSTANCE = new ChimePrefs();

    private ChimePrefs() {
    }

    public final ChimeEntity loadLastChime(Context context) {
        // When no chime has been saved, this yields a chime with an empty name and path instead of
        // null.
        return new ChimeEntity(readLastChimeName(context), readLastChimePath(context));
    }

    public final long getLastOmmmId(Context context) {
        // Returns -1 while the key has never been written.
        return readLong(context, "KEY_LAST_OMMM_ID", -1L);
    }

    public final void saveLastOmmmId(Context context, long ommmId) {
        writeLong(context, "KEY_LAST_OMMM_ID", ommmId);
    }

    public final void saveLastChime(Context context, ChimeEntity chime) {
        // The name and the path go through two separate edits, so the pair is not saved as one
        // atomic change.
        writeLastChimeName(context, chime.getName());
        writeLastChimePath(context, chime.getUri());
    }

    private final SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private final void writeLong(Context context, String name, long l) {
        getEditor(context).putLong(name, l).apply();
    }

    private final void writeString(Context context, String name, String str) {
        getEditor(context).putString(name, str).apply();
    }

    private final void writeLastChimeName(Context context, String name) {
        writeString(context, "KEY_LAST_CHIME_NAME", name);
    }

    private final void writeLastChimePath(Context context, String path) {
        writeString(context, "KEY_LAST_CHIME_PATH", path);
    }

    private final SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    private final String readString(Context context, String name, String defStr) {
        String value = getPrefs(context).getString(name, defStr);
        // Turns a stored null into "" so callers never see null. The default passed in is used
        // only when the key is absent.
        return value == null ? "" : value;
    }

    private final long readLong(Context context, String name, long defLong) {
        return getPrefs(context).getLong(name, defLong);
    }

    private final String readLastChimeName(Context context) {
        return readString(context, "KEY_LAST_CHIME_NAME", "");
    }

    private final String readLastChimePath(Context context) {
        return readString(context, "KEY_LAST_CHIME_PATH", "");
    }
}
