/*
 * Declares the two calls used on riddle rows: read one level's rows and write a changed row back.
 */
package app.riddle.db;

import java.util.List;

/**
 * Data access for table paheliyan, implemented by PaheliDaoImpl.
 */
public interface PaheliDao
{
    List<LevelEntity> getByLevel(int number);

    void update(LevelEntity level);
}
