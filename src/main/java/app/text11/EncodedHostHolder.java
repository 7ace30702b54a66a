package app.text11;

import app.ui.annotation.FieldLabel;

public final class EncodedHostHolder {
    /**
     * This label string is the same as the one on SecretRecord.encodedName.
     */
    @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\ufff8\uffd8\ufff5\uffe9\ufff5\uffd0\uffdd")
    private String encodedHost;
}
