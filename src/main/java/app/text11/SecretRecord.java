package app.text11;

import app.ui.annotation.FieldLabel;

/**
 * Each field carries a FieldLabel value, and renaming a field leaves its label unchanged.
 */
public final class SecretRecord {

    /**
     * This label string is the same as the one on EncodedHostHolder.encodedHost.
     */
    @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\ufff8\uffd8\ufff5\uffe9\ufff5\uffd0\uffdd")
    private String encodedName;

    @FieldLabel("\uffbd\uffea\uffa7\uffde\uffe0\uffe5")
    private String encodedToken;

    @FieldLabel("\uffba\ufff7\uffab\uffcf\uffe6\uffe2\uffcc\uffc1\uffc7")
    private long encodedExpiry;
}
