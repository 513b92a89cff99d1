// Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabaseHook: called before and after a
// database is keyed when it is opened (see SQLiteDatabase.openOrCreateDatabase).
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
