/*
 * Turns broadcasts from the notification's buttons into PlaybackAction values and passes each one
 * to a listener given at construction. An action string that is missing or unknown becomes Play,
 * so the listener always receives some action.
 */
package twitch.angelandroidapps.ommm2.ui.services;

import app.chimes.model.PlaybackAction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class ActionReceiver extends BroadcastReceiver {
  /**
   * Called once for each received broadcast, with the PlaybackAction as its only argument.
   */
  final Function1 onActionClickedListener;

  ActionReceiver(Function1 listener) {
    onActionClickedListener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    PlaybackAction playbackAction;
    String action;
    // A null intent or an intent with no action skips the switch and is treated as Play.
    if (intent != null && (action = intent.getAction()) != null) {
      // The switch picks a case by hash code, and each case then uses equals to check the exact
      // string. A different string that shares the hash fails that check and falls back to Play.
      switch (action.hashCode()) {
        case 1209457255:
          if (action.equals("ommm2.action_pause")) {
            playbackAction = PlaybackAction.Pause;
            break;
          }
          playbackAction = PlaybackAction.Play;
          break;
        case -1100528022:
          if (action.equals("ommm2.action_rewind")) {
            playbackAction = PlaybackAction.Rewind;
            break;
          }
          playbackAction = PlaybackAction.Play;
          break;
        case -930872222:
          if (action.equals("ommm2.action_next")) {
            playbackAction = PlaybackAction.Next;
            break;
          }
          playbackAction = PlaybackAction.Play;
          break;
        case -930806621:
          action.equals("ommm2.action_play");
          playbackAction = PlaybackAction.Play;
          break;
        case -2086935322:
          if (action.equals("ommm2.action_previous")) {
            playbackAction = PlaybackAction.Prev;
            break;
          }
          playbackAction = PlaybackAction.Play;
          break;
        case 1211421120:
          if (action.equals("ommm2.action_reset")) {
            playbackAction = PlaybackAction.Reset;
            break;
          }
          playbackAction = PlaybackAction.Play;
          break;
        // Any action not matched above, such as one from a filter entry with no case here, ends up
        // as Play.
        default:
          playbackAction = PlaybackAction.Play;
          break;
      }
    } else {
      playbackAction = PlaybackAction.Play;
    }
    // The mapped action is logged before the listener runs, so the log shows it even if the
    // listener throws.
    NotificationService.Companion.log(NotificationService.Companion,
                  "notification action: " + playbackAction);
    onActionClickedListener.invoke(playbackAction);
  }
}
