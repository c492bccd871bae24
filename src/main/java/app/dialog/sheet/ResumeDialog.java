/*
 * Shows a resume sheet whose action depends on a Playlist and a PlaybackProgress held by the
 * dialog. setEntity and setProgress feed those two. Each time the sheet is shown, and each time
 * resumeCurrent runs, hasNext on them picks the next or end path. Either button, or resumeCurrent,
 * runs its callback and then hides the sheet.
 */
package app.dialog.sheet;

import app.chimes.model.PlaybackProgress;

import app.headers.model.Playlist;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Offers one of two resume actions. "Next" is offered when the playlist has a next step for the
 * current progress, otherwise "end". Only one button and label pair is visible at a time.
 */
public final class ResumeDialog extends BaseDialog {
    private final @NotNull Function0 onResumeNextClicked;
    private final @NotNull Function0 onResumeEndClicked;
    private final @NotNull FloatingActionButton resumeNextButton;
    private final @NotNull TextView resumeNextLabel;
    private final @NotNull FloatingActionButton resumeEndButton;
    private final @NotNull TextView resumeEndLabel;
    /**
     * Created in the constructor and never replaced, since setProgress copies values into it, so
     * it is never null.
     */
    private @NotNull PlaybackProgress progress;
    /**
     * Null until setEntity is called; while it is null, the end action is used.
     */
    private @Nullable Playlist entity;

    public ResumeDialog(
        final @NotNull View parent,
        final @NotNull Function0 onResumeNextClicked,
        final @NotNull Function0 onResumeEndClicked,
        final @NotNull Function0 onCloseClicked
    ) {
        super(parent, onCloseClicked);
        this.onResumeNextClicked = onResumeNextClicked;
        this.onResumeEndClicked = onResumeEndClicked;
        this.resumeNextButton = parent.findViewById(R.id.fab_resume_next);
        this.resumeNextLabel = parent.findViewById(R.id.tv_label_resume_next);
        this.resumeEndButton = parent.findViewById(R.id.fab_resume_end);
        this.resumeEndLabel = parent.findViewById(R.id.tv_label_resume_end);
        // Only the two action buttons are wired here; the close callback goes to the superclass.
        resumeNextButton.setOnClickListener(v -> onResumeNextClick(this, v));
        resumeEndButton.setOnClickListener(v -> onResumeEndClick(this, v));
        this.progress = new PlaybackProgress();
    }

    private static void onResumeNextClick(final @NotNull ResumeDialog view, final View v) {
        view.onResumeNextClicked.invoke();
        view.dismiss();
    }

    private static void onResumeEndClick(final @NotNull ResumeDialog view, final View v) {
        view.onResumeEndClicked.invoke();
        view.dismiss();
    }

    @Override
    public void setShown(final boolean isShown, final int gravity) {
        // The base class runs first. Visibility is chosen only when showing, so hiding keeps the
        // last layout. Example: with no entity set, the end button and label are visible and the
        // next pair is gone.
        super.setShown(isShown, gravity);
        if (isShown) {
            if (entity != null && entity.hasNext(progress)) {
                resumeNextButton.setVisibility(View.VISIBLE);
                resumeNextLabel.setVisibility(View.VISIBLE);
                resumeEndButton.setVisibility(View.GONE);
                resumeEndLabel.setVisibility(View.GONE);
            } else {
                resumeNextButton.setVisibility(View.GONE);
                resumeNextLabel.setVisibility(View.GONE);
                resumeEndButton.setVisibility(View.VISIBLE);
                resumeEndLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    public void resumeCurrent() {
        // Uses the same rule as setShown, so as long as the entity and progress are unchanged
        // since showing, this takes the path of the visible button.
        final Function0 onClick = entity != null && entity.hasNext(progress) ? onResumeNextClicked : onResumeEndClicked;
        onClick.invoke();
        dismiss();
    }

    public void setEntity(@NotNull Playlist entity) {
        this.entity = entity;
    }

    public void setProgress(@NotNull PlaybackProgress progress) {
        // Copies position and rate into the dialog's own instance rather than keeping the caller's
        // object.
        this.progress.setPosition(progress.getPosition());
        this.progress.setRate(progress.getRate());
    }

}
