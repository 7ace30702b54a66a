/*
 * Mitigation that acts once the stored threat index reaches HIGHLY_DANGEROUS. It then submits the
 * installed package list to the antivirus threat event source, skipping a list whose digest was
 * already saved after a successful submission. storeIndex can only raise the stored index;
 * clearStoredIndex removes it.
 */
package app.protection;

import antivirus.Antivirus;
import com.braladex.android.antimalware.ThreatIndex;
import com.braladex.android.antimalware.update.UpdateResult;

import java.util.ArrayList;

public final class ThreatIndexMonitor implements Mitigation {
    public final InstalledPackages installedPackages;
    public final ThreatIndexStore indexStore;
    public final ApkHashStore hashStore;
    public final ConfigNode logNode = new ConfigNode("LiPM", Antivirus.companion.getCore2());

    public ThreatIndexMonitor(InstalledPackages installedPackages, ThreatIndexStore indexStore, ApkHashStore hashStore) {
        this.installedPackages = installedPackages;
        this.indexStore = indexStore;
        this.hashStore = hashStore;
    }

    @Override
    public final void mitigate() {
        checkThreatIndex();
    }

    @Override
    public final void reset() {
    }

    public final void clearStoredIndex() {
        logNode.getClass();
        // Removes the preference key that backs the stored index, so the next getThreatIndex falls
        // back to the store's default.
        indexStore.preferenceStore.remove("pref-sp-lahi-thidx");
    }

    public final void checkThreatIndex() {
        logNode.getClass();
        ThreatIndex currentIndex = indexStore.getThreatIndex();
        // Any index ordered below HIGHLY_DANGEROUS ends the check before the packages are listed.
        if (currentIndex.compareTo(ThreatIndex.HIGHLY_DANGEROUS) < 0) {
            return;
        }

        ArrayList packages = installedPackages.listPackageNames(new EvaluatorContext());
        // The digest stands for this exact package list. A match with the saved one means the same
        // list was already submitted.
        CacheResult cacheResult = hashStore.checkDigest(packages);
        if (cacheResult.getAlreadyCached()) {
            logNode.getClass();
            return;
        }

        currentIndex.getIdx$library_release();
        logNode.getClass();
        try {
            UpdateResult result = Antivirus.companion.getInstance().getThreatEventSource().submitPackages(packages);
            if (result == UpdateResult.SUCCESS) {
                // The digest is saved only on SUCCESS, so a failed or thrown submission is sent
                // again on the next check.
                hashStore.saveDigest(cacheResult);
            }
        } catch (Throwable e) {
            e.toString();
            logNode.getClass();
        }
    }

    public final void storeIndex(ThreatIndex threatIndex) {
        // Only a strictly higher index is saved. For example, with HIGHLY_DANGEROUS stored, an
        // equal or lower index is ignored, so this method never lowers the stored value.
        if (threatIndex.compareTo(indexStore.getThreatIndex()) > 0) {
            threatIndex.getIdx$library_release();
            logNode.getClass();
            indexStore.setThreatIndex(threatIndex);
        }
    }
}
