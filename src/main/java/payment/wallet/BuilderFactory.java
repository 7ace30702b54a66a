/*
 * Supplies a WalletBuilder through its single create method.
 */
package payment.wallet;

public interface BuilderFactory {
  WalletBuilder create();
}
