/*
 * Checks that a first start selects the built-in playlist whose header has the highest id and
 * shows its single item's name in the list.
 */
package twitch.angelandroidapps.ommm2;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheRowsOfTheSelectedBuiltInPlaylist() {
        MainActivity activity = Host.launch().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // Highest id first: "1min workout" (1301) is selected, with its one item.
        assertEquals(1, list.getAdapter().getItemCount());
        // A spec of 0 is unspecified mode with size 0, so the list measures to its content before
        // the 480 by 800 layout creates the row views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("60 seconds", name.getText().toString());
    }
}
