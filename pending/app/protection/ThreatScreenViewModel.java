/*
 * Loads display details for the threat screen and publishes them through a MutableLiveData.
 * loadAppDetails takes the apps for the whitelisted package names from InstalledAppsLister. It
 * then resolves each name in allPkgNames itself for a label, an icon and a flag, and sets the
 * combined list as the result.
 */
package app.protection;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.braladex.android.antimalware.internal.ui.activity.ThreatScreenActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ThreatScreenViewModel extends ViewModel {
    public final InstalledAppsLister repository;
    public final MutableLiveData result;

    public ThreatScreenViewModel(InstalledAppsLister repository) {
        this.repository = repository;
        this.result = new MutableLiveData<>();
    }

    /**
     * Publishes with setValue rather than postValue, so it has to be called on the main thread.
     */
    public final void loadAppDetails(ThreatScreenActivity activity, List<String> whitelistedPkgNames, List<String> allPkgNames) {
        List<AppDisplayInfo> configuredApps = this.repository.listInstalledApps(activity, whitelistedPkgNames);
        InstalledAppsLister repository = this.repository;
        List<AppDisplayInfo> inactiveApps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allPkgNames, 10));
        for (String pkgName : allPkgNames) {
            AppDisplayInfo appInfo = null;
            try {
                PackageInfoProvider packages = repository.appInfoProvider;
                ApplicationInfo applicationInfo = PackageCompat.getApplicationInfo(packages.packageManager, pkgName);
                CharSequence applicationLabel = packages.context.getPackageManager().getApplicationLabel(applicationInfo);
                String label;
                // A missing label becomes an empty string.
                if (applicationLabel == null || (label = applicationLabel.toString()) == null) {
                    label = "";
                }
                Drawable applicationIcon = repository.appInfoProvider.packageManager.getApplicationIcon(pkgName);
                // flagged comes from PackageFlags.isFlagged over the package queried by the same
                // name.
                boolean flagged = PackageFlags.isFlagged(repository.appInfoProvider.queryPackage(pkgName));
                appInfo = new AppDisplayInfo(pkgName, label, applicationIcon, flagged);
            } catch (Exception e) {
                // Packages that cannot be resolved stay null
            }
            inactiveApps.add(appInfo);
        }
        // distinct drops repeated entries while keeping first occurrences, and plus puts the
        // configured apps ahead of these in the published list.
        List<AppDisplayInfo> inactiveAppsDisplayInfo = CollectionsKt.distinct(inactiveApps);
        List<AppDisplayInfo> allApps = CollectionsKt.plus(configuredApps, inactiveAppsDisplayInfo);
        this.result.setValue(allApps);
    }
}
