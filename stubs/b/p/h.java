package b.p;

import android.database.Cursor;

import b.r.a.c_2;

/**
 * Stand-in for RoomOpenHelper: creates or checks the schema through the generated delegate (a_2)
 * and keeps the schema's identity hash in room_master_table. A file that already has tables must
 * pass the delegate's validation (b_2), else it is refused with its Expected/Found message.
 */
public class h extends c_2.Callback {
    public final b.p.a_2 configuration;
    public final a_2 delegate;
    public final String identityHash;
    public final String legacyHash;

    public h(b.p.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(b.r.a.b_2 db) {
        boolean empty = hasEmptySchema(db);
        delegate.a(db);
        if (!empty) {
            validate(db);
        }
        updateIdentity(db);
        delegate.c(db);
    }

    /** The app has one schema version and no migrations, so Room would refuse any upgrade. */
    @Override
    public void onUpgrade(b.r.a.b_2 db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found.");
    }

    @Override
    public void onOpen(b.r.a.b_2 db) {
        checkIdentity(db);
        delegate.d(db);
    }

    public void checkIdentity(b.r.a.b_2 db) {
        if (hasRoomMasterTable(db)) {
            String hash = null;
            try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1")) {
                if (cursor.moveToFirst()) {
                    hash = cursor.getString(0);
                }
            }
            if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number.");
            }
        } else {
            validate(db);
            delegate.e(db);
            updateIdentity(db);
        }
    }

    public void validate(b.r.a.b_2 db) {
        b_2 result = delegate.g(db);
        if (!result.isValid) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
        }
    }

    public void updateIdentity(b.r.a.b_2 db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
    }

    public static boolean hasEmptySchema(b.r.a.b_2 db) {
        try (Cursor cursor = db.query("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'")) {
            return cursor.moveToFirst() && cursor.getInt(0) == 0;
        }
    }

    public static boolean hasRoomMasterTable(b.r.a.b_2 db) {
        try (Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'")) {
            return cursor.moveToFirst();
        }
    }

    /** The generated schema delegate: a creates the tables, b drops them, c and d run on create
     * and open, e and f after and before a migration, g validates the file's schema. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(b.r.a.b_2 db);

        public abstract void b(b.r.a.b_2 db);

        public abstract void c(b.r.a.b_2 db);

        public abstract void d(b.r.a.b_2 db);

        public abstract void e(b.r.a.b_2 db);

        public abstract void f(b.r.a.b_2 db);

        public abstract b_2 g(b.r.a.b_2 db);
    }

    /** ValidationResult. */
    public static class b_2 {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b_2(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
