/*
 * Closeable database source that hands out a DatabaseHandle and toggles write-ahead logging.
 */
package app.storage;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
    String getDatabaseName();

    DatabaseHandle getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
