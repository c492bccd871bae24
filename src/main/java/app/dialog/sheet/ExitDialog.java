/*
 * Exit confirmation sheet: OK fires the exit callback without hiding the sheet, while cancel and
 * tapping the title hide it.
 */
package app.dialog.sheet;

import android.view.View;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ExitDialog extends BaseDialog {

    public ExitDialog(final @NotNull View parent, final @NotNull Function0 onExitEvent,
                final @NotNull Function0 onClose) {
        super(parent, onClose);
        // The lambda captures only the callback, so the OK handler holds no reference to the
        // dialog.
        parent.findViewById(R.id.btn_ok).setOnClickListener(
            view -> onExitConfirmClick(onExitEvent, view));
        parent.findViewById(R.id.btn_cancel).setOnClickListener(
            view -> onCancelClick(ExitDialog.this, view));
        parent.findViewById(R.id.tv_label_title).setOnClickListener(
            view -> onTitleClick(ExitDialog.this, view));
    }

    /**
     * The sheet stays visible after the callback runs.
     */
    private static void onExitConfirmClick(final @NotNull Function0 onExitEvent, final View v) {
        onExitEvent.invoke();
    }

    private static void onCancelClick(final @NotNull ExitDialog view, final View v) {
        view.dismiss();
    }

    private static void onTitleClick(final @NotNull ExitDialog view, final View v) {
        view.dismiss();
    }

}
