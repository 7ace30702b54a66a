/*
 * Produces complete AppCache records for installed packages. resolvePackage looks up a stored
 * record by package name, version code and the digest of the first signing certificate. When that
 * record lacks required fields, enrichRecord fills in version code, certificate hash, app name and
 * APK hash, logs them through the EventLogForwarder and returns a new AppCache. enrichSample does
 * the same lookup for a list of packages but enriches only a random share of the incomplete
 * records on each call.
 */
package app.protection;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.util.Iterator;
import java.util.List;

import antivirus.Antivirus;
import com.braladex.android.antimalware.callbacks.DefaultSource;
import kotlin.random.Random;
import org.jetbrains.annotations.NotNull;
import random.threadlocal.RandomFactory;

public final class PackageAnalyzer {
    @NotNull
    public final EventLogForwarder store;
    @NotNull
    public final Context context;

    @NotNull
    public final ConfigNode logger = new ConfigNode("PcMgr", Antivirus.Companion.getLogConfig());

    public PackageAnalyzer(@NotNull Context context, @NotNull EventLogForwarder store) {
        super();
        this.context = context;
        this.store = store;
    }

    @NotNull
    public final AppCache resolvePackage(final @NotNull PackageInfo packageInfo) {
        AppCache result;

        EventLogForwarder forwarder = this.store;
        String packageName = packageInfo.packageName;
        long versionCode = PackageUtils.getVersionCode(packageInfo);

        Signature[] signatures = PackageUtils.getSignatures(packageInfo);

        // Only the first signature counts. An empty signature array makes index 0 throw before any
        // lookup.
        String certDigest = HashUtils.certificateDigest(signatures[0]);
        AppCache cached = forwarder.db.appCacheDao.resolveRecord(packageName, versionCode, certDigest);

        if (!cached.getHasRequiredFields()) {
            cached = this.enrichRecord(packageInfo, cached);
        }

        result = cached;
        return result;
    }

    @NotNull
    public final AppCache enrichRecord(final PackageInfo packageInfo, AppCache partialCache) {
        AppCache fullCache;

        Long cachedVersionCode = partialCache.getVersionCode();
        // Values already in the partial record win. Only the missing ones are read from the
        // PackageInfo.
        long versionCode = cachedVersionCode != null ? cachedVersionCode : PackageUtils.getVersionCode(packageInfo);
        String cachedCertHash = partialCache.getCertHash();
        String certHash = cachedCertHash != null ? cachedCertHash : PackageUtils.getSignatureHash(packageInfo);

        String appName;
        // The app name falls back in order: the cached name, then the label, then
        // resolvePackageName if reading the label throws, then the bare package name when there is
        // no ApplicationInfo.
        if (partialCache.hasAppName()) {
            appName = partialCache.getAppName();

        } else if (packageInfo.applicationInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;

            try {
                appName = PackageUtils.getLabel(applicationInfo, this.context);

            } catch (Throwable t) {
                appName = PackageUtils.resolvePackageName(packageInfo, this.context);
            }

        } else {
            appName = packageInfo.packageName;
        }

        String apkHash;

        // Any Exception while getting the hash leaves apkHash empty, so the record is still logged
        // and returned.
        try {
            if (partialCache.hasApkHash()) {
                apkHash = partialCache.getApkHash();

            } else {
                apkHash = PackageUtils.computeSha256(packageInfo);
            }

        } catch (Exception e) {
            this.logger.getTracker();
            apkHash = "";
        }

        // Logs the record before returning it. The result is a fresh AppCache built from the same
        // five values, not the partial record passed in.
        this.store.logEvent(packageInfo.packageName, versionCode, certHash, apkHash, appName);

        fullCache = new AppCache(packageInfo.packageName, versionCode, certHash, apkHash, appName);
        return fullCache;
    }

    public final void enrichSample(@NotNull List packages) {
        // Seeded from the current time, so separate calls pick different packages to enrich.
        Random rng = RandomFactory.seededRandom(System.currentTimeMillis());
        Iterator iterator = packages.iterator();

        while (iterator.hasNext()) {
            PackageInfo pkg = (PackageInfo) iterator.next();

            EventLogForwarder forwarder = this.store;
            String packageName = pkg.packageName;
            long versionCode = PackageUtils.getVersionCode(pkg);

            String certDigest = HashUtils.certificateDigest(PackageUtils.getSignatures(pkg)[0]);
            AppCache cached = forwarder.db.appCacheDao.resolveRecord(packageName, versionCode, certDigest);

            if (!cached.getHasRequiredFields()) {

                // nextInt(0, 100) returns 0 to 99. With 50 incomplete records, about 10 are
                // enriched in one pass, and the rest remain for later calls.
                int roll = rng.nextInt(0, 100);
                DefaultSource source = SourceRegistry.defaultSource;

                // roughly one in five incomplete records is enriched per pass
                if (roll < 20) {

                    this.enrichRecord(pkg, cached);
                }
            }
        }

        packages.size();
    }
}
