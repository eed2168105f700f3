// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

/**
 * Sort order for RealmQuery.sort.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
