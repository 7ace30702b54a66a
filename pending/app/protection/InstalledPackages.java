/*
 * Queries the PackageManager for installed packages. It returns either full PackageInfo objects
 * with activities and services attached, or, after filtering by scan settings, name lists or
 * name-keyed timing records. Component data come from separate queries with activityFlags and
 * serviceFlags; their results are grouped by package name and copied onto the main PackageInfo. A
 * failing component query leaves those arrays null rather than failing the scan. System filtering
 * applies two tests in order: SystemAppChecker.isSystemApp, then a signature match with the
 * "android" package.
 */
package app.protection;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.braladex.android.antimalware.EvaluationException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InstalledPackages {
    /**
     * The base flag set depends on whether the SDK level is at least 28; every query flag set in
     * this class includes 0x200.
     */
    public static final int packageFlags = (Build.VERSION.SDK_INT >= 28 ? 134217728 : 64) | (0x200 | 0x1592);
    /**
     * Adds bits 1 and 4, the same bits that activityFlags and serviceFlags add on top of 0x200.
     */
    public static final int packageWithComponentsFlags = InstalledPackages.packageFlags | 5;
    public static final int activityFlags;
    public static final int serviceFlags;
    public final PackageManager packageManager;
    public final Context context;

    static {
        // activityFlags is 0x201 and serviceFlags is 0x204; each is passed to its own query in the
        // methods below.
        activityFlags = 0x200 | 1;
        serviceFlags = 0x200 | 4;
    }

    public InstalledPackages(Context context) {
        this.context = context;
        this.packageManager = this.context.getPackageManager();
    }

    /**
     * Returns the list from PackageQuery.queryInstalledPackages with each PackageInfo changed in
     * place. Its activities and services are replaced by those from the component queries, or set
     * to null when that package is absent from them.
     */
    public final List getPackagesWithComponents() {
        List packages = PackageQuery.queryInstalledPackages(this.packageManager, packageFlags);

        // packages grouped by name, queried with activity flags
        Map activityList;
        try {
            Iterable activities = PackageCompat.getInstalledPackages(this.packageManager, activityFlags);
            activityList = new LinkedHashMap();
            for (Object item : activities) {
                String packageName = ((PackageInfo) item).packageName;
                Object group = activityList.get(packageName);
                if (group == null) {
                    group = new ArrayList();
                    activityList.put(packageName, group);
                }
                ((List) group).add(item);
            }
        } catch (Exception ex) {
            // A failing activity query does not end the method: the map becomes the result of
            // Q_2.j(), and the loop below looks packages up in it.
            activityList = kotlin.collections.Q_2.j();
        }

        // packages grouped by name, queried with service flags
        Map serviceList;
        try {
            Iterable services = PackageCompat.getInstalledPackages(this.packageManager, serviceFlags);
            serviceList = new LinkedHashMap();
            for (Object item : services) {
                String packageName = ((PackageInfo) item).packageName;
                Object group = serviceList.get(packageName);
                if (group == null) {
                    group = new ArrayList();
                    serviceList.put(packageName, group);
                }
                ((List) group).add(item);
            }
        } catch (Exception ex) {
            serviceList = kotlin.collections.Q_2.j();
        }

        for (PackageInfo packageInfo : (List<PackageInfo>) packages) {
            List packageInfoList = (List) activityList.get(packageInfo.packageName);
            ServiceInfo[] serviceInfos = null;
            PackageInfo activityPackageInfo;
            ActivityInfo[] activities;
            // When several PackageInfo entries share a package name, only the first one in query
            // order supplies the components.
            if (packageInfoList != null && (activityPackageInfo = (PackageInfo) packageInfoList.get(0)) != null) {
                activities = activityPackageInfo.activities;
            } else {
                activities = null;
            }
            packageInfo.activities = activities;
            List servicePackageInfoList = (List) serviceList.get(packageInfo.packageName);
            if (servicePackageInfoList != null) {
                PackageInfo servicePackageInfo = (PackageInfo) servicePackageInfoList.get(0);
                if (servicePackageInfo != null) {
                    serviceInfos = servicePackageInfo.services;
                }
            }
            packageInfo.services = serviceInfos;
        }

        return packages;
    }

    /**
     * Returns a map from package name to TaggedTiming (version code, first install time and last
     * update time) in installed-list order; a later entry with the same name replaces an earlier
     * one. Example: with includeSystemApps false and scanSystemApps true, a package flagged by
     * isSystemApp is dropped at the first filter, even if it is not signed like "android".
     */
    public final LinkedHashMap listPackages(EvaluatorContext scanConfig) {
        Iterable installed = PackageCompat.getInstalledPackages(this.packageManager, 0);
        ArrayList filtered = new ArrayList();
        for (Object item : installed) {
            PackageInfo it = (PackageInfo) item;
            if (scanConfig.includeSystemApps || !SystemAppChecker.isSystemApp(it)) {
                filtered.add(item);
            }
        }

        ArrayList candidates = new ArrayList();
        for (Object item : filtered) {
            PackageInfo it = (PackageInfo) item;
            if (scanConfig.scanSystemApps || !isSystemPackage(it.packageName)) {
                candidates.add(item);
            }
        }

        ArrayList timings = new ArrayList(kotlin.collections.w_2.x(candidates, 10));
        for (PackageInfo it : (ArrayList<PackageInfo>) candidates) {
            timings.add(new TaggedTiming(it.packageName, PackageUtils.getVersionCode(it), it.firstInstallTime, it.lastUpdateTime));
        }

        // The capacity only sizes the map in advance and does not change its contents. It is
        // derived from the timing count through the helper calls, with 16 as an argument.
        int capacity = f30.p_2.f(kotlin.collections.Q_2.e(kotlin.collections.w_2.x(timings, 10)), 16);
        LinkedHashMap destination = new LinkedHashMap(capacity);
        for (Object item : timings) {
            destination.put(((TaggedTiming) item).packageName, item);
        }

        return destination;
    }

    /**
     * Applies the same two filters as listPackages but keeps only package names, in installed-list
     * order, with duplicates kept.
     */
    public final ArrayList listPackageNames(EvaluatorContext scanConfig) {
        Iterable installed = PackageCompat.getInstalledPackages(this.packageManager, 0);
        ArrayList filtered = new ArrayList();
        for (Object item : installed) {
            PackageInfo it = (PackageInfo) item;
            if (scanConfig.includeSystemApps || !SystemAppChecker.isSystemApp(it)) {
                filtered.add(item);
            }
        }

        ArrayList candidates = new ArrayList();
        for (Object item : filtered) {
            PackageInfo it = (PackageInfo) item;
            if (scanConfig.scanSystemApps || !isSystemPackage(it.packageName)) {
                candidates.add(item);
            }
        }

        ArrayList names = new ArrayList(kotlin.collections.w_2.x(candidates, 10));
        for (PackageInfo it : (ArrayList<PackageInfo>) candidates) {
            names.add(it.packageName);
        }

        return names;
    }

    /**
     * Only the main query is required. Its failure becomes an EvaluationException without the
     * cause, while a failing component query leaves activities or services null.
     */
    public final PackageInfo getPackageInfoWithComponents(String packageName) {
        PackageInfo packageInfo = null;
        PackageInfo activityPackageInfo = null;
        PackageInfo servicePackageInfo = null;

        try {
            packageInfo = PackageCompat.getPackageInfo(this.packageManager, packageName, packageFlags);
        } catch (Exception ex) {
            throw new EvaluationException();
        }

        try {
            activityPackageInfo = PackageCompat.getPackageInfo(this.packageManager, packageName, activityFlags);
        } catch (Exception ex) {
            //ignore
        }

        try {
            servicePackageInfo = PackageCompat.getPackageInfo(this.packageManager, packageName, serviceFlags);
        } catch (Exception ex) {
            //ignore
        }

        packageInfo.activities = activityPackageInfo != null ? activityPackageInfo.activities : null;
        packageInfo.services = servicePackageInfo != null ? servicePackageInfo.services : null;

        return packageInfo;
    }

    /**
     * checkSignatures returns 0 when the signatures of both packages match, so true means the
     * package is signed like the "android" platform package. This test is separate from
     * SystemAppChecker.
     */
    public final boolean isSystemPackage(String packageName) {
        return this.packageManager.checkSignatures(packageName, "android") == 0;
    }

    /**
     * Never returns null: a null result or any exception from the lookup gives "".
     */
    public final String getInstallerPackage(String packageName) {
        String installer = "";
        try {
            String result = PackageCompat.getInstallerPackage(this.packageManager, packageName);
            if (result != null) {
                installer = result;
            }
        } catch (Exception ex) {
            // a failed lookup leaves the installer name empty
        }

        return installer;
    }
}
