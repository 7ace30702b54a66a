/*
 * Holds a char-array key and a string alias, each tagged with a FieldLabel annotation.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class CredentialStore {

    @FieldLabel("\uffbb\uffed\uffa3\uffd8\uffdc\ufff2")
    private char[] key;

    @FieldLabel("\uffba\uffe7\uffb6\uffcf")
    private String alias;
}
