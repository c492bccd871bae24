/*
 * Turns touches that land outside a dialog's content into an outside event for the dialog. The
 * content bounds are shifted by the left and top of the rect given at construction. Touches inside
 * return false and stay unhandled here; others are copied, rewritten and passed to
 * Dialog.onTouchEvent, whose result is returned.
 */
package app.dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogOutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    public DialogOutsideTouchListener(final Dialog dialog, final Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        final View content = v.findViewById(android.R.id.content);
        // Example: a rect left of 40 with content at left 0 and width 600 gives an inside range of
        // 40 to 640.
        final int downX = content.getLeft() + left;
        final int upX = downX + content.getWidth();
        final int downY = content.getTop() + top;
        final int upY = downY + content.getHeight();
        if (new RectF(downX, downY, upX, upY).contains(event.getX(), event.getY())) {
            return false;
        }
        // The copy is changed so the original event stays unaltered; on API 28 and above, a lift
        // outside becomes ACTION_OUTSIDE.
        final MotionEvent eventNew = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            eventNew.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the copy is sent as a down event just outside the touch slop area
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            eventNew.setAction(MotionEvent.ACTION_DOWN);
            eventNew.setLocation(-touchSlop-1, -touchSlop-1);
        }
        v.performClick();
        return dialog.onTouchEvent(eventNew);
    }
}
