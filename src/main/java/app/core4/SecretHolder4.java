/*
 * Holds a single string secret field tagged with a FieldLabel annotation.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class SecretHolder4 {

    @FieldLabel("\uffbe\ufffb\uffab\ufffa\uffe0\ufff4\uffc1\uffc5\uffd4\uffd5\uffe9\uffe2\uffda\uffdc\uffc7\uffcf")
    private String secret;
}
