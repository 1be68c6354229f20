package b.p;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.List;

/**
 * RoomDatabase under its obfuscated name: a is the open database, g the callbacks (b_2, whose a
 * is onOpen), f creates the open helper, e the invalidation tracker, i hands the open database
 * to the tracker. Builder is the builder that b.h.b.f_2.p returns.
 */
public abstract class g_2 extends RoomDatabase {
    public volatile b.r.a.b_2 a;
    public List<b_2> g;

    public abstract b.r.a.c_2 f(a_2 configuration);

    public abstract f_2 e();

    @Override
    protected b.r.a.c_2 createOpenHelper(a_2 configuration) {
        return f(configuration);
    }

    @Override
    protected f_2 createInvalidationTracker() {
        return e();
    }

    public void i(b.r.a.b_2 db) {
        invalidationTracker.openDatabase = db;
    }

    public abstract static class b_2 {
        public void a(b.r.a.b_2 db) {
        }
    }

    /** Room.databaseBuilder: b() builds the generated class named after the database class. */
    public static class Builder<T extends g_2> {
        public final Context context;
        public final Class<T> klass;
        public final String name;

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public T b() {
            T db;
            try {
                db = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getCanonicalName(), e);
            }
            db.init(new a_2(context, name));
            return db;
        }
    }
}
