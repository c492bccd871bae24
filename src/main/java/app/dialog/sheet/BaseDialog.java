package app.dialog.sheet;

import android.view.View;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialog extends AnimatedView {

    public BaseDialog(final @NotNull View parent, final @NotNull Function0 onClose) {
        super(parent, onClose);
    }

    public final void dismiss() {
        // Hides with the same translate limit of 48 that show() uses, then notifies the hide
        // listener if one is set.
        setShown(false, 48);
        final Function0 onHideListener = getOnHideListener();
        if (onHideListener != null) {
            onHideListener.invoke();
        }
    }

    public final void show() {
        setShown(true, 48);
    }

}
