/*
 * Groups a HandlerHolder, an AesCipher and a WalletDataEncryptor, each set once by the constructor
 * and kept in a final field.
 */
package app.text8;

public final class ServiceBundle {

    private final HandlerHolder sessionManager;
    private final AesCipher keyStore;
    private final WalletDataEncryptor settings;


    public ServiceBundle(HandlerHolder sessionManager, AesCipher keyStore, WalletDataEncryptor settings) {
        this.sessionManager = sessionManager;
        this.keyStore = keyStore;
        this.settings = settings;
    }
}
