/*
 * Checks that HeaderRepository writes playlist headers and items and reads them back intact,
 * including the header count. Every call is asynchronous and reports through a callback.
 * Host.settle therefore waits on counters and references filled by those callbacks before any
 * value is asserted. Two headers are written, but items only for header 42.
 */
package app.headers.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.chime.HeaderRepository;
import app.chimes.model.ChimeEntity;
import app.headers.model.Header;
import app.headers.model.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import twitch.angelandroidapps.ommm2.Host;

@RunWith(RobolectricTestRunner.class)
public class WorkoutDaoTest {

    @Test
    public void headersAndItemsSurviveAWriteReadRoundTripAndAreCounted() {
        HeaderRepository repository = new HeaderRepository(RuntimeEnvironment.getApplication());
        Item item = new Item(42L, 0, "Sit", new ChimeEntity("Gong", "content://gong"), 90, 2, false);
        java.util.concurrent.atomic.AtomicInteger written = new java.util.concurrent.atomic.AtomicInteger();
        // Every completed write bumps the counter. Three writes are issued, so the settle below
        // waits for a count of three before any read starts.
        kotlin.jvm.functions.Function0<kotlin.Unit> done = () -> { written.incrementAndGet(); return kotlin.Unit.INSTANCE; };
        repository.updateHeader(new Header(42L, "Mine", true, 5L), done);
        repository.replaceItems(Arrays.asList(item), done);
        repository.updateHeader(new Header(43L, "Other", false, -1L), done);
        Host.settle(() -> written.get() == 3);

        AtomicReference<ArrayList<Header>> headers = new AtomicReference<>();
        AtomicReference<ArrayList<Item>> items = new AtomicReference<>();
        AtomicReference<Integer> count = new AtomicReference<>();
        repository.getHeaders(list -> { headers.set(list); return kotlin.Unit.INSTANCE; });
        repository.getItems(42L, list -> { items.set(list); return kotlin.Unit.INSTANCE; });
        repository.getHeaderCount(n -> { count.set(n); return kotlin.Unit.INSTANCE; });
        // The three reads complete independently, so the test waits until all of them have
        // delivered a value.
        Host.settle(() -> count.get() != null && items.get() != null && headers.get() != null);

        assertEquals(2, (int) count.get());
        // The test expects header 42 at position 1 of the two headers read back.
        Header mine = headers.get().get(1);
        // toString shows the name, the id, the repeat flag and the header's fourth constructor
        // value.
        assertEquals("'Mine' (42) repeat=true (5)", mine.toString());
        List<Item> read = items.get();
        assertEquals(1, read.size());
        // Comparing toString output checks every field that toString prints, without relying on
        // Item's equals.
        assertEquals(item.toString(), read.get(0).toString());
        // A false playNext survives the round trip.
        assertFalse(read.get(0).isPlayNext());
    }
}
