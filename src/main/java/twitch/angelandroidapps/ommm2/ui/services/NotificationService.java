/*
 * Runs a foreground service that shows one ongoing media-style notification with playback buttons,
 * and relays button presses back to the app. Callers use start, which packs a title, a subtitle
 * and the playing, next and previous flags into intent extras. onStartCommand reads these extras,
 * and showNotification either enters the foreground or replaces the posted notification under the
 * same id, depending on the running flag. Each button sends a broadcast whose action the receiver
 * installed by register maps to a PlaybackAction. That receiver is kept in a static field so
 * unregister can remove it, and stop ends the service.
 */
package twitch.angelandroidapps.ommm2.ui.services;

import compat.NotificationChannelFactory;

import kotlin.Unit;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import twitch.angelandroidapps.ommm2.MainActivity;
import twitch.angelandroidapps.ommm2.R;
import twitch.angelandroidapps.ommm2.domain.models.NotificationEntity;

public final class NotificationService extends Service {

  public static final Companion Companion = new Companion(null);
  /**
   * Shared by all callers of the companion: register sets it and unregister reads and clears it.
   * It holds at most one receiver at a time.
   */
  private static BroadcastReceiver receiver;
  /**
   * True from the first startForeground until stopNotification. It selects between entering the
   * foreground and updating the already-posted notification.
   */
  private volatile boolean running;

  public static final BroadcastReceiver getReceiver() {
    return receiver;
  }

  public static final void setReceiver(BroadcastReceiver broadcastReceiver) {
    receiver = broadcastReceiver;
  }

  private final NotificationCompat.Action buildAction(int iconId, String title, String intentAction) {
    Intent action = new Intent().setAction(intentAction);
    Intrinsics.checkNotNullExpressionValue(action, "Intent().setAction(intentAction)");
    // Every button uses request code 0. Pending intents are matched on their intent's action, so
    // each distinct action string still gets its own PendingIntent.
    PendingIntent broadcast = PendingIntent.getBroadcast(this, 0, action, PendingIntent.FLAG_IMMUTABLE);
    return new NotificationCompat.Action.Builder(iconId, title, broadcast).build();
  }

