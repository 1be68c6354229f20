/*
 * Checks through the DAO, reached with Host.database, that the riddle file holds what the game
 * needs: five riddles per level across 122 levels, consecutive ids, only level 1 unlocked, and
 * answers of 1 to 12 letters. It also checks that a file already on disk with a different schema
 * makes opening fail with a schema message.
 */
package in.pribetra.paheligame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.riddle.db.LevelEntity;

import com.ibm.icu.text.BreakIterator;
import com.ibm.icu.util.ULocale;

import in.pribetra.paheligame.database.PaheliRoomDatabase;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The shipped riddle database, opened and checked by PaheliRoomDatabase as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RiddleDatabaseTest {

    @Before
    public void setUp() {
        Host.newProcess();
    }

    /**
     * Counts the breaks ICU's character iterator finds for the hi-IN locale, which means grapheme
     * clusters rather than chars. An empty answer gives 0.
     */
    private static int graphemes(String answer) {
        BreakIterator letters = BreakIterator.getCharacterInstance(ULocale.forLocale(new Locale("hi", "IN")));
        letters.setText(answer);
        int count = 0;
        while (letters.next() != BreakIterator.DONE) {
            count++;
        }
        return count;
    }

    @Test
    public void shippedFileHoldsFiveRiddlesForEachOf122Levels() {
        Host.database(dao -> {
            for (int level = 1; level <= 122; level++) {
                List<LevelEntity> riddles = dao.getByLevel(level);
                assertEquals(5, riddles.size());
                for (int i = 0; i < 5; i++) {
                    LevelEntity riddle = riddles.get(i);
                    // Ids run consecutively, five per level: level 3's riddles are 11 to 15.
                    assertEquals(5 * level - 4 + i, riddle.id);
                    assertEquals(level != 1, riddle.isLocked);
                    assertFalse(riddle.isPlayed);
                    // No riddle is empty or shows its own answer in its text.
                    assertFalse(riddle.riddle.isEmpty() || riddle.riddle.contains(riddle.answer));
                    int letters = graphemes(riddle.answer);
                    assertTrue(riddle.answer, letters >= 1 && letters <= 12);
                }
            }
            // barakhadi is read with a raw Room query on the DAO's database and must hold more
            // than a hundred akshar rows.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT akshar FROM barakhadi", 0);
            try (Cursor letters = DBUtil.query(dao.__db, query, false, null)) {
                assertTrue(letters.getCount() > 100);
            }
        });
    }

    @Test
    public void fileWithOtherTablesIsRefused() {
        // A file with a different table is placed at the database's path before the first open.
        File file = Host.app().getDatabasePath("hindi_paheliyan.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(file, null);
        other.execSQL("CREATE TABLE paheliyan (id INTEGER PRIMARY KEY, riddle TEXT)");
        other.close();
        try {
            Host.database(dao -> dao.getByLevel(1));
            fail();
        } catch (AssertionError e) {
            // The failure is expected as an AssertionError whose cause is an
            // IllegalStateException. Its Expected/Found message names the answer column.
            assertTrue(e.getCause() instanceof IllegalStateException);
            String message = e.getCause().getMessage();
            assertTrue(message, message.contains("Expected:") && message.contains("Found:") && message.contains("answer"));
        }
        // Clears the static instance left by this open before the next test.
        PaheliRoomDatabase.instance = null;
    }
}
