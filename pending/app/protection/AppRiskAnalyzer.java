/*
 * Scores an APK description against one malware family's traits and reports a banking-trojan
 * threat when the score is high enough. computeScore multiplies five factors from the manifest:
 * whether the application declares a name, the share of requested permissions on a fixed list, the
 * shape of the package name, and which special permissions the services and receivers are tied to.
 * create keeps that score unless it exceeds 0.3, in which case it blends in digest, signature and
 * resource-path evidence, and it returns a threat only above 0.55.
 */
package app.protection;

import antivirus.Antivirus;

import app.common.kotlin.PairFactory;

import com.braladex.android.antimalware.callbacks.ThreatType;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.text.Regex;

public final class AppRiskAnalyzer implements Detector {

    /**
     * Each requested permission found here raises dangerousCount in computeScore; any other
     * requested permission raises the ratio's denominator instead.
     */
    public static final Set<String> dangerousPermissions = kotlin.collections.b0_2.j(new String[]{"android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.BROADCAST_PACKAGE_REMOVED", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.CHANGE_WIFI_STATE",
            "android.permission.CHANGE_NETWORK_STATE", "android.permission.SEND_SMS",
            "android.permission.READ_CONTACTS", "android.permission.INTERNET", "android.permission.DISABLE_KEYGUARD",
            "android.permission.VIBRATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.READ_SMS",
            "android.permission.WRITE_SMS", "android.permission.READ_PHONE_STATE", "android.permission.WAKE_LOCK",
            "android.permission.READ_CALL_LOG", "android.permission.PACKAGE_USAGE_STATS",
            "android.permission.RECEIVE_SMS", "android.permission.RECEIVE_MMS", "android.permission.CALL_PHONE",
            "android.permission.GET_TASKS"});
    public static final int permissionCount;
    /**
     * Looked up under the manifest's SHA1-Digest attribute in create; the fraction of these two
     * that are found supplies 40% of digestScore.
     */
    public static final Set<String> signatureDigests;
    public static final Regex resourcePattern;
    public static final Regex packagePattern;
    public static final Regex sourcePattern;
    public final ConfigNode logger = new ConfigNode("MFD-RedAlert", Antivirus.Companion.getCore());
    public final String tag;
    public final ThreatType threatType;

    static {
        permissionCount = 14;
        signatureDigests = kotlin.collections.b0_2.j(new String[]{"AFSgQ5iKN+T46TMZbysEx2T32t8=", "GGECs3/ztDnWbYv+CYzxzkBnoq4="});
        resourcePattern = new Regex("res/layout/ac_[a-z0-9]{1,20}\\.xml|res/layout/view_[a-z0-9]{1,20}\\.xml|res/layout/supp_[a-z0-9]{1,20}\\.xml|res/layout/err_[a-z0-9]{1,20}\\.xml|res/layout-v17/err_[a-z0-9]{1,20}\\.xml|res/xml/[a-z0-9]{1,20}\\.xml");
        Pattern packageRegex = Pattern.compile("com\\.[a-z0-9]{3,20}\\.[a-z0-9]{3,20}");
        packagePattern = new Regex(packageRegex);
        Pattern sourceRegex = Pattern.compile("[a-z]{2,5}\\.[a-z0-9]{3,20}\\.[a-z0-9]{3,20}");
        sourcePattern = new Regex(sourceRegex);
        new Regex("url_.*");
        new Regex("^http://[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}:7878$|^http://www\\..*timeap.*\\.org/utc/now\\?%5CD$|^https://[a-z]{1,20}\\.com/$|^1$|^Secured protection$|^Enable security protection$|^Location forward$|^getResponse$|^sban$|^scol$|^ss$|^std$|^gt$|^ssl$|^scal$|^ping$|^stbi$|^ucs$|^sy$");
    }

    public AppRiskAnalyzer() {
        this.tag = "RedAlert";
        this.threatType = ThreatType.TROJAN_BANKER;
    }

    @Override
    public final MalwareFamilyThreat create(ApkInfo desc) {
        float score = computeScore(desc);
        // Extra evidence is weighed only for candidates already above 0.3; at or below it the base
        // score goes straight to the 0.55 check, so it can never produce a threat.
        if (score > 0.3f) {
            // Weighted 70/30 with the digest ratio, e.g. base 0.5 and ratio 1.0 give 0.35 + 0.3 =
            // 0.65.
            score = score * 0.7f + PermissionMappings.computeDigestRatio(permissionCount, desc) * 0.3f;
            // E.g. score 0.65 with one of the two digests found gives 0.39 + 0.5 × 0.4 = 0.59.
            float digestScore = score * 0.6F + (float) ManifestReader.findManifestAttributes(desc.packageInfo, "SHA1-Digest", signatureDigests).size() / (float) signatureDigests.size() * 0.4F;
            // Six matching entries is the peak: the ratio rises to 1 at six and, past that, the
            // next line uses its reciprocal, so 12 matches count the same as 3 (0.5).
            float matchRatio = ManifestReader.countMatchingEntries(desc.packageInfo, resourcePattern) / 6.0F;
            // Resource evidence outweighs the rest 60/40, e.g. digestScore 0.59 and matchRatio 0.5
            // give 0.236 + 0.3 = 0.536, which stays below the 0.55 cutoff.
            score = digestScore * 0.4F + (matchRatio > 1.0F ? 1.0F / matchRatio : matchRatio) * 0.6F;

            ConfigNode log = logger;
            desc.getPackageName();
            log.getClass();
        }
        // Strict comparison, so a score of exactly 0.55 yields null.
        if (score > 0.55f) {
            return new MalwareFamilyThreat(desc.getPackageName(), tag, this.threatType, score);
        }
        return null;
    }

