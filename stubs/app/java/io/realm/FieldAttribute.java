// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

/**
 * Attributes for RealmObjectSchema.addField. REQUIRED: the field holds no null; rows get the zero
 * value of the type (false, 0, "").
 */
public enum FieldAttribute {
    REQUIRED
}
