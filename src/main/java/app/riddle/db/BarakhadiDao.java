/*
 * Holds the RoomDatabase handed in at construction and exposes it; it declares no queries.
 */
package app.riddle.db;

import androidx.room.RoomDatabase;

public final class BarakhadiDao
{
   public final RoomDatabase __db;

   public BarakhadiDao(RoomDatabase db)
   {
       __db = db;
   }
}
