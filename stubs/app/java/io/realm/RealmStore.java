// Stands in for Realm's library (io.realm), whose native code can't load here: the store behind it.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One in-memory database: per class, its rows keyed by their @PrimaryKey value, in insertion order.
 * A row is a RealmObject owned by the store (realmStore == this). Writes need a write transaction;
 * one thread writes at a time. Cancelling a transaction puts back every table it touched: the rows
 * and the field values they had when the transaction first touched the table.
 */
final class RealmStore {

    /**
     * Model classes seen so far (RealmObject's constructor adds them).
     */
    private static final Set<Class<? extends RealmObject>> MODEL_CLASSES =
            Collections.synchronizedSet(new LinkedHashSet<>());
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new HashMap<>();

    long version;

    /**
     * Rows sit in plain maps that readers use without the write lock, so another thread sees a
     * transaction's changes before it commits; Realm shows each thread only committed versions.
     */
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Thread writer;
    /**
     * Per table touched by the current transaction: the rows and their field values before it.
     */
    private Map<Class<?>, LinkedHashMap<Object, RealmObject>> savedRows;
    private Map<RealmObject, Object[]> savedValues;

    RealmStore(long version) {
        this.version = version;
    }

    // ----- transactions

    void beginTransaction() {
        if (writer == Thread.currentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        writer = Thread.currentThread();
        savedRows = new HashMap<>();
        savedValues = new IdentityHashMap<>();
    }

    void commitTransaction() {
        checkInTransaction();
        endTransaction();
    }

    void cancelTransaction() {
        checkInTransaction();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> saved : savedRows.entrySet()) {
            final LinkedHashMap<Object, RealmObject> current = tables.remove(saved.getKey());
            if (current != null) {
                for (RealmObject row : current.values()) {
                    row.realmStore = null;
                }
            }
            final List<Field> fields = fields(saved.getKey());
            for (RealmObject row : saved.getValue().values()) {
                final Object[] values = savedValues.get(row);
                for (int i = 0; i < fields.size(); i++) {
                    set(fields.get(i), row, values[i]);
                }
                row.realmStore = this;
            }
            if (!saved.getValue().isEmpty()) {
                tables.put(saved.getKey(), saved.getValue());
            }
        }
        endTransaction();
    }

    private void endTransaction() {
        savedRows = null;
        savedValues = null;
        writer = null;
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * Inside a transaction, saves the table as it is before the transaction changes it.
     */
    private void touch(Class<?> clazz) {
        if (writer != Thread.currentThread() || savedRows.containsKey(clazz)) {
            return;
        }
        final LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        final LinkedHashMap<Object, RealmObject> copy =
                table == null ? new LinkedHashMap<>() : new LinkedHashMap<>(table);
        final List<Field> fields = fields(clazz);
        for (RealmObject row : copy.values()) {
            final Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = get(fields.get(i), row);
            }
            savedValues.put(row, values);
        }
        savedRows.put(clazz, copy);
    }

    // ----- rows

    Collection<RealmObject> rows(Class<?> clazz) {
        touch(clazz);
        final LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        return table == null ? Collections.emptyList() : table.values();
    }

