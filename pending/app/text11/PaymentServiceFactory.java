/*
 * Builds a SyncSession by passing RegisterRemoteSourcesModule.DEFAULT to
 * ConfigBuilder.buildConfigured.
 */
package app.text11;

public final class PaymentServiceFactory {
    public static final SyncSession create() {
        return ConfigBuilder.buildConfigured(
                RegisterRemoteSourcesModule.DEFAULT
        );
    }
}
