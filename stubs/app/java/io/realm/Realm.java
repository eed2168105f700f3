// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app
// calls, keeping the data in memory.
//
// How stores are keyed: a store (one "database") lives in memory for the life of the process and
// is found by the application Context that was passed to Realm.init when the RealmConfiguration
// was built, plus the configuration's name (always "default.realm"). So:
// - a new Application (each Robolectric test builds one) gets new, empty stores;
// - within one application, every Realm.getInstance finds the same store, whatever configuration
//   object is used: a test can open it with new RealmConfiguration.Builder().schemaVersion(1)
//   .build(), write rows, and then let the app open it at version 2, which runs the migration.
// The first opening creates the store at the configuration's schema version. Opening it later with
// a higher version runs the configuration's RealmMigration inside a write transaction (none set:
// IllegalStateException, where Realm throws RealmMigrationNeededException); with a lower version it
// throws IllegalArgumentException. Stores of applications no longer referenced are dropped (weak
// keys).
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One opened store. Queries return the stored rows themselves; copyFromRealm gives detached copies.
 * Writes (copyToRealmOrUpdate, deleteAll, RealmResults.deleteAllFromRealm) need executeTransaction;
 * an exception in the transaction undoes its writes and is rethrown. Thread confinement is not
 * checked.
 */
public class Realm {

    private static final Map<Context, Map<String, RealmStore>> STORES = new WeakHashMap<>();
    private static Context initContext;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /**
     * Must run before RealmConfiguration.Builder is created; records the application.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        final Context app = context.getApplicationContext();
        initContext = app != null ? app : context;
    }

    static synchronized Context applicationContext() {
        if (initContext == null) {
            throw new IllegalStateException(
                    "Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return initContext;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        final RealmStore store;
        boolean created = false;
        synchronized (STORES) {
            final Map<String, RealmStore> byName =
                    STORES.computeIfAbsent(configuration.context, c -> new HashMap<>());
            RealmStore found = byName.get(configuration.name);
            if (found == null) {
                found = new RealmStore(configuration.schemaVersion);
                byName.put(configuration.name, found);
                created = true;
            }
            store = found;
        }
        if (!created) {
            synchronized (store) {
                openExisting(store, configuration);
            }
        }
        return new Realm(store);
    }

    private static void openExisting(RealmStore store, RealmConfiguration configuration) {
        final long oldVersion = store.version;
        final long newVersion = configuration.schemaVersion;
        if (newVersion < oldVersion) {
            throw new IllegalArgumentException("Provided schema version " + newVersion
                    + " is less than last set version " + oldVersion + ".");
        }
        if (newVersion == oldVersion) {
            return;
        }
        if (configuration.migration == null) {
            throw new IllegalStateException("Migration is required due to the schema version change from "
                    + oldVersion + " to " + newVersion + ", and no migration is set.");
        }
        store.beginTransaction();
        try {
            configuration.migration.migrate(new DynamicRealm(store), oldVersion, newVersion);
            store.version = newVersion;
            store.commitTransaction();
        } catch (Throwable e) {
            store.cancelTransaction();
            throw e;
        }
    }

    /**
     * A unit of writes run by executeTransaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Runs the transaction and commits it; if it throws, its writes are undone and the exception
     * rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        store.beginTransaction();
        try {
            transaction.execute(this);
            store.commitTransaction();
        } catch (Throwable e) {
            store.cancelTransaction();
            throw e;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /**
     * Stores a copy of the object, replacing the row with the same primary key, and returns the
     * stored row. Needs a write transaction.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return (E) store.upsert(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        final List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copyToRealmOrUpdate(object));
        }
        return result;
    }

    /**
     * A detached copy of a stored row (IllegalArgumentException for an object that is not one).
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        return (E) store.copyOut(realmObject);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        final List<E> result = new ArrayList<>();
        for (E row : realmObjects) {
            result.add(copyFromRealm(row));
        }
        return result;
    }

    /**
     * Deletes every row of every class. Needs a write transaction.
     */
    public void deleteAll() {
        store.deleteAll();
    }
}
