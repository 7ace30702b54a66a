package app.core3;

import app.cache.crypto.DefaultCipher;
import keystore2.StorageFactory;

public final class TokenProvider implements StorageFactory {

    private final DefaultCipher config;
    private final String hashKey;

    public TokenProvider(DefaultCipher config) {
        super();
        this.config = config;
        // The key text is decoded once, when the provider is constructed.
        this.hashKey = StringDecoder.decrypt(StringDecoder.decodeEscapes(new ConfigKeyLiteral().toString()));
    }
}
