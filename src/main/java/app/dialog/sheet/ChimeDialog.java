/*
 * Runs a chime-picking sheet. The adapter shows the list, tracks the highlighted chime and
 * receives the test callback. OK reports the stored index together with the adapter's current
 * pick, then hides the sheet. Cancel and the title only hide it. Callers fill the list with
 * setChimes and preselect a chime with selectChime.
 */
package app.dialog.sheet;

import app.chimes.model.ChimeEntity;

import app.chimes.ui.ChimeAdapter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ChimeDialog extends BaseDialog {
    private final @NotNull Button okButton;
    private final @NotNull Button cancelButton;
    private final @NotNull View titleLabel;
    private final @NotNull RecyclerView chimeList;
    private final @NotNull ChimeAdapter chimeAdapter;
    private final @NotNull Function2 onChimeSelected;
    /**
     * Stays -1 until selectChime is called, and OK reports it unchanged, so confirming without a
     * preselection passes -1.
     */
    private int selectedIndex;
    private @NotNull ChimeEntity selectedChime;

    public ChimeDialog(
        final @NotNull View parent,
        final @NotNull Function1 onTestChime,
        final @NotNull Function2 onChimeSelected,
        final @NotNull Function0 onCloseClicked
    ) {
        super(parent, onCloseClicked);
        this.onChimeSelected = onChimeSelected;
        this.okButton = parent.findViewById(R.id.btn_ok);
        this.cancelButton = parent.findViewById(R.id.btn_cancel);
        this.titleLabel = parent.findViewById(R.id.tv_label_title);
        this.chimeList = parent.findViewById(R.id.rv_chime);
        // The test-chime callback goes only to the adapter; the dialog itself never calls it.
        this.chimeAdapter = new ChimeAdapter(onTestChime);
        this.selectedIndex = -1;
        this.selectedChime = new ChimeEntity();
        cancelButton.setOnClickListener(v -> onCancelClick(ChimeDialog.this, v));
        titleLabel.setOnClickListener(v -> onTitleClick(ChimeDialog.this, v));
        okButton.setOnClickListener(v -> onOkClick(ChimeDialog.this, v));
        chimeList.setAdapter(chimeAdapter);
    }

    private static void onCancelClick(final @NotNull ChimeDialog view, View v) {
        view.dismiss();
    }

    private static void onTitleClick(final @NotNull ChimeDialog view, View v) {
        view.dismiss();
    }

    private static void onOkClick(final @NotNull ChimeDialog view, View v) {
        view.confirmSelection();
    }

    /**
     * The reported chime comes from the adapter, so a pick made in the list wins over the one
     * given to selectChime, while the index changes only through selectChime.
     */
    private void confirmSelection() {
        onChimeSelected.invoke(selectedIndex, chimeAdapter.selectedOrEmpty());
        dismiss();
    }

    public void setChimes(final @NotNull List<ChimeEntity> list) {
        chimeAdapter.setChimes(list);
    }

    /**
     * Keeps the index and chime together and passes the chime to the adapter so its highlight
     * matches.
     */
    public void selectChime(final int index, final @NotNull ChimeEntity chime) {
        this.selectedIndex = index;
        this.selectedChime = chime;
        chimeAdapter.selectChime(selectedChime);
    }

}
