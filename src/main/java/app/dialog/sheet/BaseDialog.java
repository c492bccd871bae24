package app.dialog.sheet;

import android.view.View;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialog extends AnimatedView {

    public BaseDialog(final @NotNull View parent, final @NotNull Function0 onClose) {
        super(parent, onClose);
    }

    public final void dismiss() {
        // Hides with the same translate limit of 48 that show() uses. Hiding toward the top
        // already notifies the hide listener, once.
        setShown(false, 48);
    }

    public final void show() {
        setShown(true, 48);
    }

}
