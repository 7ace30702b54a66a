package database.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.payment.crypto.StorageCrypto;

/**
 * Database upgrader interface: performs the actions needed to migrate stored data.
 */
public interface DatabaseUpgrader {
    /**
     * Migrates the database
     *
     * @param db       - the database to upgrade
     * @param ctx      - the application context
     * @param crypto   - storage encryption
     */
    void upgrade(SQLiteDatabase db, Context ctx, StorageCrypto crypto);
}
