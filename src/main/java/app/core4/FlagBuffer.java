/*
 * Holds a FieldLabel-tagged boolean flag and char buffer, which start as false and null.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class FlagBuffer {
    @FieldLabel("\uffaf\ufff3\uffa9\uffdf\ufffb\uffe2\ufffb\uffcd\uffdb\ufff7\uffe8\ufffa\uffed\uffd0\uffda\uffd5")
    private boolean enabled;

    @FieldLabel("\uffad\uffff\uffb0\uffdc")
    private char[] buffer;
}
