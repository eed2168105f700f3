// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The stored rows a query found, in query order. Read-only as a list (add/remove throw
 * UnsupportedOperationException, as in Realm).
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmStore store;
    private final List<E> rows;

    RealmResults(RealmStore store, List<E> rows) {
        this.store = store;
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes these rows from the store; needs a write transaction (IllegalStateException
     * otherwise). Afterwards the results are empty. Returns whether there was anything to delete.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            store.delete(row);
        }
        rows.clear();
        return true;
    }
}
