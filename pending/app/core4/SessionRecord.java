/*
 * Holds a session's token, expiry time and profile, each tagged with FieldLabel and read through
 * getters; this class has no setters.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class SessionRecord {
    @FieldLabel("\uffa0\ufff1\uffa8\uffc9\ufff0")
    private String token;

    @FieldLabel("\uffbe\uffec\uffa9\uffc0\ufff0\ufff5\uffd9\uffe2\uffc2\ufff3\uffee\ufffe\uffeb")
    private long expiresAt;

    @FieldLabel("\uffbc\ufffb\uffb2\uffd8\uffec\uffdf\uffc3\uffca\uffd8")
    private ListHolder2 profile;

    public final String getToken() {
        return this.token;
    }

    /**
     * Zero when never assigned, since the field is a primitive long.
     */
    public final long getExpiresAt() {
        return this.expiresAt;
    }

    public final ListHolder2 getProfile() {
        return this.profile;
    }
}
