/*
 * Checks that DialogOutsideTouchListener lets touches inside the dialog's content pass and turns
 * touches outside it into a cancel. A real Dialog is shown on a Robolectric activity. Its decor
 * and content are laid out by hand so the test controls which points fall inside the content.
 */
package app.dialog.touch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogOutsideTouchListenerTest {

    /**
     * Builds an ACTION_UP event at the given point; it is the only action the tests feed the
     * listener.
     */
    private static MotionEvent up(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
    }

    @Test
    public void aTouchOutsideTheContentReachesTheDialogAsAnOutsideTouch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new FrameLayout(activity));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        // Robolectric runs no layout pass here, so the decor is measured and laid out at 400 by
        // 400 explicitly.
        decor.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 400, 400);
        // The content spans 100 to 300 on both axes, so (200, 200) is inside it and (20, 20) is
        // outside.
        content.layout(100, 100, 300, 300);
        DialogOutsideTouchListener listener = new DialogOutsideTouchListener(dialog, new Rect(0, 0, 400, 400));

        // A touch inside the content is not consumed and leaves the dialog showing.
        assertFalse(listener.onTouch(decor, up(200, 200)));
        assertTrue(dialog.isShowing());
        // The dialog allows cancel on outside touch, so a touch outside the content dismisses it.
        listener.onTouch(decor, up(20, 20));
        assertFalse(dialog.isShowing());
    }
}
