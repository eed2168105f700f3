// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A query over the stored rows of one class. Field names are the Java field names of the class (its
 * superclasses included); an unknown field or a value of the wrong type throws
 * IllegalArgumentException, as Realm does. Conditions are joined with AND.
 */
public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<RealmObject>> conditions = new ArrayList<>();
    private Comparator<RealmObject> order;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return matching(fieldName, String.class, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return matching(fieldName, Long.class, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return matching(fieldName, Long.class, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return matching(fieldName, Boolean.class, value);
    }

    /**
     * Matches rows whose field equals any of the values; an empty array matches nothing.
     */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return matchingAny(fieldName, Long.class, values);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return matchingAny(fieldName, String.class, values);
    }

    /**
     * Null values come first in ascending order and last in descending order; equal values keep
     * their stored order.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        final Field field = RealmStore.field(clazz, fieldName);
        if (!Comparable.class.isAssignableFrom(RealmStore.boxed(field.getType()))) {
            throw new IllegalArgumentException("Field '" + fieldName + "' can't be sorted.");
        }
        Comparator<RealmObject> comparator = Comparator.comparing(
                row -> comparable(RealmStore.get(field, row)),
                Comparator.nullsFirst(Comparator.<Comparable<Object>>naturalOrder()));
        if (sortOrder == Sort.DESCENDING) {
            comparator = comparator.reversed();
        }
        order = order == null ? comparator : order.thenComparing(comparator);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, run());
    }

    /**
     * The first row in query order, or null.
     */
    public E findFirst() {
        final List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    /**
     * The largest non-null value of a numeric field (Long for integer fields, Double for the
     * others), or null when there is none.
     */
    public Number max(String fieldName) {
        final Field field = RealmStore.field(clazz, fieldName);
        final Class<?> type = RealmStore.boxed(field.getType());
        if (!Number.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number field.");
        }
        final boolean integral = RealmStore.isIntegral(type);
        Number max = null;
        for (E row : run()) {
            final Number value = (Number) RealmStore.get(field, row);
            if (value == null) {
                continue;
            }
            final Number n = integral ? (Number) value.longValue() : (Number) value.doubleValue();
            if (max == null || Double.compare(n.doubleValue(), max.doubleValue()) > 0) {
                max = n;
            }
        }
        return max;
    }

    private RealmQuery<E> matching(String fieldName, Class<?> kind, Object value) {
        final Field field = checkedField(fieldName, kind);
        final Object wanted = normalize(value);
        conditions.add(row -> Objects.equals(normalize(RealmStore.get(field, row)), wanted));
        return this;
    }

    private RealmQuery<E> matchingAny(String fieldName, Class<?> kind, Object[] values) {
        final Field field = checkedField(fieldName, kind);
        final List<Object> wanted = new ArrayList<>();
        for (Object value : values == null ? new Object[0] : values) {
            wanted.add(normalize(value));
        }
        conditions.add(row -> wanted.contains(normalize(RealmStore.get(field, row))));
        return this;
    }

    /**
     * kind is String, Boolean or Long (Long standing for every integer type).
     */
    private Field checkedField(String fieldName, Class<?> kind) {
        final Field field = RealmStore.field(clazz, fieldName);
        final Class<?> type = RealmStore.boxed(field.getType());
        final boolean fits = kind == Long.class ? RealmStore.isIntegral(type) : kind == type;
        if (!fits) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was "
                    + type.getSimpleName() + ", expected " + kind.getSimpleName() + ".");
        }
        return field;
    }

    /**
     * Integers of any width compare by value.
     */
    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static Comparable<Object> comparable(Object value) {
        return (Comparable<Object>) value;
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        final List<E> result = new ArrayList<>();
        for (RealmObject row : store.rows(clazz)) {
            boolean ok = true;
            for (Predicate<RealmObject> condition : conditions) {
                if (!condition.test(row)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                result.add((E) row);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }
}
