/*
 * Static helpers that read package metadata through PackageCompat, open a URL in an outside
 * activity and end the current app. buildAppInfo combines a named package's label, version and
 * first signing certificate digest with an installer string from the caller into one
 * NamedApkItemInfo. getOwnPackageInfo applies the same flag set to the app's own package. killApp
 * finishes and removes the app's tasks before it ends the process.
 */
package app.protection;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;

import app.rasp.detection.NamedApkItemInfo;

public abstract class AppInfoUtils {
    /**
     * Throws NameNotFoundException from getAppInfo when the package is absent. A null label
     * becomes an empty string, and so does a null versionName.
     */
    public static NamedApkItemInfo buildAppInfo(Context ctx, String installer, String packageName) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = PackageCompat.getAppInfo(ctx.getPackageManager(), packageName);
        CharSequence labelText = ctx.getPackageManager().getApplicationLabel(appInfo);
        String label = labelText != null ? labelText.toString() : "";

        PackageInfo packageInfo = PackageCompat.getPackageInfo(ctx.getPackageManager(), packageName, PackageFlags.SECURE_FLAGS);
        // Only the first entry of the signature array is hashed, so that array must hold at least
        // one certificate or indexing it throws.
        NamedApkItemInfo apkItem = new NamedApkItemInfo(
                installer,
                label,
                packageName,
                packageInfo.versionName != null ? packageInfo.versionName : "",
                PackageUtils.getVersionCode(packageInfo),
                HashUtils.certificateDigest(PackageUtils.getSignatures(packageInfo)[0]));

        return apkItem;
    }

    public static PackageInfo getOwnPackageInfo(Context ctx) {
        PackageInfo info = PackageCompat.getPackageInfo(ctx.getPackageManager(), ctx.getPackageName(), PackageFlags.SECURE_FLAGS);
        return info;
    }

    public static void openUrl(Context ctx, String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // NEW_TASK lets ctx be any Context, such as an application context, rather than only an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static void killApp(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService("activity");
        Iterable tasks = activityManager.getAppTasks();
        for (Object element : tasks) {
            ActivityManager.AppTask task = (ActivityManager.AppTask) element;
            task.finishAndRemoveTask();
        }
        // System.exit with status 1 follows killProcess as a second way to end the VM.
        Process.killProcess(Process.myPid());
        System.exit(1);
    }
}
