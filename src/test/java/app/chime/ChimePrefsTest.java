/*
 * Checks the values ChimePrefs returns before anything has been saved. The last chime has an empty
 * name and URI, and the last playlist id is -1.
 */
package app.chime;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChimePrefsTest {

    @Test
    public void unsavedValuesLoadAsEmptyChimeAndNoPlaylist() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", ChimePrefs.INSTANCE.loadLastChime(context).getName());
        assertEquals("", ChimePrefs.INSTANCE.loadLastChime(context).getUri());
        // The test name reads -1 as "no playlist".
        assertEquals(-1L, ChimePrefs.INSTANCE.getLastOmmmId(context));
    }
}
