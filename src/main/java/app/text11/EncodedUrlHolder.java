package app.text11;

import app.ui.annotation.FieldLabel;

public final class EncodedUrlHolder {
    /**
     * The label is stored escaped, so edit it only as a whole value.
     */
    @FieldLabel("\uffbd\ufff7\uffa1\uffc4\ufff0\ufff2\uffec\uffd9\uffc3\ufff6\uffe9\ufff5\uffed\uffd0\uffd6\uffda\uffed\uffe5\ufff4\uffd0\uffe6\uffe5\uffe2\ufff9\uffc9\uffc6\uffbd\uff8a\uffff\uffb2\uffcb")
    private String encodedUrl;
}
