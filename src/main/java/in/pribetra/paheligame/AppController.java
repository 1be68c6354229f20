package in.pribetra.paheligame;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatDelegate;

import com.onesignal.OneSignal;

import app.util.CallStateListener;

/**
 * Holds the app-wide background MediaPlayer and context in static fields, so every activity shares
 * one player.
 */
public class AppController extends Application
{
    public static MediaPlayer musicPlayer;
    public static Context appContext;

    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    //This is to make sure MediaPlayer songs are on
    public static void playMusic()
    {
        // The music preference defaults to true, so music plays when the key was never written.
        SharedPreferences pref = appContext.getSharedPreferences("paheli_quiz", Context.MODE_PRIVATE);
        try
        {
            if(pref.getBoolean("SHOW_MUSIC_ONOFF", true))
            {
                if(!musicPlayer.isPlaying())
                {
                    musicPlayer.start();
                }
            }
        }
        catch(IllegalStateException e)
        {
            // The player was in an unusable state, so it is rebuilt and started.
            e.printStackTrace();
            prepareMusic();
            musicPlayer.start();
        }
    }

    public static void pauseMusic()
    {
        if(musicPlayer.isPlaying()) musicPlayer.pause();
    }

    /**
     * MediaPlayer.create returns an already prepared player and replaces any earlier instance, which
     * is released first, so start() can follow without prepare(). appContext must be set first.
     */
    public static void prepareMusic()
    {
        try
        {
            if (musicPlayer != null) musicPlayer.release();
            //Initialize the MediaPlayer object with the music file
            musicPlayer = MediaPlayer.create(appContext, R.raw.background);
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            //Keep looping the song
            musicPlayer.setLooping(true);
            //Set the volume to maximum
            musicPlayer.setVolume(1f, 1f);
        }
        catch(IllegalStateException e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before prepareMusic, which reads appContext.
        appContext = getApplicationContext();
        new CallStateListener(this);
        // create Media Player object for the background music
        musicPlayer = new MediaPlayer();
        //Prepare the music
        prepareMusic();
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_APP_ID");
    }



    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
