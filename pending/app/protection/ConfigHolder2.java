/*
 * Holds a mutable ProtectionConfigHolder2 reference, which stays null until a caller assigns it.
 */
package app.protection;

public final class ConfigHolder2 {
    public ProtectionConfigHolder2 config;
}
