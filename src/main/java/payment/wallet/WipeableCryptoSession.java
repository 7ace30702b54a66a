/*
 * A ConfigProvider that can also wipe its crypto parameters, returning a boolean.
 */
package payment.wallet;

public interface WipeableCryptoSession extends ConfigProvider {
  boolean wipeCryptoParameters();
}
