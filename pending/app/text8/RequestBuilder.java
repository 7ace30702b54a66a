/*
 * Opens a CryptoStore backed by BasicMcbpDatabase. The stored CipherEngine serves as the listener
 * and as the input to an UpgradeCryptoProvider, which is set as the callback.
 */
package app.text8;

import android.app.Application;

import chip.UpgradeCryptoProvider;
import app.melbevel.db.BasicMcbpDatabase;
import keystore.CryptoStore;

import java.util.Objects;

public final class RequestBuilder {
    private final Application application;
    private final CipherEngine settings;

    public RequestBuilder(Application application, CipherEngine settings) {
        this.application = application;
        this.settings = settings;
    }

    public final CryptoStore buildRequest() {
        // requireNonNull throws NullPointerException when settings is null, before any database
        // object is created. The provider's second argument is an empty byte array.
        UpgradeCryptoProvider cryptoProvider = new UpgradeCryptoProvider(Objects.requireNonNull(this.settings), new byte[0]);

        CryptoStore config = new BasicMcbpDatabase();
        CipherEngine settings = this.settings;
        // Each setter is called on the store returned by the previous one. open(application) comes
        // last, after the listener, mode 10, callback and null filter are set.
        CryptoStore configuredFactory = config.setListener(settings)
                .setMode(10)
                .setCallback(cryptoProvider)
                .setFilter(null)
                .open(this.application);

        return configuredFactory;
    }
}
