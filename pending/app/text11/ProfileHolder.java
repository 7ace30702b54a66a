/*
 * Holds one private profile field, tagged with a FieldLabel whose text is written as escaped char
 * literals.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class ProfileHolder {

    @FieldLabel("\uffbc\ufffb\uffb6\uffc6\ufff0\ufff8\uffc4\uffdf\uffdf\uffcc\uffe9\uffe8\uffe9\uffd6\uffdb\uffc8\ufffc")
    private EmptyHolder2 profile;
}
