/*
 * Room-style data access for the paheliyan table. getByLevel runs a query and copies each cursor
 * row into a new LevelEntity. update writes every column of one LevelEntity back over the row that
 * has the same id. Both methods work on the shared RoomDatabase and first assert they are not
 * inside a suspending transaction. The update statement text and binding are set up once in the
 * constructor, and the adapter reuses them on each call.
 */
package app.riddle.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaheliDaoImpl implements PaheliDao
{public final RoomDatabase __db;

    public final EntityDeletionOrUpdateAdapter<LevelEntity> __updateAdapterOfLevelEntity;

    public PaheliDaoImpl(RoomDatabase db)
    {__db=db;
        // The adapter prepares this statement and calls bind for each entity it handles. The id is
        // bound twice, once as the new value and once in the WHERE clause. A row whose id is
        // absent is left untouched, and nothing is inserted.
        this.__updateAdapterOfLevelEntity=new EntityDeletionOrUpdateAdapter<LevelEntity>(db)
        {@Override
        public String createQuery()
        {return "UPDATE OR ABORT `paheliyan` SET `id` = ?,`riddle` = ?,`answer` = ?,`level` = ?,`is_locked` = ?,`is_played` = ? WHERE `id` = ?";
        }

        @Override
        public void bind(final SupportSQLiteStatement statement,
                         final LevelEntity entity)
        {statement.bindLong(1,entity.id);
            // A null riddle or answer is stored as SQL NULL rather than passed to bindString.
            if(entity.riddle==null)
            {statement.bindNull(2);
            }
            else
            {statement.bindString(2,entity.riddle);
            }

            if(entity.answer==null)
            {statement.bindNull(3);
            }
            else
            {statement.bindString(3,entity.answer);
            }

            statement.bindLong(4,(long)entity.level);
            // Booleans are written as 1 or 0 to match how getByLevel decodes them.
            final int _tmp=entity.isLocked?1:0;
            statement.bindLong(5,(long)_tmp);
            final int _tmp_1=entity.isPlayed?1:0;
            statement.bindLong(6,(long)_tmp_1);
            statement.bindLong(7,entity.id);
        }
        };
        }

    @Override
    public List<LevelEntity> getByLevel(int number)
    {final String _sql="SELECT * FROM paheliyan WHERE level LIKE ?";
        final RoomSQLiteQuery _statement=RoomSQLiteQuery.acquire(_sql,1);
        _statement.bindLong(1,(long)number);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor=DBUtil.query(__db,_statement,false,null);
        try
        {final int _cursorIndexOfId=CursorUtil.getColumnIndexOrThrow(_cursor,"id");
            final int _cursorIndexOfRiddle=CursorUtil.getColumnIndexOrThrow(_cursor,"riddle");
            final int _cursorIndexOfAnswer=CursorUtil.getColumnIndexOrThrow(_cursor,"answer");
            final int _cursorIndexOfLevel=CursorUtil.getColumnIndexOrThrow(_cursor,"level");
            final int _cursorIndexOfIsLocked=CursorUtil.getColumnIndexOrThrow(_cursor,"is_locked");
            final int _cursorIndexOfIsPlayed=CursorUtil.getColumnIndexOrThrow(_cursor,"is_played");
            // The list is presized from the cursor's row count, so it holds exactly one entity per
            // row, in cursor order.
            final List<LevelEntity> _result=new ArrayList<LevelEntity>(_cursor.getCount());
            while(_cursor.moveToNext())
            {final LevelEntity _item;
                _item=new LevelEntity();
                _item.id=_cursor.getInt(_cursorIndexOfId);
                _item.riddle=_cursor.getString(_cursorIndexOfRiddle);
                _item.answer=_cursor.getString(_cursorIndexOfAnswer);
                _item.level=_cursor.getInt(_cursorIndexOfLevel);
                // A NULL flag column reads as 0 and so becomes false.
                final int _tmp=_cursor.getInt(_cursorIndexOfIsLocked);
                _item.isLocked=_tmp!=0;
                final int _tmp_1=_cursor.getInt(_cursorIndexOfIsPlayed);
                _item.isPlayed=_tmp_1!=0;
                _result.add(_item);
            }

            return _result;
        }
        finally
        {_cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(final LevelEntity level)
    {__db.assertNotSuspendingTransaction();
        // The write commits only if handle returns without throwing; otherwise endTransaction
        // rolls it back.
        __db.beginTransaction();
        try
        {__updateAdapterOfLevelEntity.handle(level);
            __db.setTransactionSuccessful();
        }
        finally
        {__db.endTransaction();
        }
    }
}
