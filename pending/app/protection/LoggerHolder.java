/*
 * Exposes one shared Logger tagged "utils". It is created once at class initialization and every
 * getLogger call returns it.
 */
package app.protection;

import androidx.annotation.NonNull;

import com.braladex.android.appprotection.AppProtection;

public abstract class LoggerHolder {

    public static final Logger logger = new Logger("utils", AppProtection.e.a());

    @NonNull
    public static final Logger getLogger() {
        return logger;
    }
}
