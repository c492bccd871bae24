/*
 * Keeps a header adapter, a remembered selected header and an optional Spinner in step. setItems
 * and setSelectedHeader update the adapter and then reapply the selection to the spinner. A user
 * choice in the spinner is forwarded to the callback as a Header. Built from a Context alone, it
 * has no spinner, so the selection is only stored here and in the adapter.
 */
package app.dialog.sheet;

import app.chimes.ui.HeaderSpinnerAdapter;

import app.headers.model.Header;
import app.headers.model.Playlist;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class HeaderSpinner {
    /**
     * Set only through the Spinner constructor and null otherwise; every spinner call checks for
     * it.
     */
    private @Nullable Spinner spinner;
    private final @NotNull HeaderSpinnerAdapter adapter;
    private final @NotNull Function1 onHeaderSelected;
    private boolean enabled;
    private @Nullable Header selectedHeader;

    public HeaderSpinner(final @NotNull Context context, 
                         final @NotNull Function1 onHeaderSelected)
    {
        this.onHeaderSelected = onHeaderSelected;
        this.adapter = new HeaderSpinnerAdapter(context);
    }

    public HeaderSpinner(final @NotNull Spinner spinner, 
                         final @NotNull Function1 onHeaderSelected)
    {
        this(spinner.getContext(), onHeaderSelected);
        bindSpinner(spinner);
    }

    private void bindSpinner(final @NotNull Spinner spinner) {
        this.spinner = spinner;
        spinner.setAdapter(adapter);
        updateSelection();
        spinner.setOnItemSelectedListener(
            new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView parent, View view, int position, long id) {
                    // Positions with no item are ignored rather than passed on as null.
                    final Header header = adapter.getItem(position);
                    if (header != null) { onHeaderSelected.invoke(header); }
                }
                @Override
                public void onNothingSelected(AdapterView parent) { }
            });
    }

    public @NotNull HeaderSpinnerAdapter getAdapter() {
        return adapter;
    }

    public void setItems(final @NotNull List<Header> list) {
        adapter.setHeaders(list);
        updateSelection();
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        if (spinner != null) {
            spinner.setEnabled(enabled);
        }
    }

    private void updateSelection() {
        // An empty list has nothing to select. With no remembered header the first row is chosen;
        // otherwise its adapter position is used, with any negative position raised to 0, so a
        // header the adapter cannot place falls back to row 0. The false flag selects without
        // animation.
        if (adapter.isEmpty()) { return; }
        if (selectedHeader == null) {
            if (spinner != null) { spinner.setSelection(0, false); }
        } else {
            final int idx = Math.max(0, adapter.getPosition(selectedHeader));
            if (idx != -1 && idx < adapter.getCount()) {
                if (spinner != null) { spinner.setSelection(idx, false); }
            }
        }
    }

    /**
     * Only the playlist's header is kept: it is stored, marked in the adapter, then shown in the
     * spinner.
     */
    public void setSelectedHeader(final @NotNull Playlist entity) {
        this.selectedHeader = entity.getHeader();
        adapter.selectHeader(entity.getHeader());
        updateSelection();
    }

}
