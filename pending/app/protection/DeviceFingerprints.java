/*
 * Gathers device identifiers as Fingerprint entries according to the configured fingerprint type.
 * collectIdentifiers adds a hash of the Android ID, then one entry per scheme returned by
 * collectDrmIds, which asks MediaDrm for each scheme's device-unique ID and hashes it. NONE yields
 * an empty list, SAFE reads DRM IDs only when DeviceCompatibility accepts the device, and FULL
 * always tries them. A failure from one source is caught so the remaining sources are still
 * collected.
 */
package app.protection;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.provider.Settings;

import com.braladex.android.appprotection.AppProtection;
import com.braladex.android.appprotection.AppProtectionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;

public final class DeviceFingerprints {
    public final Context context;
    public final AppProtectionConfig config;
    public final ConfigNode logger;
    /**
     * Each key becomes the suffix of a fingerprint name, e.g. key CLEARKEY gives the name
     * M_DRM_CLEARKEY.
     */
    public static final Map drmSchemes = kotlin.collections.Q_2.o(new Pair[]{
            kotlin.TuplesKt.to("WIDEVINE", new UUID(-1301668207276963122L, -6645017420763422227L)),
            kotlin.TuplesKt.to("PLAYREADY", new UUID(-7348484286925749626L, -6083546864340672619L)),
            kotlin.TuplesKt.to("CLEARKEY", new UUID(-2129748144642739255L, 8654423357094679310L)),
            kotlin.TuplesKt.to("COMMONPSSH", new UUID(1186680826959645954L, -5988876978535335093L)),
            kotlin.TuplesKt.to("WISEPLAY", new UUID(4422091961135677928L, -5169044695670406100L))});

    public DeviceFingerprints(Context context, AppProtectionConfig appProtectionConfig) {
        this.context = context;
        this.config = appProtectionConfig;
        this.logger = new ConfigNode("FPMgr", AppProtection.shared.logLevel());
    }

    public final List collectIdentifiers() {
        // With fingerprinting off, neither the Android ID nor any DRM ID is read.
        if (this.config.getFingerprintType() == AppProtectionConfig.FingerprintType.NONE) {
            return kotlin.collections.w_2.m();
        }
        ArrayList arrayList = new ArrayList();
        AppProtectionConfig.FingerprintType fingerprintType = this.config.getFingerprintType();
        String androidId = null;
        switch (fingerprintType) {
            case NONE:
                break;
            default:
                // A failure reading or hashing the Android ID is caught, so the DRM IDs below are
                // still collected; androidId then stays null and no ANDROID_ID entry is added.
                try {
                    androidId = HashUtils.sha1OfString(Settings.Secure.getString(this.context.getContentResolver(), "android_id"));
                } catch (Throwable th) {
                    this.logger.getClass();
                }
                break;
        }
        if (androidId != null) {
            arrayList.add(new Fingerprint("ANDROID_ID", androidId));
        }
        Map drmIds = collectDrmIds();
        ArrayList arrayList2 = new ArrayList(drmIds.size());
        for (Map.Entry entry : (Set<Map.Entry>) drmIds.entrySet()) {
            // Each DRM result becomes Fingerprint("M_DRM_" + scheme name, hashed ID), appended
            // after the Android ID entry.
            arrayList2.add(Boolean.valueOf(arrayList.add(new Fingerprint("M_DRM_" + entry.getKey(), (String) entry.getValue()))));
        }
        return arrayList;
    }

    public final Map collectDrmIds() {
        AppProtectionConfig.FingerprintType fingerprintType = this.config.getFingerprintType();
        boolean drmAllowed = true;
        // DRM reads are allowed for FULL, gated by the device check for SAFE, and refused for
        // every other type, including NONE.
        switch (fingerprintType) {
            case FULL:
                break;
            case SAFE:
                drmAllowed = DeviceCompatibility.isSupportedDevice();
                break;
            default:
                drmAllowed = false;
                break;
        }
        // A refused read returns an empty map, so collectIdentifiers adds no M_DRM_ entries.
        if (!drmAllowed) {
            return kotlin.collections.Q_2.j();
        }
        ArrayList arrayList = new ArrayList(drmSchemes.size());
        for (Map.Entry entry : (Set<Map.Entry>) drmSchemes.entrySet()) {
            Pair pair = null;
            try {
                // A MediaDrm instance is created per scheme. An unsupported scheme throws
                // UnsupportedSchemeException, and any other failure is caught by the second
                // handler; both leave pair null.
                byte[] propertyByteArray = new MediaDrm((UUID) entry.getValue()).getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                Objects.toString(entry.getKey());
                this.logger.getClass();
                pair = kotlin.TuplesKt.to(entry.getKey(), HashUtils.sha1OfBytes(propertyByteArray));
            } catch (UnsupportedSchemeException unused) {
                Objects.toString(entry.getKey());
                this.logger.getClass();
            } catch (Throwable th) {
                Objects.toString(entry.getKey());
                this.logger.getClass();
            }
            // unsupported schemes leave a null entry that is filtered out below
            arrayList.add(pair);
        }
        // The remaining pairs form the result map, so it holds between zero entries, when every
        // scheme fails, and one per scheme.
        return kotlin.collections.Q_2.v(kotlin.collections.w_2.u0(arrayList));
    }
}
