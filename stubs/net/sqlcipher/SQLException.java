// Stand-in for SQLCipher for Android's net.sqlcipher.SQLException: the platform's SQLException under
// SQLCipher's name, so that errors of the android.database.sqlite calls the stand-in hands on are caught as the app expects.
package net.sqlcipher;

public class SQLException extends android.database.SQLException {
    public SQLException() {
    }

    public SQLException(String error) {
        super(error);
    }
}
