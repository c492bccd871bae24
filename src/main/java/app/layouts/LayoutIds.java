/*
 * Gathers three layout resource identifiers as public static constants so other code can reference
 * them through one class.
 */
package app.layouts;

/**
 * Provides layout resource constants.
 */

public abstract class LayoutIds {
    public static final int layoutPrimary   = R.layout.chime_scroll_0;
    public static final int layoutSecondary = R.layout.timer_set_portrait;
    public static final int layoutTertiary  = R.layout.wheel_button;
}
