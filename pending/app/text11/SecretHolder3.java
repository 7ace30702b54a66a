package app.text11;

import app.core4.EncodedLabel;

public final class SecretHolder3 {

    /**
     * The annotation carries the value. This class has no code reading or writing the field.
     */
    @EncodedLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffc3\uffc3\uffc5\uffc6\uffeb\uffe9\uffc9\ufffc\uffdf\uffd0\uffc9\ufffc\uffe2\ufff8\uffdb")
    private char[] encodedKey;


}
