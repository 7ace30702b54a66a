/*
 * Encrypts wallet data by walking from the held container to its handler, its config provider and
 * its wallet-data component on every call. No step is cached, so a handler swapped in later is
 * picked up by the next call.
 */
package app.text8;

import app.payment.model.ByteSupplier;
import app.payment.model.WalletData;

public final class WalletDataEncryptor {

    private final HandlerHolder walletContainer;

    public WalletDataEncryptor(HandlerHolder holder) {
        this.walletContainer = holder;
    }

    public final ByteSupplier encrypt(WalletData data) {
        return walletContainer.getHandler().getConfigProvider().getWalletData().encryptWalletData(data);
    }
}
