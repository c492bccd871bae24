/*
 * Drives the load, pause, resume and destroy tasks against a Robolectric ad view. The test first
 * checks that a load reports one failure and that the first round logs nothing under "Ads". It
 * then checks that a second round, run after destroy, logs one report per task instead of
 * throwing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdTasksTest {

    @Test
    public void eachTaskCallsItsDelegateAndReportsAnIllegalStateInsteadOfThrowing() {
        PublisherAdView view = new PublisherAdView(RuntimeEnvironment.getApplication());
        AdSize size = new AdSize(320, 50);
        view.setAdSize(size);
        assertEquals(size, view.getAdSize());
        List<LoadAdError> failures = new ArrayList<>();
        view.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                failures.add(error);
            }
        });
        AdRequest request = new AdRequest.Builder().build();
        new AdLoadTask(view, request).run();
        // The failure callback is delivered through the main looper, so the queue must be drained
        // before the failures are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures.size());

        new AdPauseTask(view).run();
        new AdResumeTask(view).run();
        new AdDestroyTask(view).run();
        // No "Ads" entries yet means pause, resume and destroy on a live view reported nothing.
        assertEquals(0, ShadowLog.getLogsForTag("Ads").size());

        // This round runs on a view that is already destroyed; each task must still return
        // normally.
        new AdLoadTask(view, request).run();
        new AdPauseTask(view).run();
        new AdResumeTask(view).run();
        new AdDestroyTask(view).run();
        List<String> reports = new ArrayList<>();
        // Only the text before the first colon is kept, so the rest of each message can change
        // without breaking the order check.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) reports.add(item.msg.split(":")[0]);
        assertEquals(List.of("BaseAdView.loadAd", "BaseAdView.pause", "BaseAdView.resume", "BaseAdView.destroy"), reports);
    }
}
