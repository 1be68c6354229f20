/*
 * Schedules chest reminders as wall-clock wake-up alarms and posts them as notifications. schedule
 * puts the reminder id in an intent to DailyReceiver and wraps it in a broadcast PendingIntent
 * whose request code is that same id, so each id owns one alarm slot. showNotification posts under
 * the id too, so a reminder replaces only its own earlier notification. The two static animation
 * fields are shared state that other code sets and reads; nothing here touches them.
 */
package common.shared.reminder.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;

import in.pribetra.paheligame.R;
import in.pribetra.paheligame.notification.DailyReceiver;

/**
 * Chest reminders: schedule sets an alarm that fires DailyReceiver with the reminder's id, and
 * showNotification posts the reminder. It also holds the chest button's shared bounce animation
 * and the listener that loops it.
 */
public class AlarmScheduler {
    /**
     * Every reminder is posted on this channel; showNotification creates it on each call, and
     * creating a channel whose id already exists does not add a second one.
     */
    public static final String CHANNEL_ID = "chest_reminders";

    /**
     * HomeTest checks that this same instance is on the chest button while a chest can be opened,
     * and that it keeps running over time.
     */
    public static Animation animation;
    public static Animation.AnimationListener animationListener;

    /** One alarm per id: scheduling an id again replaces its earlier alarm. */
    public static void schedule(Context context, int id, long atMillis) {
        Intent intent = new Intent(context, DailyReceiver.class);
        intent.putExtra("id", id);
        // PendingIntent matching ignores extras but uses the request code, so each id gets its own
        // PendingIntent and a repeated id reuses it, with FLAG_UPDATE_CURRENT refreshing its
        // extras; FLAG_IMMUTABLE stops the receiver side from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP reads atMillis as System.currentTimeMillis time and wakes the device; set()
        // with an equal PendingIntent cancels the alarm already held by it.
        alarmManager.set(AlarmManager.RTC_WAKEUP, atMillis, pendingIntent);
    }

    /** Posts under the reminder's id; a tap opens the app. */
    public static void showNotification(Context context, int id, String title, String text, int icon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // The launch intent of this app's own package, so a tap opens the manifest's launcher
        // activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The request code id keeps each reminder's tap intent apart from the others.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        // Notifying with an id that is already showing replaces that notification in place.
        manager.notify(id, notification);
    }
}
