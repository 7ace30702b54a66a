/*
 * Holds a name, a ProtectedFields value, a char buffer and an enabled flag. Each field carries a
 * FieldLabel annotation, and the class declares no methods.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class KeyMaterial {
    @FieldLabel("\uffab\ufff0\uffa5\uffd8\uffec\uffe6\uffd9\uffc9\uffd3\uffda\uffe5\ufffc\ufff0\uffcd\uffdc\uffc1\ufffc\uffc8\ufffa\uffca\uffd7")
   private String name;

    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffe4\uffc2\uffd1\ufff1")
   private ProtectedFields secret;

    @FieldLabel("\uffbb\uffed\uffa3\uffd8\uffd9\ufff7\uffc3\uffcb\uffc2\uffff\uffeb\ufffe")
   private char[] buffer;

    @FieldLabel("\uffbe\uffec\uffa9\uffdc\ufffc\uffe5\uffc4\uffc3\uffd9\ufff7\uffe2\ufffc\uffd0\uffd7\uffd3\uffd4\uffca\ufff9\uffeb\uffce\uffd9\uffe5\ufff9\uffff\uffc8")
   private boolean enabled;
}
