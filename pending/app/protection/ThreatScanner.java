/*
 * Seeds a local reputation database with bundled SAFE entries and looks up installed packages
 * against it. When default suggestions are on, onScan writes the SecurityLists package and
 * certificate entries and records a preference flag. checkPackage tries the package table for each
 * signing certificate before falling back to the certificate table alone. reportThreat hands a
 * verdict to the ScanDelegate, and onStart does nothing.
 */
package app.protection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import antivirus.Antivirus;
import antivirus.AntivirusConfig;

import app.security.list.SecurityLists;

import com.braladex.android.antimalware.ThreatIndex;

import java.util.ArrayList;

import kotlin.Pair;

public final class ThreatScanner implements ThreatEventSink, ScanCallbacks {
    public final AntivirusConfig config;
    public final Logger log;
    public final InstalledPackages store;
    public final ScanDelegate repository;
    public final ProtectionConfigHolder prefs;

    @Override
    public final void onScan() {
        // When default suggestions are off, seeding is skipped and the preference flag is left
        // unchanged.
        if (config.useDefaultSuggestions()) {
            try {
                int execId = ProfilerDefaults.FLAG_NONE;

                for (Pair<String, String> item : SecurityLists.knownPackages) {
                    repository.database.packages.put(item.e(), item.f(), ThreatIndex.SAFE, 4);
                }
                for (Pair<String, String> item : SecurityLists.extraPackages) {
                    repository.database.packages.put(item.e(), item.f(), ThreatIndex.SAFE, 4);
                }
                // Both certificate sources go into the certificates table as SAFE, with the same
                // trailing value 4 as the package entries.
                for (String hash : SecurityLists.firstHashes) {
                    repository.database.certificates.put(hash, ThreatIndex.SAFE, 4);
                }
                for (String hash : SecurityLists.certificateHashes.getAll()) {
                    repository.database.certificates.put(hash, ThreatIndex.SAFE, 4);
                }
            } finally {
                // This runs in finally, so the flag is set to true even when a put throws partway
                // through. It marks an attempted seed, not a completed one.
                prefs.preferences.putBoolean("prefs-sus-dsa", true);
            }
        }
    }

    @NonNull
    public final ApkSuggestedData checkPackage(@NonNull PackageInfo info) {

        String packageName = info.packageName;
        // Signatures are tried in array order within each of the two passes below.
        Signature[] signatures = PackageUtils.getSignatures(info);
        for (Signature signature : signatures) {
            String hash = HashUtils.certificateDigest(signature);
            // The first pass looks up package name plus certificate digest, and the first
            // non-UNKNOWN result wins. With signatures [A, B] where only B's pair is listed, B's
            // entry is returned.
            ApkSuggestedData data = findPackageEntry(packageName, hash);
            if (data.threatIndex != ThreatIndex.UNKNOWN) {
                return data;
            }
        }
        // This pass runs only if no pair matched. It looks up each digest alone and returns the
        // first known certificate index.
        for (Signature signature : signatures) {
            String hash = HashUtils.certificateDigest(signature);
            ThreatIndex certScore = repository.database.certificates.find(hash);
            if (certScore != ThreatIndex.UNKNOWN) {
                return new ApkSuggestedData(certScore, kotlin.collections.b0_2.f());
            }
        }
        // No signatures, or no match in either table, gives UNKNOWN.
        return new ApkSuggestedData(ThreatIndex.UNKNOWN, kotlin.collections.b0_2.f());
    }

    @NonNull
    public final ApkSuggestedData findPackageEntry(@NonNull String packageName, @NonNull String certificateHash) {
        return repository.database.packages.find(packageName, certificateHash);
    }

    @Override
    public final void onStart() {
    }

    /**
     * The arguments are forwarded unchanged, and the result is whatever the delegate's scan
     * returns.
     */
    public final boolean reportThreat(@NonNull String packageName, @Nullable String installer, @NonNull ThreatIndex score, @NonNull ArrayList<String> signatures) {
        return repository.scan(packageName, installer, score, signatures);
    }

    /**
     * The Context argument is accepted but not stored; the logger uses the Antivirus tag.
     */
    public ThreatScanner(Context context, AntivirusConfig config, InstalledPackages store, ScanDelegate repository, ProtectionConfigHolder prefs) {
        this.config = config;
        this.store = store;
        this.repository = repository;
        this.prefs = prefs;
        this.log = new Logger("SuggMgr", Antivirus.companion.getTag());
    }
}
