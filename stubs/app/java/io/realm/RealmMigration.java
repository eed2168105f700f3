// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

/**
 * Called by Realm.getInstance, inside a write transaction, when a store is opened with a higher
 * schema version than it was last opened with.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
