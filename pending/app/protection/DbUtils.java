/*
 * Holds the shared logger for database utility code, tagged "DB-Utils".
 */
package app.protection;

import antivirus.Antivirus;

public abstract class DbUtils {
    public static final Logger LOG = new Logger("DB-Utils", Antivirus.Companion.getCore2());
}
