/*
 * Turns package install, update and removal events into calls on the Antivirus instance, doing
 * nothing unless it is initialized and its update policy is enabled. Installed or updated packages
 * have their package info collected through the notification handler and, unless the policy is
 * deferred, sent to the antivirus service; removed ones go to the notification handler's
 * removePackages. reportBatch merges four name sets into those two paths. Exceptions inside each
 * guarded block are caught and not rethrown.
 */
package app.protection;

import antivirus.Antivirus;
import antivirus.ApkThreat;

import com.braladex.android.antimalware.update.UpdateResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PackageBatchObserver implements ThreatEventListener, Marker3 {

    public final ConfigNode logger;

    public PackageBatchObserver() {
        this.logger = new ConfigNode("SmPrThObs", Antivirus.Companion.getCore());
    }

    @Override
    public final void onUpdate(ApkThreat installedPackage) {
        reportPackage(installedPackage, "update");
    }

    @Override
    public final void onInstall(ApkThreat installedPackage) {
        reportPackage(installedPackage, "install");
    }

    @Override
    public final void onRemove(ApkThreat installedPackage) {
        // A removal needs no package info, so only the name goes to submitUpdate.
        submitUpdate(kotlin.collections.b0_2.d(installedPackage.getPackageName()));
    }

    public final void reportPackage(ApkThreat installedPackage, String reason) {
        ConfigNode log = logger;
        installedPackage.getPackageName();
        log.getClass();

        Antivirus antimalwareAPI = Antivirus.Companion.getInstance();
        // Both checks run again for every event, so a policy change applies from the next event
        // on.
        if (antimalwareAPI.isInitialized() && antimalwareAPI.getConfig().getUpdatePolicy().isEnabled()) {
            try {
                Set list = kotlin.collections.b0_2.d(installedPackage.getPackageName());
                ArrayList packageInfoList = antimalwareAPI.getNotificationHandler().collectPackageInfo(list);
                // In deferred mode the package info is still collected but is not sent to the
                // antivirus service here.
                if (antimalwareAPI.getConfig().getUpdatePolicy().isDeferred()) {
                    logger.getClass();
                } else {
                    Antivirus manager = antimalwareAPI;
                    manager.getAntivirusService().updatePackages(true, packageInfoList);
                }
            } catch (Exception e) {
                ConfigNode log2 = logger;
                ThreatReceiver tReceiver = log2.getState();
                e.toString();
                tReceiver.getClass();
            }
        }
    }

    /**
     * Added and updated names go to the collect-and-update path, removed and changed ones to
     * submitUpdate; the linked sets drop names repeated across each pair and keep first-seen
     * order, e.g. added {a, b} and updated {b, c} give one update of a, b, c.
     */
    public final void reportBatch(LinkedHashSet<String> packagesAdded, LinkedHashSet<String> packagesUpdated, LinkedHashSet<String> packagesRemoved, LinkedHashSet<String> packagesChanged) {
        logger.getClass();
        Antivirus antimalwareAPI = Antivirus.Companion.getInstance();
        if (antimalwareAPI.isInitialized() && antimalwareAPI.getConfig().getUpdatePolicy().isEnabled()) {
            try {
                LinkedHashSet<String> list = new LinkedHashSet<>();
                list.addAll(packagesAdded);
                list.addAll(packagesUpdated);
                LinkedHashSet<String> list2 = new LinkedHashSet<>();
                list2.addAll(packagesRemoved);
                list2.addAll(packagesChanged);
                // An empty side is skipped, so a batch with only removals makes no
                // collectPackageInfo call.
                if (!list.isEmpty()) {
                    ArrayList packageInfoList = antimalwareAPI.getNotificationHandler().collectPackageInfo(list);
                    if (antimalwareAPI.getConfig().getUpdatePolicy().isDeferred()) {
                        logger.getClass();
                    } else {
                        Antivirus manager = antimalwareAPI;
                        manager.getAntivirusService().updatePackages(true, packageInfoList);
                    }
                }
                // Because both halves share one try, an exception in the update half also skips
                // this removal step.
                if (!list2.isEmpty()) {
                    submitUpdate(list2);
                }
            } catch (Exception e) {
                ConfigNode log2 = logger;
                e.toString();
                log2.getClass();
            }
        }
    }


    /**
     * A result other than UpdateResult.SUCCESS is not passed back; the method returns normally
     * either way.
     */
    public final void submitUpdate(Set<String> set) {
        logger.getClass();
        Antivirus antimalwareAPI = Antivirus.Companion.getInstance();
        if (antimalwareAPI.isInitialized() && antimalwareAPI.getConfig().getUpdatePolicy().isEnabled()) {
            try {
                if (antimalwareAPI.getNotificationHandler().removePackages(set) != UpdateResult.SUCCESS) {
                    logger.getClass();
                }
            } catch (Exception e) {
                ConfigNode log2 = logger;
                ThreatReceiver tReceiver = log2.getState();
                e.toString();
                tReceiver.getClass();
            }
        }
    }
}
