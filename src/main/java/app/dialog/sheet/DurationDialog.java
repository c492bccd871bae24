/*
 * Lets the user pick a duration as hours, minutes and seconds, plus a repeat count, from four
 * wheel pickers. OK folds the three time wheels into one total of seconds and hands it with the
 * count to the callback, then hides the sheet. Cancel and the title only hide it. setDuration
 * splits a total back across the wheels, the reverse of that sum.
 */
package app.dialog.sheet;

import android.view.View;
import android.widget.Button;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class DurationDialog extends BaseDialog {
    private final @NotNull Button okButton;
    private final @NotNull Button cancelButton;
    private final @NotNull View titleLabel;
    private final NumberPickerView hourPicker;
    private final NumberPickerView minutePicker;
    private final NumberPickerView secondPicker;
    private final NumberPickerView quantityPicker;
    private final Function2 onDurationSelected;

    public DurationDialog(
        final @NotNull View parent,
        final @NotNull Function2 onDurationSelected,
        final @NotNull Function0 onCloseClicked
    ) {
        super(parent, onCloseClicked);
        this.onDurationSelected = onDurationSelected;
        this.okButton = parent.findViewById(R.id.btn_ok);
        this.cancelButton = parent.findViewById(R.id.btn_cancel);
        this.titleLabel = parent.findViewById(R.id.tv_label_title);
        this.hourPicker = parent.findViewById(R.id.np_hr);
        this.minutePicker = parent.findViewById(R.id.np_min);
        this.secondPicker = parent.findViewById(R.id.np_sec);
        this.quantityPicker = parent.findViewById(R.id.np_quantity);
        cancelButton.setOnClickListener(v -> onCancelClick(DurationDialog.this, v));
        titleLabel.setOnClickListener(v -> onTitleClick(DurationDialog.this, v));
        okButton.setOnClickListener(v -> onOkClick(DurationDialog.this, v));
        // Label arrays: hours 0 to 9 unpadded, minutes and seconds padded to two digits such as
        // "05", and repeats labelled 1 to 10 for the values 1 to 10.
        final String[] h = new String[10];
        for (int i = 0; i < 10; i++) h[i] = String.format("%d", i);
        final String[] m = new String[60];
        for (int i = 0; i < 60; i++) m[i] = String.format("%02d", i);
        final String[] c = new String[10];
        for (int i = 0; i < 10; i++) c[i] = String.format("%d", i + 1);
        setupPicker(hourPicker, 0, 9, h);
        setupPicker(minutePicker, 0, 59, m);
        setupPicker(secondPicker, 0, 59, m);
        setupPicker(quantityPicker, 1, 10, c);
    }

    private static void onCancelClick(final @NotNull DurationDialog view, View v) {
        view.dismiss();
    }

    private static void onTitleClick(final @NotNull DurationDialog view, View v) {
        view.dismiss();
    }

    private static void onOkClick(final @NotNull DurationDialog view, View v) {
        view.confirmDuration();
    }

    /**
     * Labels are set first, then the bounds; each label array's length matches its range's size:
     * 10, 60, 60 and 10.
     */
    private void setupPicker(final @NotNull NumberPickerView picker,
                             final int minValue, final int maxValue, final String[] values) {
        picker.setDisplayedValues(values);
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
    }

    private void confirmDuration() {
        // Example: wheels at 1, 02 and 03 give 3600 + 120 + 3 = 3723 seconds; the largest pickable
        // total is 9:59:59, or 35999.
        final int seconds = (hourPicker.getValue() * 3600) + (minutePicker.getValue() * 60) + secondPicker.getValue();
        final int repeats = quantityPicker.getValue();
        onDurationSelected.invoke(seconds, repeats);
        dismiss();
    }

    /**
     * Inverse of confirmDuration: 3723 gives 3723 / 3600 = 1 hour, 123 / 60 = 2 minutes and 3723 %
     * 60 = 3 seconds. Only totals below 36000 fit the hour wheel's 0 to 9 range, and repeats
     * matches the wheel only within 1 to 10.
     */
    public void setDuration(final int seconds, final int repeats) {
        hourPicker.setValue(seconds / 3600);
        minutePicker.setValue((seconds % 3600) / 60);
        secondPicker.setValue(seconds % 60);
        quantityPicker.setValue(repeats);
    }

}
