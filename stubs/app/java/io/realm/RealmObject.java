// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

/**
 * Base class of stored classes. An instance is either detached (made by the app, or returned by
 * copyFromRealm) or a stored row (returned by queries and copyToRealmOrUpdate): setting a field of a
 * stored row inside a transaction changes the stored data.
 */
public abstract class RealmObject {

    /**
     * The store this row lives in; null for a detached object. Transient, so Gson never sees it.
     */
    transient RealmStore realmStore;

    protected RealmObject() {
        // Realm's schema holds every model class of the app; the stand-in learns them as they are
        // first built (used by RealmSchema.get).
        RealmStore.registerModelClass(getClass());
    }
}
