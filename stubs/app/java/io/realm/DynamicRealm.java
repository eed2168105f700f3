// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

/**
 * The store as a migration sees it: by class name rather than by class.
 */
public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
