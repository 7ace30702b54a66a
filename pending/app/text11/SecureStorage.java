/*
 * Holds a preference store, a serializer and a hasher given to its constructor. It also holds a
 * class-wide string, computed once at class load by unescaping EncodedTextC's text and then
 * XOR-decoding it.
 */
package app.text11;

import app.ui.annotation.Serializer;
import storage3.PreferenceStore;

public final class SecureStorage implements TextMarker
{
    
    
    private static final String DECODED_TEXT = StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new EncodedTextC().toString()));
    
    private final PreferenceStore keyStore;
    
    private final Serializer cipher;
    
    private final pl.tallatia.module.security.api.hash.a_2 hasher;
    
    public SecureStorage(PreferenceStore keyStore, Serializer cipher, pl.tallatia.module.security.api.hash.a_2 hasher)
    {
        this.keyStore = keyStore;
        this.cipher = cipher;
        this.hasher = hasher;
    }
}