    /**
     * Multiplies five factors, each at most 1, so one zero factor zeroes the result, as with an
     * APK that has no services, no receivers or none of the listed permissions.
     */
    public final float computeScore(ApkInfo desc) {
        ApkApplication appInfo = desc.application;
        float result = 1.0F;
        // Drops to 0.76 when the application element or its name is missing.
        float permissionRisk = appInfo != null && appInfo.name != null ? 1.0F : 0.76F;
        int dangerousCount = 0;
        int normalCount = 0;
        // A permission that appears twice in the list is counted twice.
        for (String permStr : (List<String>) desc.permissions) {
            if (dangerousPermissions.contains(permStr)) {
                dangerousCount++;
                continue;
            }
            normalCount++;
        }
        // Denominator is the 22-entry list size plus the count of other permissions, e.g. 11
        // listed and 4 others give 11 / (22 + 4) ≈ 0.42.
        float permRatio = (float) dangerousCount / (dangerousPermissions.size() + normalCount);
        String pkgName = desc.packageName;
        float versionRisk;
        // Checked in order and the first pattern that accepts the name decides: 1.0, then 0.84,
        // then 0.63 when neither does.
        if (packagePattern.k(pkgName)) {
            versionRisk = 1.0F;
        } else if (sourcePattern.k(pkgName)) {
            versionRisk = 0.84F;
        } else {
            versionRisk = 0.63F;
        }

        float receiverRisk = 0.0F;
        float serviceRisk;
        // No services at all makes this factor, and so the whole product, 0.
        if (desc.services.isEmpty()) {
            serviceRisk = 0.0F;
        } else {
            // Both service-side permissions start unfound; a service marks one either through a
            // metadata key mapped to it in PermissionMappings.accessibilityPermissions or by
            // declaring it as its own permission.
            Pair[] pairs = new Pair[2];
            Boolean notFound = Boolean.FALSE;
            pairs[0] = PairFactory.to("android.permission.BIND_ACCESSIBILITY_SERVICE", notFound);
            pairs[1] = PairFactory.to("android.permission.SEND_RESPOND_VIA_MESSAGE", notFound);
            Map accessibilityMap = kotlin.collections.Q_2.p(pairs);
            for (ApkService svcData : (List<ApkService>) desc.services) {
                if (svcData.metaData != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) PermissionMappings.accessibilityPermissions.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        // Only values already tracked in the map are set, so mappings that point
                        // to other permissions are ignored.
                        if (accessibilityMap.containsKey(value) && svcData.metaData.containsKey(key)) {
                            accessibilityMap.put(value, Boolean.TRUE);
                        }
                    }
                }
                String permission = svcData.permission;
                if (permission != null && accessibilityMap.containsKey(permission)) {
                    accessibilityMap.put(svcData.permission, Boolean.TRUE);
                }
            }
            // Each permission that was not found halves the risk
            serviceRisk = 1.0F;
            // With two tracked permissions this yields 1, 0.5 or 0.25.
            for (Boolean found : (Collection<Boolean>) accessibilityMap.values()) {
                if (!found) {
                    serviceRisk /= 2.0F;
                }
            }
        }

        // With no receivers receiverRisk keeps its starting 0, which zeroes the product.
        if (!desc.receivers.isEmpty()) {
            // Same marking scheme as for services, over three receiver-side permissions and
            // PermissionMappings.deviceAdminPermissions.
            Pair[] pairs = new Pair[3];
            Boolean notFound = Boolean.FALSE;
            pairs[0] = PairFactory.to("android.permission.BIND_DEVICE_ADMIN", notFound);
            pairs[1] = PairFactory.to("android.permission.BROADCAST_SMS", notFound);
            pairs[2] = PairFactory.to("android.permission.BROADCAST_WAP_PUSH", notFound);
            Map deviceAdminMap = kotlin.collections.Q_2.p(pairs);
            for (ApkReceiver receiver : (List<ApkReceiver>) desc.receivers) {
                if (receiver.metaData != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) PermissionMappings.deviceAdminPermissions.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        if (deviceAdminMap.containsKey(value) && receiver.metaData.containsKey(key)) {
                            deviceAdminMap.put(value, Boolean.TRUE);
                        }
                    }
                }
                String permission = receiver.permission;
                if (permission != null && deviceAdminMap.containsKey(permission)) {
                    deviceAdminMap.put(receiver.permission, Boolean.TRUE);
                }
            }
            // Each permission that was not found divides the risk by three
            receiverRisk = 1.0F;
            // Three flags give 1, 1/3, 1/9 or 1/27, e.g. one found leaves 1/9 ≈ 0.111.
            for (Boolean found : (Collection<Boolean>) deviceAdminMap.values()) {
                if (!found) {
                    receiverRisk /= 3.0F;
                }
            }
        }

        // Worked product: name present 1.0, permRatio 0.42, second package pattern 0.84, one
        // service permission found 0.5 and one receiver permission found 0.111 give about 0.0196,
        // far under create's 0.3 threshold.
        Iterable factors = kotlin.collections.w_2.s(new Float[]{permissionRisk, permRatio, versionRisk, serviceRisk, receiverRisk});
        for (Number factor : (Iterable<Number>) factors) {
            result *= factor.floatValue();
        }

        ConfigNode log = logger;
        desc.getPackageName();
        factors.toString();
        log.getClass();
        return result;
    }
}