    /**
     * Returns the stored row: the given object if it is a row of this store, else the row with its
     * primary key, updated from it, or a new row copied from it.
     */
    RealmObject upsert(RealmObject object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (object.realmStore == this) {
            return object;
        }
        final Class<?> clazz = object.getClass();
        final Field key = primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + clazz.getSimpleName());
        }
        touch(clazz);
        final LinkedHashMap<Object, RealmObject> table =
                tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
        final Object id = get(key, object);
        final RealmObject existing = table.get(id);
        if (existing != null) {
            // Field values are copied one level deep here, so a linked object or list in a field
            // is stored as the same instance; Realm's copyToRealmOrUpdate also copies linked
            // objects into the database.
            copyFields(object, existing);
            return existing;
        }
        final RealmObject row = detachedCopy(object);
        row.realmStore = this;
        table.put(id, row);
        return row;
    }

    void delete(RealmObject row) {
        checkInTransaction();
        if (row.realmStore != this) {
            return;
        }
        final Class<?> clazz = row.getClass();
        touch(clazz);
        final LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        final Object id = get(primaryKey(clazz), row);
        if (table.get(id) == row) {
            table.remove(id);
        } else {
            // This stub lets a row's primary key field be reassigned after the row was stored,
            // leaving the row filed under its old key; Realm throws when a stored object's primary
            // key is changed.
            table.values().removeIf(r -> r == row);
        }
        row.realmStore = null;
    }

    void deleteAll() {
        checkInTransaction();
        for (Class<?> clazz : new ArrayList<>(tables.keySet())) {
            touch(clazz);
            for (RealmObject row : tables.get(clazz).values()) {
                row.realmStore = null;
            }
        }
        tables.clear();
    }

    /**
     * A detached copy of a row of this store.
     */
    RealmObject copyOut(RealmObject row) {
        if (row == null || row.realmStore != this) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        // Copies field values one level deep, so linked objects and lists stay shared with the
        // stored row; Realm's copyFromRealm copies linked objects too, by default to any depth.
        return detachedCopy(row);
    }

    // ----- model classes and reflection

    static void registerModelClass(Class<?> clazz) {
        if (RealmObject.class.isAssignableFrom(clazz) && clazz != RealmObject.class) {
            MODEL_CLASSES.add(clazz.asSubclass(RealmObject.class));
        }
    }

    /**
     * The model class with that simple (or full) name: a stored class, a class seen so far, or a
     * class of that name in the package of one of those; null if none.
     */
    static Class<? extends RealmObject> findModelClass(RealmStore store, String className) {
        final Set<Class<?>> known = new LinkedHashSet<>(store.tables.keySet());
        synchronized (MODEL_CLASSES) {
            known.addAll(MODEL_CLASSES);
        }
        final Set<String> candidates = new LinkedHashSet<>();
        candidates.add(className);
        for (Class<?> clazz : known) {
            if (clazz.getSimpleName().equals(className) || clazz.getName().equals(className)) {
                return clazz.asSubclass(RealmObject.class);
            }
            candidates.add(clazz.getPackage().getName() + "." + className);
        }
        for (String name : candidates) {
            try {
                final Class<?> clazz = Class.forName(name, false, RealmStore.class.getClassLoader());
                if (RealmObject.class.isAssignableFrom(clazz)) {
                    return clazz.asSubclass(RealmObject.class);
                }
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        return null;
    }

    /**
     * The stored fields: every non-static, non-transient field below RealmObject.
     */
    static List<Field> fields(Class<?> clazz) {
        return new ArrayList<>(fieldMap(clazz).values());
    }

    /**
     * Throws IllegalArgumentException when the class has no such stored field.
     */
    static Field field(Class<?> clazz, String name) {
        final Field field = fieldMap(clazz).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field: field '" + name + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    private static Map<String, Field> fieldMap(Class<?> clazz) {
        synchronized (FIELDS) {
            Map<String, Field> map = FIELDS.get(clazz);
            if (map == null) {
                map = new LinkedHashMap<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class;
                        c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        final int mod = f.getModifiers();
                        if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)
                                && !map.containsKey(f.getName())) {
                            f.setAccessible(true);
                            map.put(f.getName(), f);
                        }
                    }
                }
                FIELDS.put(clazz, map);
            }
            return map;
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void copyFields(RealmObject from, RealmObject to) {
        for (Field f : fields(from.getClass())) {
            set(f, to, get(f, from));
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E detachedCopy(E object) {
        try {
            final Constructor<? extends RealmObject> constructor =
                    object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            final E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getSimpleName()
                    + " needs a no-argument constructor.", e);
        }
    }

    static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return Character.class;
    }

    static boolean isIntegral(Class<?> boxedType) {
        return boxedType == Integer.class || boxedType == Long.class
                || boxedType == Short.class || boxedType == Byte.class;
    }

    /**
     * The value a required field of the type starts with: false, 0, "" (null for other types).
     */
    static Object zeroValue(Class<?> type) {
        final Class<?> b = boxed(type);
        if (b == Boolean.class) return false;
        if (b == Integer.class) return 0;
        if (b == Long.class) return 0L;
        if (b == Short.class) return (short) 0;
        if (b == Byte.class) return (byte) 0;
        if (b == Float.class) return 0f;
        if (b == Double.class) return 0d;
        if (b == String.class) return "";
        return null;
    }
}
