/*
 * Holds three references fixed at construction, each tagged with a FieldLabel whose value is an
 * escaped string literal. The class has no accessors and no setters.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class ConfigBundle {
    @FieldLabel("\uffbb\uffed\uffa3\uffd8")
    private final TimestampHolder cardRepository;

    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3")
    private final AnnotatedPair sessionStore;
    @FieldLabel("\uffa1\uffee\uffa3\uffd8\ufff4\uffe2\uffc4\uffc3\uffd9")
    private final RequestRecord logSink;

    public ConfigBundle(TimestampHolder timestampHolder, AnnotatedPair annotatedPair, RequestRecord requestRecord) {
        this.cardRepository = timestampHolder;
        this.sessionStore = annotatedPair;
        this.logSink = requestRecord;
    }
}
