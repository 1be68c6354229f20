package b.p;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Room's InvalidationTracker: it knows the database's tables and, once the database
 * is open, the database. The app registers no observers, so no change has anyone to notify.
 */
public class f_2 {
    public final g_2 database;
    public final String[] tableNames;
    public b.r.a.b_2 openDatabase;

    public f_2(g_2 database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }
}
