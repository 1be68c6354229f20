/*
 * Turns an alarm broadcast into a chest notification: the integer extra "id" chooses the title,
 * text and icon, and that id is passed on to AlarmScheduler.showNotification.
 */
package in.pribetra.paheligame.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.shared.reminder.alarm.AlarmScheduler;

import in.pribetra.paheligame.R;

public class DailyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("AYA", "AGYA MAI");
     // A missing id reads as 0 and falls to the generic "Chest Ready" branch; ids 1 and 2 get
     // their own titles, and id 2 also gets the video-ad icon.
     if(intent.getIntExtra("id", 0) == 1) {
         AlarmScheduler.showNotification(context, intent.getIntExtra("id", 0), "Free Chest Ready!", "Collect your free chest now!", R.drawable.chest_locked);
     } else if (intent.getIntExtra("id", 0) == 2) {
         AlarmScheduler.showNotification(context, intent.getIntExtra("id", 0), "Video Chest Ready!", "Collect your free chest now!", R.drawable.chest_locked_video_ad);
     } else {
         AlarmScheduler.showNotification(context, intent.getIntExtra("id", 0), "Chest Ready", "Click to open chest",R.drawable.chest_locked);
     }
    }
}
