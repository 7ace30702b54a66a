package app.text11;

import app.ui.annotation.FieldLabel;

/**
 * All fields are strings except enabled. That boolean defaults to false when it is never set.
 */
public final class EncodedProfile {
    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffe3\uffcd\uffda\ufffb")
    private String encodedName;
    @FieldLabel("\uffbd\ufffb\uffb4\uffc3\ufff4\ufffa\uffe3\uffd9\uffda\ufffc\uffe9\uffe9")
    private String encodedKind;
    @FieldLabel("\uffa8\ufff1\uffb4\uffc7\uffd3\ufff7\uffce\uffd8\uffd8\uffec")
    private String encodedCode;
    @FieldLabel("\uffbd\uffea\uffa9\uffd8\ufff4\ufff1\uffc8\ufff8\uffd2\ufffd\uffe4\ufff5\ufff6\uffd5\uffda\uffdc\uffe0")
    private String encodedDescription;
    @FieldLabel("\uffa1\uffed\uff88\uffcb\ufff8\ufff3")
    private String encodedAlias;
    @FieldLabel("\uffa1\uffed\uff90\uffcf\uffe7\uffe5\uffc4\uffc3\uffd9")
    private String encodedAddress;
    @FieldLabel("\uffa0\ufff8\uffa5\uffe9\ufff4\uffe6\uffcc\uffce\uffdb\ufffb")
    private boolean enabled;
    @FieldLabel("\uffa7\ufff3\uffa3\uffc3")
    private String encodedTag;
    @FieldLabel("\uffa3\uffed\uffaf\uffd9\ufff1\ufff8")
    private String encodedId;
}
