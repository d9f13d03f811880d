// Stand-in: Room InvalidationTracker internal that app.quotes.TaskRunnable (kind 5) calls; the app creates none of these; members are the called ones only.
package T0;

import android.database.Cursor;
import android.database.MatrixCursor;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * InvalidationTracker: a the database, a() ensureInitialization, e pendingRefresh, i the observer
 * map (entries whose values are e_2), g the auto-closer.
 */
public class f_2 {
    public Database a = new Database();
    public final AtomicBoolean e = new AtomicBoolean(false);
    public final ArrayList<Object> i = new ArrayList<>();
    public AutoCloser g;

    public boolean a() {
        return false;
    }

    /** RoomDatabase: h the close lock, h() the open helper, n(query, signal) runs a query. */
    public static class Database {
        public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
        public OpenHelper helper = new OpenHelper();

        public OpenHelper h() {
            return helper;
        }

        public Cursor n(Object query, Object cancellationSignal) {
            return new MatrixCursor(new String[] {"table_id"});
        }
    }

    /** SupportSQLiteOpenHelper: N() the writable database. */
    public static class OpenHelper {
        public SqlDatabase database = new SqlDatabase();

        public SqlDatabase N() {
            return database;
        }
    }

    /** SupportSQLiteDatabase: W() inTransaction, d() begin, b0() set successful, B() end. */
    public static class SqlDatabase {
        public boolean W() {
            return false;
        }

        public void d() {
        }

        public void b0() {
        }

        public void B() {
        }
    }

    /** AutoCloser: d() decrements the use count. */
    public static class AutoCloser {
        public void d() {
        }
    }
}
