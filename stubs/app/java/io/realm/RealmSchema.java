// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

/**
 * The classes of a store, looked up by simple class name (e.g. "RealmProgress").
 */
public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /**
     * Returns null when no RealmObject class has that name, as Realm does.
     */
    public RealmObjectSchema get(String className) {
        final Class<? extends RealmObject> clazz = RealmStore.findModelClass(store, className);
        return clazz == null ? null : new RealmObjectSchema(store, clazz);
    }
}
