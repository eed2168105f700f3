// Stands in for Realm's library (io.realm), whose native code can't load here: the members the app calls.
package io.realm;

import android.content.Context;

/**
 * Which store to open (the application given to Realm.init, and the name "default.realm"), its
 * schema version (default 0) and the migration run when that version rises.
 */
public class RealmConfiguration {

    static final String DEFAULT_NAME = "default.realm";

    final Context context;
    final String name;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.context = builder.context;
        this.name = DEFAULT_NAME;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public static class Builder {
        private final Context context;
        private long schemaVersion;
        private RealmMigration migration;

        /**
         * Throws IllegalStateException unless Realm.init ran first.
         */
        public Builder() {
            this.context = Realm.applicationContext();
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: "
                        + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
