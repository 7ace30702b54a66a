/*
 * Decides whether a presented pin matches one of the byte arrays the config lists for SSL pinning.
 * It returns TRUSTED on the first match and UNTRUSTED otherwise.
 */
package app.protection;

import androidx.annotation.NonNull;

import com.braladex.android.antimalware.callbacks.J8_2;
import com.braladex.android.appprotection.AppProtection;
import com.braladex.android.appprotection.AppProtectionConfig;

import java.util.Arrays;
import java.util.List;

public final class SslPinningChecker {

    public final Logger log;
    public final AppProtectionConfig config;

    public SslPinningChecker(@NonNull AppProtectionConfig config) {
        this.config = config;
        this.log = new Logger("SSL-ValMgr", AppProtection.e.a());
    }

    @NonNull
    public final J8_2 checkPin(@NonNull String domain, @NonNull byte[] pin) {
        // An empty list counts as pinning not configured and throws instead of returning
        // UNTRUSTED.
        if (config.j().b().isEmpty()) {
            throw new IllegalStateException("Cannot use SSL pinning when SSL fingerprint is not set");
        }
        List<byte[]> fingerprint = config.j().b();
        if (fingerprint != null) {
            for (byte[] item : fingerprint) {
                // Arrays.equals compares contents, so a pin that equals a listed entry byte for
                // byte matches even as a different array object. A pin of a different length never
                // matches.
                if (Arrays.equals(item, pin)) {
                    return J8_2.TRUSTED;
                }
            }
        }
        return J8_2.UNTRUSTED;
    }
}
