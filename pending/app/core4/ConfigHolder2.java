/*
 * Keeps the AppConfig given at construction in a final field.
 */
package app.core4;

public final class ConfigHolder2 {
    private final AppConfig config;

    public ConfigHolder2(AppConfig config) {
        this.config = config;
    }
}
