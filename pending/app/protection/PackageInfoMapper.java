/*
 * Converts an Android PackageInfo into an ApkInfo record. Scalar fields come straight from the
 * PackageInfo or from InstalledPackages lookups by package name. The ApplicationInfo and each
 * component array are mapped to plain Apk* records. A missing array becomes an empty list, but a
 * missing ApplicationInfo gives a null application.
 */
package app.protection;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class PackageInfoMapper {
    public final Context context;
    public final InstalledPackages installedPackages;

    public PackageInfoMapper(Context context, InstalledPackages installedPackages) {
        this.context = context;
        this.installedPackages = installedPackages;
    }

    public final ApkInfo toPackageDetails(PackageInfo packageInfo) {
        int level = LogSettings.level;

        String packageName = packageInfo.packageName;
        String versionName = packageInfo.versionName;
        // A missing versionName becomes "", so ApkInfo never receives a null version from this
        // method.
        String version = versionName == null ? "" : versionName;

        long versionCode = PackageUtils.getVersionCode(packageInfo);
        String installerPackage = this.installedPackages.getInstallerPackage(packageInfo.packageName);
        // Only the first entry of the signature array is digested. An empty array would throw
        // ArrayIndexOutOfBoundsException here.
        String certificateDigest = HashUtils.certificateDigest(PackageUtils.getSignatures(packageInfo)[0]);
        // Both isSystem and installerPackage come from InstalledPackages, keyed by package name,
        // rather than from fields of this PackageInfo.
        boolean isSystem = this.installedPackages.isSystemPackage(packageInfo.packageName);
        long apkSize = PackageUtils.getApkSize(packageInfo);
        long firstInstallTime = packageInfo.firstInstallTime;
        long lastUpdateTime = packageInfo.lastUpdateTime;
        ApkApplication application;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        if (applicationInfo != null) {
            String className = applicationInfo.className;
            // loadLabel resolves the user-visible label through the package manager and returns a
            // CharSequence, which is turned into a String here.
            String label = applicationInfo.loadLabel(this.context.getPackageManager()).toString();
            String processName = applicationInfo.processName;
            String permission = applicationInfo.permission;
            String taskAffinity = applicationInfo.taskAffinity;
            int flags = applicationInfo.flags;
            int targetSdkVersion = applicationInfo.targetSdkVersion;
            String[] sharedLibraryFiles = applicationInfo.sharedLibraryFiles;
            // A null library array turns into null here and then into an empty list below, so
            // ApkApplication always receives a non-null list.
            List sharedLibraries = sharedLibraryFiles != null ? ArraysKt.toList(sharedLibraryFiles) : null;

            if (sharedLibraries == null) {
                sharedLibraries = CollectionsKt.emptyList();
            }

            application = new ApkApplication(className, label, processName, permission, taskAffinity, flags, targetSdkVersion, sharedLibraries);
        } else {
            application = null;
        }

        String[] requestedPermissions = packageInfo.requestedPermissions;
        List permissions = requestedPermissions != null ? ArraysKt.toList(requestedPermissions) : null;
        if (permissions == null) {
            permissions = CollectionsKt.emptyList();
        }

        // PackageInfo component arrays stay null unless the lookup asked for them with the
        // matching PackageManager flag, so each of the four falls back to an empty list.
        ActivityInfo[] activityInfos = packageInfo.activities;
        List activities;
        if (activityInfos != null) {
            // The list is pre-sized to the array length and keeps array order. For example, three
            // activities give a three-element list in the same order.
            ArrayList activityList = new ArrayList(activityInfos.length);
            int length = activityInfos.length;
            for (int i = 0; i < length; i++) {
                ActivityInfo activityInfo = activityInfos[i];
                activityList.add(new ApkActivity(activityInfo.name, activityInfo.taskAffinity, activityInfo.flags, activityInfo.launchMode, activityInfo.processName, activityInfo.permission));
            }
            activities = activityList;
        } else {
            activities = CollectionsKt.emptyList();
        }

        ServiceInfo[] serviceInfos = packageInfo.services;
        List services;
        if (serviceInfos != null) {
            ArrayList serviceList = new ArrayList(serviceInfos.length);
            int length = serviceInfos.length;
            for (int i = 0; i < length; i++) {
                ServiceInfo serviceInfo = serviceInfos[i];
                serviceList.add(new ApkService(serviceInfo.name, serviceInfo.flags, serviceInfo.permission, serviceInfo.processName, serviceInfo.metaData));
            }
            services = serviceList;
        } else {
            services = CollectionsKt.emptyList();
        }

        // The Android API describes receivers with ActivityInfo, but only name, flags, permission
        // and metaData are kept here.
        ActivityInfo[] receiverInfos = packageInfo.receivers;
        List receivers;
        if (receiverInfos != null) {
            ArrayList receiverList = new ArrayList(receiverInfos.length);
            int length = receiverInfos.length;
            for (int i = 0; i < length; i++) {
                ActivityInfo receiverInfo = receiverInfos[i];
                receiverList.add(new ApkReceiver(receiverInfo.name, receiverInfo.flags, receiverInfo.permission, receiverInfo.metaData));
            }
            receivers = receiverList;
        } else {
            receivers = CollectionsKt.emptyList();
        }

        ProviderInfo[] providerInfos = packageInfo.providers;
        List providers;
        if (providerInfos != null) {
            ArrayList providerList = new ArrayList(providerInfos.length);
            int length = providerInfos.length;
            for (int i = 0; i < length; i++) {
                ProviderInfo providerInfo = providerInfos[i];
                // Providers keep separate read and write permissions, where the other component
                // types carry a single permission.
                providerList.add(new ApkProvider(providerInfo.name, providerInfo.flags, providerInfo.readPermission, providerInfo.writePermission));
            }
            providers = providerList;
        } else {
            providers = CollectionsKt.emptyList();
        }

        // The raw PackageInfo is passed along too, so ApkInfo holds both the mapped fields and the
        // original object.
        ApkInfo apkInfo = new ApkInfo(packageName, packageInfo, version, versionCode, installerPackage, certificateDigest, isSystem, apkSize, firstInstallTime, lastUpdateTime, application, permissions, activities, services, receivers, providers);
        int levelAfter = LogSettings.level;
        return apkInfo;
    }
}
