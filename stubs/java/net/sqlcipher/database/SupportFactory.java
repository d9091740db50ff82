// Stand-in for net.sqlcipher.database.SupportFactory (net.zetetic:android-database-sqlcipher),
// whose native library cannot load here. This is a stand-in, not the library: it opens plain
// SQLite through androidx.sqlite's framework helper. It does NOT encrypt; the passphrase is unused.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
