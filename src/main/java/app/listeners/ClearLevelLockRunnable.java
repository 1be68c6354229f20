/*
 * Unlocks the level after the given one in the database. It fetches every entity stored for level
 * + 1, clears its lock flag and writes each one back separately.
 */
package app.listeners;

import app.riddle.db.LevelEntity;

import in.pribetra.paheligame.activity.PlayActivity;
import in.pribetra.paheligame.database.PaheliRoomDatabase;

import java.util.List;

public class ClearLevelLockRunnable implements Runnable {

    public final PlayActivity activity;
    public final int level;

    public ClearLevelLockRunnable(PlayActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void run() {
        // With level 4, this reads and updates the entities for level 5; an empty result changes
        // nothing.
        List<LevelEntity> levelEntities = PaheliRoomDatabase.getDatabase(activity.appContext).getPaheliDao().getByLevel(level+1);
        for(LevelEntity levelEntity:levelEntities){
            levelEntity.isLocked= false;
            PaheliRoomDatabase.getDatabase(activity.appContext).getPaheliDao().update(levelEntity);
        }

    }
}
