/*
 * Starts the app as on a phone and prints a text outline of the visible screen instead of
 * asserting anything. The decor view is laid out at 480 by 800 px, then print walks it depth
 * first, writing one indented line per view worth showing.
 */
package twitch.angelandroidapps.ommm2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as a phone would (README: the start) and prints what the screen shows.
 * Not a test: the plain test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Host.launch().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        StringBuilder screen = new StringBuilder("----- screen -----\n");
        print(root, "", screen);
        System.out.println(screen.append("------------------"));
    }

    private static void print(View view, String indent, StringBuilder out) {
        // An invisible view is skipped together with its whole subtree, since the return comes
        // before the walk into children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with an id show it as " #name" after their text.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String state = view.isEnabled() ? "" : " (disabled)";
        if (view instanceof Spinner) {
            out.append(indent).append("[spinner").append(id).append("]\n");
        } else if (view instanceof CompoundButton) {
            out.append(indent).append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ")
                .append(((TextView) view).getText()).append(id).append(state).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText()).append(id).append(state).append('\n');
        } else if (view instanceof ImageView && view.getId() != View.NO_ID) {
            // Drops the leading " #" from the id, so an image prints as <name>.
            out.append(indent).append("<").append(id.substring(2)).append(">").append(state).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Two more spaces of indent per level of nesting.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ", out);
        }
    }
}
