/*
 * Supplies the AntivirusConfig stored in a ConfigHolder through an injection Provider. The field
 * is read again on each get().
 */
package app.protection;

import antivirus.AntivirusConfig;
import javax.inject.Provider;

public final class ConfigProvider2 implements Provider {
    public final ConfigHolder module;

    public ConfigProvider2(ConfigHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ConfigHolder module = this.module;

        AntivirusConfig config = module.config;
        // A null config fails at once with a NullPointerException rather than passing null to the
        // consumer.
        if (config != null) {
            return config;
        } else {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