  private final void createChannel() {
    // Notification channels exist only from Android 8 (API 26). Creating a channel that already
    // exists with the same id leaves it in place, so calling this on every build is harmless.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManagerCompat notificationManager = getNotificationManager();
      NotificationChannel channel = NotificationChannelFactory.create("Ommm2_yoga_timer_channel", "Xushu2 Narrator playback", NotificationManagerCompat.IMPORTANCE_LOW);
      channel.setDescription("Xushu2 Narrator playback controls");
      channel.setShowBadge(false);
      channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      notificationManager.createNotificationChannel(channel);
    }
  }

  private final void stopNotification() {
    if (running) {
      Companion.log(Companion, "stopping notification...");
      running = false;
      // STOP_FOREGROUND_DETACH takes the service out of the foreground but leaves the notification
      // on screen.
      stopForeground(Service.STOP_FOREGROUND_DETACH);
    } else {
      Companion.log(Companion, "notification already stopped");
    }
  }

  private final NotificationManagerCompat getNotificationManager() {
    NotificationManagerCompat manager = NotificationManagerCompat.from(this);
    Intrinsics.checkNotNullExpressionValue(manager, "from(this)");
    return manager;
  }

  /**
   * Buttons are added in a fixed order: reset, then previous if hasPrev, then rewind and pause
   * while running or else play, then next if hasNext. For example, isRunning true, hasPrev true
   * and hasNext false gives four buttons: reset, previous, rewind and pause.
   */
  private final Notification buildNotification(String title, String text, boolean isRunning,
                                               boolean hasNext, boolean hasPrev) {
    PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(getApplicationContext(), MainActivity.class),
      PendingIntent.FLAG_UPDATE_CURRENT |
        PendingIntent.FLAG_IMMUTABLE)
      ;
    // On API 26 and later, a notification needs its channel to exist before it is posted, so the
    // channel is ensured on every build.
    createChannel();
    NotificationCompat.Builder nb = new NotificationCompat.Builder(this, "Ommm2_yoga_timer_channel")
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(true)
            .setContentIntent(activity)
            .setColor(ContextCompat.getColor(this, R.color.app_primary))
            .setStyle(new androidx.media.app.NotificationCompat.MediaStyle())
            .setSmallIcon(R.drawable.ic_wb_sunny_black_24dp);
    nb.addAction(
      buildAction(R.drawable.ic_reset, "<<", "ommm2.action_reset"));
    if (hasPrev) {
      nb.addAction(buildAction(R.drawable.ic_backwards, "|<", "ommm2.action_previous"));
    }
    if (isRunning) {
      nb.addAction(buildAction(R.drawable.ic_rewind,"<",  "ommm2.action_rewind"));
      nb.addAction(buildAction(R.drawable.ic_pause, "||", "ommm2.action_pause"));
    } else {
      nb.addAction(buildAction(R.drawable.ic_play_arrow_black_24dp, ">",  "ommm2.action_play"));
    }
    if (hasNext) {
      nb.addAction(buildAction(R.drawable.ic_forwards,">|", "ommm2.action_next"));
    }
    Notification notification = nb.build();
    Intrinsics.checkNotNullExpressionValue(notification, "Builder(this, CHANNEL_ID…     nb.build()\n        }");
    return notification;
  }

  private final void showNotification(String title, String text, boolean isPlaying, boolean hasNext, boolean hasPrev)
  {
    Notification buildNotification = buildNotification(title, text, isPlaying, hasNext, hasPrev);
    // The first call after the service starts must reach startForeground, because
    // startForegroundService requires it. Later calls reuse id 901, so notify replaces the same
    // notification rather than adding a new one.
    if (!this.running) {
      this.running = true;
      Companion.log(Companion,"New notification");
      startForeground(901, buildNotification);
      return;
    }
    // From Android 13 (API 33), without that permission the update is dropped and the
    // notification keeps its earlier content. Earlier versions have no such permission.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    getNotificationManager().notify(901, buildNotification);
  }

  @Override // android.app.Service
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onDestroy() {
    Companion.log( Companion, "onDestroy()");
    // Clears the running flag and leaves the foreground before the base class tears the service
    // down.
    stopNotification();
    super.onDestroy();
  }

  @Override // android.app.Service
  public int onStartCommand(Intent intent, int flags, int startId) {
    Unit unit = null;
    if (intent != null) {
      String title = intent.getStringExtra("NOTIFICATION_TITLE");
      if (title == null) {
        title = "";
      }
      Intrinsics.checkNotNullExpressionValue(title, "getStringExtra(NOTIFICATION_TITLE) ?: \"\"");
      String notificationSubtitle = intent.getStringExtra("NOTIFICATION_TEXT");
      if (notificationSubtitle == null) {
        notificationSubtitle = "";
      }
      Intrinsics.checkNotNullExpressionValue(notificationSubtitle, "getStringExtra(NOTIFICATION_SUBTITLE) ?: \"\"");
      showNotification(title, notificationSubtitle, intent.getBooleanExtra("IS_PLAYING", false),
                       intent.getBooleanExtra("HAS_NEXT", false),
                       intent.getBooleanExtra("HAS_PREV", false)
      );
      unit = Unit.INSTANCE;
    }
    if (unit == null) {
      showNotification("", "", false, false, false);
    }
    // The service is recreated after being killed.
    return Service.START_STICKY;
  }

  /**
   * Its members are static, so Kotlin callers reach them through the class name.
   */
  public static final class Companion {

    private Companion() {}
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns the result of Log.d. The companion argument only qualifies the static call.
     */
    public static final int log(Companion companion, String message) {
      return companion.debugLog(message);
    }

    private static int debugLog(String message) {
      return Log.d("Morgan: NotifyS", message);
    }

    private static void startServiceWithState(Context context, String title, String subtitle, boolean isRunning, boolean hasNext, boolean hasPrev)
    {
      Intent createIntent = createIntent(context, title, subtitle, isRunning, hasNext, hasPrev);
      // From API 26 a started service must call startForeground shortly after
      // startForegroundService; showNotification does this on its first call.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(createIntent);
      } else {
        context.startService(createIntent);
      }
    }

    /**
     * These extra keys must match the ones onStartCommand reads. A renamed key would silently read
     * as empty text or false.
     */
    private static Intent createIntent(Context context, String title, String subtitle, boolean isRunning, boolean hasNext, boolean hasPrev) {
      return new Intent(context, NotificationService.class).putExtra("NOTIFICATION_TITLE", title).putExtra("NOTIFICATION_TEXT", subtitle).putExtra("IS_PLAYING", isRunning).putExtra("HAS_NEXT", hasNext).putExtra("HAS_PREV", hasPrev);
    }

    public static void start(Context context,
                            NotificationEntity notificationEntity) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(notificationEntity, "notificationEntity");
      startServiceWithState(context, notificationEntity.getTitle(), notificationEntity.getSubtitle(), notificationEntity.getPlaying(), notificationEntity.getHasNext(), notificationEntity.getHasPrev() );
    }

    public static void stop(Context context) {
      // Stopping the service runs onDestroy, which detaches the notification rather than removing
      // it.
      Intrinsics.checkNotNullParameter(context, "context"); context.stopService(new Intent(context, NotificationService.class));
    }

    public static void register(Context context,
                               Function1 onActionClickedListener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(onActionClickedListener, "onActionClickedListener");
      // Removes any earlier receiver first, so repeated calls keep one receiver and one listener.
      unregister(context);
      debugLog("Setting up broadcast receiver");
      IntentFilter intentFilter = new IntentFilter();
      // These six actions are the ones buildAction places on the buttons and the ones
      // ActionReceiver maps.
      intentFilter.addAction("ommm2.action_reset");
      intentFilter.addAction("ommm2.action_previous");
      intentFilter.addAction("ommm2.action_rewind");
      intentFilter.addAction("ommm2.action_play");
      intentFilter.addAction("ommm2.action_pause");
      intentFilter.addAction("ommm2.action_next");
      ActionReceiver actionReceiver = new ActionReceiver(onActionClickedListener);
      // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out. The notification's pending intents
      // are sent as this app, so the buttons still reach the receiver.
      ContextCompat.registerReceiver(context, actionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
      setReceiver(actionReceiver);
    }

    /**
     * Call this with the same context given to register, or the unregister call fails.
     */
    public static void unregister(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (getReceiver() != null) {
        try {
          // unregisterReceiver throws if this context does not hold that receiver, for example
          // after it was already removed. The catch turns that into a log line.
          context.unregisterReceiver(getReceiver());
          debugLog("Unregistering broadcast receiver");
        } catch (Exception e) {
          debugLog("No receiver registered.");
        }
      }
      // The field is cleared whether or not the unregister call succeeded, so a later register
      // starts clean.
      setReceiver(null);
    }
  }
}
