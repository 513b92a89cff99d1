// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteException: an SQLCipher SQLException.
package net.sqlcipher.database;

import net.sqlcipher.SQLException;

public class SQLiteException extends SQLException {
    public SQLiteException() {
    }

    public SQLiteException(String error) {
        super(error);
    }
}
