package app.text8;

import payment.wallet.WalletComponents;

/**
 * Holds the payment SDK's live components: PaymentSdkInitializer stores each build in handler, and
 * the wallet's helpers (WalletDataEncryptor, CardKeyManager, SessionCoordinator) read them through
 * getHandler() on every call.
 */
public final class HandlerHolder {

    public WalletComponents handler;

    public final WalletComponents getHandler() {
        return this.handler;
    }
}
