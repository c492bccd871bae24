/*
 * Base for sheet controllers that slide one view in or out from an edge through AnimUtils.
 * Subclasses call setShown with a flag and an edge, which picks the matching slide animation.
 * Every hide also runs the optional onHideListener.
 */
package app.dialog.sheet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import angelandroidapps.utils.AnimUtils

abstract class AnimatedView(
    parent: View,
    protected val onHideListener: (() -> Unit)? = null
) {
    private val view: View = parent

    protected fun hideKeyboard() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Reads the view's current visibility flag, so the result depends on what AnimUtils has set,
     * not on the last setShown request.
     */
    fun isVisible(): Boolean = view.visibility == View.VISIBLE

    /**
     * Only exact LEFT, RIGHT, TOP and BOTTOM match, so START or a combined value such as BOTTOM or
     * LEFT does nothing and fires no callback.
     */
    open fun setShown(shown: Boolean, gravity: Int = Gravity.BOTTOM) {
        when (gravity) {
            Gravity.LEFT -> animateLeft(shown)
            Gravity.RIGHT -> animateRight(shown)
            Gravity.TOP -> animateTop(shown)
            Gravity.BOTTOM -> animateBottom(shown)
        }
    }

    private fun animateBottom(shown: Boolean) {
        if (shown) {
            AnimUtils.animSlideInFromBottom(view)
        } else {
            AnimUtils.animSlideOutFromBottom(view)
            // The callback runs as soon as the slide-out call returns, on every hide request, even
            // if the view was already hidden.
            onHideListener?.invoke()
        }
    }

    private fun animateLeft(shown: Boolean) {
        if (shown) {
            AnimUtils.animSlideInFromLeft(view)
        } else {
            AnimUtils.animSlideOutFromLeft(view)
            onHideListener?.invoke()
        }
    }

    private fun animateRight(shown: Boolean) {
        if (shown) {
            AnimUtils.animSlideInFromRight(view)
        } else {
            AnimUtils.animSlideOutFromRight(view)
            onHideListener?.invoke()
        }
    }

    private fun animateTop(shown: Boolean) {
        if (shown) {
            AnimUtils.animSlideInFromTop(view)
        } else {
            AnimUtils.animSlideOutFromTop(view)
            onHideListener?.invoke()
        }
    }
}
