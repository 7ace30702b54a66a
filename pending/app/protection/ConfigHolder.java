/*
 * Holds one AntivirusConfig reference, fixed at construction, for whoever receives this object.
 */
package app.protection;

import androidx.annotation.NonNull;

import antivirus.AntivirusConfig;

public final class ConfigHolder {

    public final AntivirusConfig config;

    public ConfigHolder(@NonNull AntivirusConfig config) {
        this.config = config;
    }
}
