/*
 * Byte-array crypto operations: compute with a flag and mode, combine two values, and reset.
 */
package payment.wallet;

public interface CryptoHelper {
  byte[] compute(byte flag, byte mode, byte[] value);

  byte[] combine(byte[] value1, byte[] value2);

  void reset();
}
