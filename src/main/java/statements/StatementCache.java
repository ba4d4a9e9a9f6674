/*
 * Caches one compiled SQL statement per instance and lends it to one caller at a time. acquire
 * claims it with an atomic flag and compiles it lazily from the subclass's buildSql; release frees
 * it. Callers that find it busy get a separately compiled statement that is never cached.
 */
package statements;

import java.util.concurrent.atomic.AtomicBoolean;

import database.CompiledStatement;
import database.DatabaseAdapter;

public abstract class StatementCache {

    public final StatementDatabase database;
    public volatile CompiledStatement statement;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public StatementCache(StatementDatabase database) {
        this.database = database;
    }

    public abstract String buildSql();

    // Hands out the cached statement while it is free, otherwise compiles a fresh one
    public final CompiledStatement acquire() {
        database.ensureOpen();
        // compareAndSet lets exactly one caller claim the cached statement; a concurrent caller
        // falls through to a one-off compile instead of sharing it.
        if (inUse.compareAndSet(false, true)) {
            // Compiled only on the first successful claim, then reused, because the volatile field
            // keeps the value for later acquirers.
            if (statement == null) {
                String sql = buildSql();
                database.ensureOpen();
                database.checkState();
                DatabaseAdapter adapter = (DatabaseAdapter) database.openHelper.getWritableDatabase();
                statement = new CompiledStatement(adapter.database.compileStatement(sql));
            }
            return statement;
        }
        String sql = buildSql();
        database.ensureOpen();
        database.checkState();
        DatabaseAdapter adapter = (DatabaseAdapter) database.openHelper.getWritableDatabase();
        return new CompiledStatement(adapter.database.compileStatement(sql));
    }

    public final void release(CompiledStatement compiled) {
        // Only returning the cached instance clears the flag, so releasing a one-off statement
        // cannot free a statement another caller still holds. If the cached one is never released,
        // every later acquire compiles afresh.
        if (compiled == statement) {
            inUse.set(false);
        }
    }
}
