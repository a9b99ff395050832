/*
 * Holds a compiled SQLiteStatement, also given to the DatabaseHolder base, and runs it through
 * executeUpdateDelete, ignoring the affected-row count.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends DatabaseHolder {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement, 1);
        this.statement = statement;
    }

    public final void executeUpdate() {
        this.statement.executeUpdateDelete();
    }
}
