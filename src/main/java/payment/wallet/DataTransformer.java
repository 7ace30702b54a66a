/*
 * Maps one byte array to another, and offers a clear method.
 */
package payment.wallet;

public interface DataTransformer {
  byte[] transform(byte[] data);

  void clear();
}
