/*
 * Room entity for one row of the paheliyan table, keyed by id; PaheliDaoImpl writes the two
 * boolean flags as integers and reads them back.
 */
package app.riddle.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "paheliyan")
public class LevelEntity {

    @PrimaryKey()
    @ColumnInfo(name="id")
    public int id;

    @ColumnInfo(name="riddle")
    public String riddle;

    @ColumnInfo(name = "answer")
    public String answer;

    @ColumnInfo(name = "level")
    public int level;

    @ColumnInfo(name = "is_locked")
    public boolean isLocked;

    @ColumnInfo(name = "is_played")
    public boolean isPlayed;
}
