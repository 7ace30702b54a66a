/*
 * Fluent builder that collects the wallet's collaborators and then produces WalletComponents
 * through initialize. These are the callbacks, listeners, credential policy, engine configuration,
 * device identity, HTTP client, crypto provider, PIN change and CdCvm status. Each with-method
 * returns a WalletBuilder so the calls can be chained, and reset returns one as well.
 */
package payment.wallet;

import app.payment.card2.ActiveCardProvider;
import app.payment.card2.CredentialPolicy;
import app.payment.crypto.DeviceIdentity;
import requestCallback.CardCallbacks;
import requestCallback.PaymentEngineConfig;

public interface WalletBuilder {

  WalletBuilder withCardCallbacks(CardCallbacks callbacks);

  WalletBuilder withActiveCardProvider(ActiveCardProvider activeCardProvider);

  WalletBuilder withPinOperationListener(PinOperationListener listener);

  WalletBuilder withCardEventListener(CardEventListener listener);

  WalletBuilder withContactlessPaymentListener(ContactlessPaymentListener listener);

  WalletBuilder withCredentialPolicy(CredentialPolicy credentialPolicy);

  WalletBuilder withEngineConfig(PaymentEngineConfig engineConfig);

  WalletBuilder withDeviceIdentity(DeviceIdentity deviceIdentity);

  WalletBuilder withHttpClient(com.sylatix.mpsdk.componentinterface.http.HttpClient httpClient);

  WalletBuilder withCryptoProvider(app.payment.crypto.CryptoProvider cryptoProvider);

  WalletBuilder withPinChange(app.payment.crypto.PinChange pinChange);

  WalletBuilder withCdCvmStatus(CdCvmStatus cdcvmStatus);

  WalletBuilder reset();

  /**
   * The returned bundle exposes the configuration, session handling, data transformer and card
   * repository, and has its own release method.
   */
  WalletComponents initialize();
}
