// Stand-in for the SQLCipher open-helper factory (encrypted SQLite): SQLCipher's native library
// cannot load on the JVM, so this opens the database file with the framework's plain SQLite helper.
// The passphrase is taken and not used; the shipped content database is plain SQLite.
package encryption;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class EncryptedOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public EncryptedOpenHelperFactory(char[] passphrase) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
