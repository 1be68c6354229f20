package in.pribetra.paheligame.database;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.riddle.db.BarakhadiDao;
import app.riddle.db.PaheliDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Singleton Room database. It is backed by a prebuilt file that is copied from assets before first
 * open.
 */
public abstract class PaheliRoomDatabase extends RoomDatabase {


    public abstract PaheliDao getPaheliDao();

    public abstract BarakhadiDao getBarakhadiDao();

    public static volatile PaheliRoomDatabase instance;

    public static PaheliRoomDatabase getDatabase(Context context){

        File dbFile =context.getDatabasePath("hindi_paheliyan.db");
        // The copy only happens when no file exists yet. A changed asset never replaces an already
        // installed database.
        if (!dbFile.exists()) {
            //Database not found
            String assetDbPath = "data/" + "hindi_paheliyan.db";
            File outDbFile = context.getDatabasePath("hindi_paheliyan.db");
            // copy database
            if(!outDbFile.exists()){
                // Make sure there's a place to put the database file
                outDbFile.getParentFile().mkdirs();
                // Both streams are closed on every path.
                try (InputStream is = context.getAssets().open(assetDbPath);
                     OutputStream os = new FileOutputStream(outDbFile)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    // Copies in 8192-byte chunks until read returns 0 or -1.
                    while ((length = is.read(buffer, 0, 8192)) > 0) {
                        os.write(buffer, 0, length);
                    }
                    os.flush();
                } catch (IOException e) {
                    Log.d("PaheliRoomDatabase", "Failed to open file", e);
                    e.printStackTrace();
                    // A copy that failed midway is removed and not opened, so the next start copies
                    // the file again instead of keeping a partial or empty database.
                    outDbFile.delete();
                    throw new IllegalStateException("Unable to copy the riddle database", e);
                }
            }
        }

        // Double-checked locking on the volatile instance. The existence check above still runs on
        // every call.
        if(instance==null){
            synchronized (PaheliRoomDatabase .class){
                if(instance==null){

                    // The application context keeps the singleton from holding on to the calling
                    // activity.
                    instance= Room.databaseBuilder(context.getApplicationContext(), PaheliRoomDatabase.class,"hindi_paheliyan.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
