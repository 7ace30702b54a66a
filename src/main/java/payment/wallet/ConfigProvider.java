/*
 * Exposes wallet data as a WalletDataCrypto object through a single getter.
 */
package payment.wallet;

import app.payment.crypto.WalletDataCrypto;

public interface ConfigProvider {
  WalletDataCrypto getWalletData();
}
