/*
 * Bundle of wallet services that WalletBuilder.initialize returns, with a release method that
 * applies to the bundle as a whole.
 */
package payment.wallet;

import remote.session.RemoteSessionHandler;
import app.payment.card2.CardRepository;
import remote.session.LormeLorSession;

public interface WalletComponents {
  ConfigProvider getConfigProvider();
  LormeLorSession getLormeLorSession();
  RemoteSessionHandler getRemoteSessionHandler();
  DataTransformer getDataTransformer();
  CardRepository getCardRepository();

  void release();
}
