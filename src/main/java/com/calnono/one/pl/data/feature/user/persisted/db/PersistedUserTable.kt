package com.calnono.one.pl.data.feature.user.persisted.db

class PersistedUserTable {
    /**
     * Each constant name is used as a column name in the projection, so renaming one changes the
     * query.
     */
    enum class Column {
        username_id,
        environment_name,
        user_alias,
        context,
        is_biometric_active,
        is_auto_login_active;

        companion object {
            // Column names in declaration order, used as the query projection.
            fun values(): Array<String> {
                return entries.map { it.name }.toTypedArray()
            }
        }
    }
}
