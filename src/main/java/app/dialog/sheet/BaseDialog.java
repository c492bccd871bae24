package app.dialog.sheet;

import android.view.Gravity;
import android.view.View;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialog extends AnimatedView {

    public BaseDialog(final @NotNull View parent, final @NotNull Function0 onClose) {
        super(parent, onClose);
    }

    public final void dismiss() {
        // Hides toward the top, where show() slides in from. Hiding toward the top already
        // notifies the hide listener, once.
        setShown(false, Gravity.TOP);
    }

    public final void show() {
        setShown(true, Gravity.TOP);
    }

}
