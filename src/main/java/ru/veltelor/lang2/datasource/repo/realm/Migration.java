/*
 * Upgrades the stored Realm schema when the version rises. Moving from version 1 adds a required
 * boolean "deleted" field to RealmProgress and sets it to false on every existing row.
 */
package ru.veltelor.lang2.datasource.repo.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import timber.log.Timber;

public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Timber.d("Migrate from %d to %d", oldVersion, newVersion);

        final RealmSchema realmSchema = realm.getSchema();

        if (oldVersion == 1) {
            realmSchema.get("RealmProgress")
                    .addField("deleted", Boolean.class, FieldAttribute.REQUIRED)
                    .transform(obj -> obj.setBoolean("deleted", false));
        }
    }
}
