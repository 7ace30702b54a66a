/*
 * Holds one AppProtectionConfig, fixed at construction because the field is final.
 */
package app.protection;

import com.braladex.android.appprotection.AppProtectionConfig;

import org.jetbrains.annotations.NotNull;

public final class ProtectionConfigHolder2 {
    @NotNull
    public final AppProtectionConfig config;

    public ProtectionConfigHolder2(@NotNull AppProtectionConfig config) {
        super();
        this.config = config;
    }
}
