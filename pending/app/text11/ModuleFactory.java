/*
 * Builds the default SyncSession by handing ModuleRegistrationAction.instance to
 * ConfigBuilder.buildConfigured.
 */
package app.text11;

public final class ModuleFactory {
    public static SyncSession createDefault() {
        return ConfigBuilder.buildConfigured(ModuleRegistrationAction.instance);
    }
}
