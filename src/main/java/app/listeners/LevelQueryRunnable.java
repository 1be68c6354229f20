/*
 * Finds where to resume the current level. It queries the Room database for the smallest unplayed
 * riddle id in that level and turns it into a 0-based position within a group of five, stored in
 * PlayActivity.riddleIndex. It goes through the generated DAO implementation's database object and
 * runs the query synchronously on the calling thread.
 */
package app.listeners;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import in.pribetra.paheligame.activity.PlayActivity;
import in.pribetra.paheligame.database.PaheliRoomDatabase;
import app.riddle.db.PaheliDao;
import app.riddle.db.PaheliDaoImpl;

public class LevelQueryRunnable implements Runnable {

    private final PlayActivity playActivity;

    public LevelQueryRunnable(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public void run() {
        PaheliDao paheliDao = PaheliRoomDatabase.getDatabase(playActivity.appContext).getPaheliDao();
        PaheliDaoImpl paheliDaoImpl = (PaheliDaoImpl) paheliDao;

        // lowest id of the riddles of this level that are not played yet
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select min(id) from paheliyan where level LIKE ? and is_played=0;", 1);
        query.bindLong(1, playActivity.level);
        paheliDaoImpl.__db.assertNotSuspendingTransaction();
        // The cursor and the pooled query are released in finally, so both are freed even if
        // reading fails.
        Cursor cursor = DBUtil.query(paheliDaoImpl.__db, query, false, null);
        int min;
        try {
            if (cursor.moveToFirst()) {
                // An aggregate returns one row even when nothing matches; its NULL minimum is read
                // through getInt, which Android's SQLite cursor returns as 0.
                min = cursor.getInt(0);
            } else {
                min = 0;
            }
        } finally {
            cursor.close();
            query.release();
        }

        Log.e("TESTING3", "min:" + min);

        if (min == 0) {
            // A minimum of 0 means no unplayed riddle was found, so the index restarts at the
            // first riddle.
            playActivity.riddleIndex = 0;
        } else {
            // position of that riddle within its group of five
            int n = min;
            // Id 12 gives 12 % 5 = 2 and index 1, while id 10 gives remainder 0, which becomes 5
            // and index 4, so multiples of five take the last slot.
            n = (n % 5 == 0) ? 5 : n % 5;
            playActivity.riddleIndex = n - 1;
        }
    }
}
