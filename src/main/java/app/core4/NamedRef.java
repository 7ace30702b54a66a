/*
 * Wraps one String name in a final field set once by the constructor and tagged with a FieldLabel.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class NamedRef {
    @FieldLabel("\uffbc\ufffb\uffa0\uffd8\ufff0\uffe5\uffc5\ufff8\uffd8\ufff5\uffe9\ufff5")
    private final String name;

    public NamedRef(String name) {
        this.name = name;
    }
}
