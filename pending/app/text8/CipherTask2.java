package app.text8;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

/**
 * Zadanie przetwarzające dane kluczem wczytanym przez silnik szyfrujący.
 */
final class CipherTask2 implements Callable<byte[]> {
  final CipherEngine cipher;
  final byte[] data;


  CipherTask2(CipherEngine cipher, byte[] data) {
    this.cipher = cipher;
    this.data = data;
  }

  @Override
  public final byte[] call() throws GeneralSecurityException {
    CipherEngine engine = this.cipher;
    return engine.process(CardLayout.n,
      engine.loadKey(CardLayout.a), data);
  }
}
