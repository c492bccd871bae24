/*
 * Each slide helper sets a starting offset from the view's own width or height, then lets a
 * ViewPropertyAnimator carry the view back to 0. The reverse helper carries the view out to that
 * offset and then hides it. The eight public entry points only choose the axis and the sign. The
 * two other helpers build ObjectAnimators and return them unstarted, so the caller must call
 * start().
 */
package angelandroidapps.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * Slides views in and out along one edge. Sliding in leaves a view VISIBLE; sliding out leaves it
 * GONE once the slide ends.
 */
object AnimUtils {
    private const val DURATION = 250L

    fun animSlideInFromTop(view: View) = slideIn(view, 0f, -1f)
    fun animSlideInFromBottom(view: View) = slideIn(view, 0f, 1f)
    fun animSlideInFromLeft(view: View) = slideIn(view, -1f, 0f)
    fun animSlideInFromRight(view: View) = slideIn(view, 1f, 0f)

    fun animSlideOutFromTop(view: View) = slideOut(view, 0f, -1f)
    fun animSlideOutFromBottom(view: View) = slideOut(view, 0f, 1f)
    fun animSlideOutFromLeft(view: View) = slideOut(view, -1f, 0f)
    fun animSlideOutFromRight(view: View) = slideOut(view, 1f, 0f)

    /** A short counter-clockwise tip and back. */
    fun tipRotateCcw(view: View): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -30f, 0f).setDuration(DURATION)

    /** Grows and shrinks the view, once more for each repeat. */
    fun pulse(view: View, repeatCount: Int): Animator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        ).apply {
            // The this. is needed because, inside apply, the bare name resolves to the parameter
            // and not to the animator's property. A repeatCount of 2 gives three grow-and-shrink
            // cycles, 750 ms in all.
            this.repeatCount = repeatCount
            duration = DURATION
        }

    private fun slideIn(view: View, dx: Float, dy: Float) {
        // A slide still running is cancelled first, so its end action cannot hide the view again.
        view.animate().cancel()
        // The offset scales with the view's size: dx -1 on a view 300 px wide starts it at -300
        // and slides it to 0. Before layout, width and height are 0, so the view does not move.
        view.translationX = dx * view.width
        view.translationY = dy * view.height
        view.visibility = View.VISIBLE
        view.animate().translationX(0f).translationY(0f).setDuration(DURATION)
    }

    private fun slideOut(view: View, dx: Float, dy: Float) {
        view.animate().cancel()
        // A view that is already INVISIBLE or GONE is set to GONE at once, with no slide.
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.GONE
            return
        }
        view.animate().translationX(dx * view.width).translationY(dy * view.height).setDuration(DURATION)
            .withEndAction {
                view.visibility = View.GONE
                view.translationX = 0f
                view.translationY = 0f
            }
    }
}
