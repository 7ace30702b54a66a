package app.text11;

import app.ui.annotation.FieldLabel;

/**
 * Neither field has a setter or initializer here, so both start as null.
 */
public final class EncodedCredentials {
    @FieldLabel("\uffaa\ufffb\uffa3\uffda\uffd9\uffff\uffc3\uffc7\uffde\ufff0\uffeb\uffce\uffeb\uffd5")
    private String encodedKey;
    @FieldLabel("\uffab\uffe6\uffb2\uffd8\ufff4\uffc2\uffc8\uffd4\uffc3\uffc8\uffed\ufff7\uffec\uffdc")
    private String encodedSecret;
}
