/*
 * Wraps the private preferences file named by BUNDLE, with typed getters that have defaults and
 * setters for sound, music, vibration, chest locks and timers, level page and coins. Each instance
 * opens the file and keeps one editor, and every setter writes its value at once. The millis and
 * coin setters use apply, which writes in the background. The boolean setters use commit, which
 * blocks until the write is done.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    public Context context;

    public SharedPreferences prefs;

    public  SharedPreferences.Editor editor;

    public static final String BUNDLE="paheli_quiz";
    public  static final String CURRENT_LEVEL_PAGE_POSITION="CURRENT_LEVEL_PAGE_POSITION";
    public static final String SHOW_VIDEO_AD_CHEST_LOCK_UNLOCK="SHOW_VIDEO_AD_CHEST_LOCK_UNLOCK";
    public static final String SHOW_TIMED_CHEST_LOCK_UNLOCK="SHOW_TIMED_CHEST_LOCK_UNLOCK";
    public static final String SHOW_MUSIC_ONOFF="SHOW_MUSIC_ONOFF";
    public static final String SHOW_SOUND_ONOFF="SHOW_SOUND_ONOFF";
    public static final String USER_COINS="USER_COINS";
    public static final String SHOW_VIBRATION_ONOFF="SHOW_VIBRATION_ONOFF";
    public static final String MILLILS_LEFT_FOR_TIMED_CHEST="MILLILS_LEFT_FOR_TIMED_CHEST";
    public static final String MILLILS_LEFT_FOR_VIDEO_CHEST="MILLILS_LEFT_FOR_VIDEO_CHEST";

    public PrefsStore(Context context) {
        this.context=context;
        // MODE_PRIVATE limits the file to this app. Every instance with the same name reads the
        // same stored values.
        prefs=this.context.getSharedPreferences(BUNDLE, Context.MODE_PRIVATE);
        editor=prefs.edit();
    }

    public int getCurrentLevelPagePosition(){
        return  prefs.getInt(CURRENT_LEVEL_PAGE_POSITION,0);
    }

    public boolean isShowTimedChestLockUnlock(){
        return prefs.getBoolean(SHOW_TIMED_CHEST_LOCK_UNLOCK,false);
    }

    public boolean isShowVideoAdChestLockUnlock(){
        // The video chest flag defaults to true, while the timed chest flag defaults to false.
        return prefs.getBoolean(SHOW_VIDEO_AD_CHEST_LOCK_UNLOCK,true);
    }



    public long getMillisLeftForTimedChest(){
        // 28800*1000 = 28,800,000 ms, which is 8 hours. The int product fits below 2^31 before it
        // widens to long.
        return prefs.getLong(MILLILS_LEFT_FOR_TIMED_CHEST,28800*1000);
    }

    public long getMillisLeftForVideoChest(){
        // 21600*1000 = 21,600,000 ms, which is 6 hours.
        return prefs.getLong(MILLILS_LEFT_FOR_VIDEO_CHEST,21600*1000);
    }

    public boolean isShowMusicOnOff(){
        return prefs.getBoolean(SHOW_MUSIC_ONOFF,true);
    }

    public boolean isShowSoundOnOff(){
        return prefs.getBoolean(SHOW_SOUND_ONOFF,true);
    }

    /**
     * Coins are stored as a decimal string, so callers get text such as "0" and must parse it.
     */
    public String getUserCoins(){
        return prefs.getString(USER_COINS,"0");
    }

    public boolean isShowVibrationOnOff(){
        return prefs.getBoolean(SHOW_VIBRATION_ONOFF,true);
    }







    public void setMillisLeftForTimedChest(long millis){
        editor.putLong(MILLILS_LEFT_FOR_TIMED_CHEST,millis);
        editor.apply();
    }

    public void setMillisLeftForVideoChest(long millis){
        editor.putLong(MILLILS_LEFT_FOR_VIDEO_CHEST,millis);
        editor.apply();
    }

    /**
     * The Boolean is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public void setShowMusicOnOff(Boolean show){
        editor.putBoolean(SHOW_MUSIC_ONOFF,show);
        editor.commit();
    }

    public void setShowSoundOnOff(Boolean show){
        editor.putBoolean(SHOW_SOUND_ONOFF,show);
        editor.commit();
    }

    public void setShowTimedChestLockUnlock(Boolean show){
        editor.putBoolean(SHOW_TIMED_CHEST_LOCK_UNLOCK,show);
        editor.commit();
    }

    /**
     * Stored as a string to match getUserCoins. For example, 150 is saved as "150".
     */
    public void setUserCoins(int coins){
        editor.putString(USER_COINS,Integer.toString(coins));
        editor.apply();
    }

    public void setShowVibrationOnOff(Boolean show){
        editor.putBoolean(SHOW_VIBRATION_ONOFF,show);
        editor.commit();
    }

    public void setShowVideoAdChestLockUnlock(Boolean show){
        editor.putBoolean(SHOW_VIDEO_AD_CHEST_LOCK_UNLOCK,show);
        editor.commit();
    }

}
