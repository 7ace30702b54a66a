/*
 * Holds the SQL text used by PersistedUserDbHelper: creating the table, dropping it, and adding
 * each flag column for an upgrade step. The column names come from PersistedUserTable.Column.
 */
package app.persisteduser

import com.calnono.one.pl.data.feature.user.persisted.db.PersistedUserTable

object PersistedUserSql {

    private val usernameId = PersistedUserTable.Column.username_id
    private val environmentName = PersistedUserTable.Column.environment_name
    private val userAlias = PersistedUserTable.Column.user_alias
    private val context = PersistedUserTable.Column.context
    private val isBiometricActive = PersistedUserTable.Column.is_biometric_active
    private val isAutoLoginActive = PersistedUserTable.Column.is_auto_login_active

    /**
     * IF NOT EXISTS lets this run when the table already exists. Both flags default to 0, so a row
     * written without them reads as false.
     */
    val createTableSql = """
            CREATE TABLE IF NOT EXISTS persisted_user (
                $usernameId TEXT NOT NULL,
                $environmentName TEXT NOT NULL,
                $userAlias TEXT,
                $context TEXT,
                $isBiometricActive INTEGER NOT NULL DEFAULT 0,
                $isAutoLoginActive INTEGER NOT NULL DEFAULT 0,
                PRIMARY KEY ($usernameId)
            );
        """.trimIndent()

    /**
     * Unlike createTableSql, this requires the table to exist; onUpgrade runs it only on a
     * downgrade, right before recreating the table.
     */
    val dropTableSql = "DROP TABLE persisted_user;"

    /**
     * SQLite accepts a NOT NULL column added by ALTER TABLE only when it has a non-null default,
     * so existing rows get 0.
     */
    val addBiometricColumnSql =
        "ALTER TABLE persisted_user ADD COLUMN $isBiometricActive INTEGER NOT NULL DEFAULT 0;".trimIndent()

    val addAutoLoginColumnSql =
        "ALTER TABLE persisted_user ADD COLUMN $isAutoLoginActive INTEGER NOT NULL DEFAULT 0;".trimIndent()
}
