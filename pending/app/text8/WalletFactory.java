/*
 * Creates the service container by passing the shared WalletConfig instance to
 * OperationBuilder.build.
 */
package app.text8;

public final class WalletFactory {
    public static final ServiceContainer create() {
        return OperationBuilder.build(WalletConfig.INSTANCE);
    }
}
