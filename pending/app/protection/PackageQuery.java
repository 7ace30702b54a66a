/*
 * Lists installed packages through PackageCompat with the given flags, turning any exception from
 * that call into an EvaluationException that carries no cause.
 */
package app.protection;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.braladex.android.antimalware.EvaluationException;

import java.util.List;

public abstract class PackageQuery {
    public static final List<PackageInfo> queryInstalledPackages(PackageManager packageManager, int flags) {
        try {
            return PackageCompat.getInstalledPackages(packageManager, flags);
        } catch (Exception e) {
            throw new EvaluationException();
        }
    }
}
