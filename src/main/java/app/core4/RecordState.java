package app.core4;

import app.ui.annotation.FieldLabel;

public final class RecordState {
    /**
     * A primitive long, so createdAt is 0 rather than null until it is set.
     */
    @FieldLabel("\uffba\uffec\uffa7\uffc4\uffe6\ufff7\uffce\uffd8\uffde\ufff1\uffe2\uffd2\ufffd")
    private long createdAt;
    @FieldLabel("\uffaa\ufffb\uffb5\uffc9\uffe7\uffff\uffdd\uffd8\uffde\ufff1\uffe2")
    private String userName;
    @FieldLabel("\uffad\ufff1\uffab\uffc7\ufff0\ufff8\uffd9")
    private String email;
}
