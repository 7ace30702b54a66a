/*
 * Lists installed packages that request a given permission. The PackageManager query uses
 * GET_PERMISSIONS so that requestedPermissions is filled in. API 33 and later use the
 * PackageInfoFlags overload, and older versions use the int flag form. Packages with no requested
 * permissions are skipped, and matching is exact string equality.
 */
package app.protection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public abstract class PackageScanner2 {

    @NotNull
    public static ArrayList getPackagesWithPermission(@NotNull final Context context, @NotNull final String permission) {

        Iterable packages = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? context.getPackageManager().getInstalledPackages(
                PackageManager.PackageInfoFlags.of(
                        PackageManager.GET_PERMISSIONS
                )
        ) : context.getPackageManager().getInstalledPackages(
                PackageManager.GET_PERMISSIONS
        );

        ArrayList result = new ArrayList();

        for (Object element : packages) {

            PackageInfo info = (PackageInfo) element;

            String[] requestedPermissions = info.requestedPermissions;
            // A null requestedPermissions array means the package requests nothing, so it is
            // treated as no match rather than dereferenced.
            boolean matches = requestedPermissions != null ? ArraysKt.contains(requestedPermissions, permission) : false;
            if (matches) {
                result.add(element);
            }
        }

        return result;
    }
}
