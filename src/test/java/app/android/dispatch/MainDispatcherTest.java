/*
 * Checks that mainDispatcher queues a block instead of running it inline, and that the block runs
 * on the main looper once that looper is drained.
 */
package app.android.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainDispatcherTest {

    @Test
    public void theMainDispatcherRunsBlocksOnTheMainLooper() {
        Looper[] ranOn = new Looper[1];
        MainDispatcherFactoryKt.mainDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ranOn[0] = Looper.myLooper());
        // Still null here because dispatch only posts the block.
        assertFalse(ranOn[0] != null);
        // Draining the main looper runs the posted block.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn[0]);
    }
}
