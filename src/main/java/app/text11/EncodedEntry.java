package app.text11;

import app.ui.annotation.FieldLabel;

public final class EncodedEntry {
    @FieldLabel("\uffaa\uffff\uffb2\uffcb")
    private String encodedTitle;
    @FieldLabel("\uffba\uffe7\uffb6\uffcf")
    private String encodedSubtitle;
    /**
     * The boxed Long lets start and end be null, which a primitive long would not allow.
     */
    @FieldLabel("\uffb9\ufff7\uffa2\uffde\ufffd")
    private Long encodedStart;
    @FieldLabel("\uffa6\ufffb\uffaf\uffcd\ufffd\uffe2")
    private Long encodedEnd;
}
