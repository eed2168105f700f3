// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

import java.lang.reflect.Field;

/**
 * One stored row, written by field name (used by RealmObjectSchema.transform).
 */
public class DynamicRealmObject {

    private final RealmObject row;

    DynamicRealmObject(RealmObject row) {
        this.row = row;
    }

    /**
     * Throws IllegalArgumentException for an unknown field or a field that is not a boolean.
     */
    public void setBoolean(String fieldName, boolean value) {
        final Field field = RealmStore.field(row.getClass(), fieldName);
        if (RealmStore.boxed(field.getType()) != Boolean.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a boolean field.");
        }
        RealmStore.set(field, row, value);
    }
}
