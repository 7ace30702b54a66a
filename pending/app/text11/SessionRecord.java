/*
 * Holds a ConfigLabels session and a String token as private fields, each tagged with a FieldLabel
 * annotation that carries an escaped string.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class SessionRecord {

    @FieldLabel("\uffbe\ufff2\uffa7\uffc3\ufffb\uffc6\uffcc\uffd5\uffda\ufffb\uffe2\uffef\uffdd\uffd8\uffc1\uffda")
    private ConfigLabels session;

    @FieldLabel("\uffab\ufff0\uffa5\uffd8\uffec\uffe6\uffd9\uffc9\uffd3\uffce\uffed\uffe2\ufff4\uffdc\uffdb\uffcf\uffdd\uffed\uffef\uffdf")
    private String token;
}
