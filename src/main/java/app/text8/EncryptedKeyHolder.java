/*
 * Carries three string values, a transport key, a data-encryption key and a key set id, behind
 * read-only getters. Each field has a FieldLabel annotation holding an encoded label.
 */
package app.text8;

import app.ui.annotation.FieldLabel;

public final class EncryptedKeyHolder {

    /**
     * This constructor and the lack of setters leave all three fields null, so each getter returns
     * null until a field is assigned outside these methods.
     */
    public EncryptedKeyHolder() {
    }

    public final String getDek() {
        return dekValue;
    }

    public final String getKeySetId() {
        return keySetId;
    }

    public final String getTransportKey() {
        return transportKey;
    }

    @FieldLabel("\uffa3\ufff1\uffa4\uffc3\ufff9\ufff3\uffe6\uffc9\uffce\uffed\uffe9\uffef\uffd0\uffdd")
    private String transportKey;

    @FieldLabel("\uffaf\uffeb\uffb2\uffc2\ufff0\ufff8\uffd9\uffc5\uffd4\uffff\ufff8\ufff2\ufff6\uffd7\ufff6\uffd4\ufffd\uffe9")
    private String dekValue;

    @FieldLabel("\uffab\ufff0\uffa5\uffd8\uffec\uffe6\uffd9\uffc9\uffd3\uffda\uffed\uffef\ufff8")
    private String keySetId;

}
