package app.text11;

import app.core4.EncodedLabel;

/**
 * The key is held as a char array, not a String.
 */
public final class SecretHolder2 {
    /**
     * The field is serialized under this label, not its Java name.
     */
    @EncodedLabel("\uffbd\ufffb\uffa5\uffdf\uffe7\uffff\uffd9\uffd5\ufff4\ufff1\uffe8\ufffe")
    private char[] keyChars;
}
