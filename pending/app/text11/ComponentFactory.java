/*
 * Builds a configured module by wrapping both wallet listeners and the error handler in one
 * WalletServiceRegistrar and passing it to ConfigBuilder.
 */
package app.text11;

public final class ComponentFactory {
    public static final ConfiguredModule create(CardWalletListener walletListener, CardWalletListener walletEventListener, EventHandler errorHandler) {
        return ConfigBuilder.buildConfigured(new WalletServiceRegistrar(walletListener, walletEventListener, errorHandler));
    }
}
