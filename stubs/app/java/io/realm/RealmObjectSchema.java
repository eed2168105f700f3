// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The schema of one stored class, changed during a migration. The Java class is fixed, so a field
 * must exist in it to be added; adding it gives every stored row the new column's initial value.
 */
public class RealmObjectSchema {

    /**
     * Called once per stored row of the class by transform.
     */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final Class<? extends RealmObject> clazz;

    RealmObjectSchema(RealmStore store, Class<? extends RealmObject> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /**
     * Every stored row gets the new column's initial value: the zero value of the type (false, 0,
     * "") when REQUIRED or primitive, else null. Throws IllegalArgumentException when the class has
     * no such field or its type differs.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        final Field field = RealmStore.field(clazz, fieldName);
        if (RealmStore.boxed(field.getType()) != RealmStore.boxed(fieldType)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of '" + clazz.getSimpleName()
                    + "' is " + field.getType().getName() + ", not " + fieldType.getName() + ".");
        }
        final boolean required = field.getType().isPrimitive()
                || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        final Object initial = required ? RealmStore.zeroValue(field.getType()) : null;
        for (RealmObject row : new ArrayList<>(store.rows(clazz))) {
            RealmStore.set(field, row, initial);
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (RealmObject row : new ArrayList<>(store.rows(clazz))) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }
}
