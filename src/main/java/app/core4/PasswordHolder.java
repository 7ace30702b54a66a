/*
 * Keeps a password and a salt as char arrays, each tagged with a FieldLabel annotation.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class PasswordHolder {

    @FieldLabel("\uffbe\uffff\uffb5\uffd9\uffe2\ufff9\uffdf\uffc8")
    private char[] password;

    @FieldLabel("\uffa0\ufffb\uffb1\ufffa\ufff4\uffe5\uffde\uffdb\uffd8\uffec\uffe8")
    private char[] salt;
}
