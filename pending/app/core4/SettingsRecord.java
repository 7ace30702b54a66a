package app.core4;

import app.ui.annotation.FieldLabel;

public final class SettingsRecord
{
    /**
     * Its label matches TimestampHolder.timestamp and KeyMaterial.keyBytes. The primitive long
     * starts at 0.
     */
    @FieldLabel("\uffbb\uffed\uffa3\uffd8\uffdc\ufff2")
    private long timestamp;
    @FieldLabel("\uffa8\ufff7\uffb4\uffd9\uffe1\uffd8\uffcc\uffc1\uffd2")
    private char[] nameBuffer;
    @FieldLabel("\uffa2\uffff\uffb5\uffde\uffdb\ufff7\uffc0\uffc9")
    private char[] valueBuffer;
    @FieldLabel("\uffbe\ufff6\uffa9\uffc4\ufff0")
    private char[] keyBuffer;
    @FieldLabel("\uffab\ufff3\uffa7\uffc3\ufff9")
    private char[] tokenBuffer;
    @FieldLabel("\uffac\ufff7\uffb4\uffde\ufffd\uffd2\uffcc\uffd8\uffd2")
    private char[] secretBuffer;
    @FieldLabel("\uffa9\ufffb\uffa8\uffce\ufff0\uffe4")
    private char[] hashBuffer;
    @FieldLabel("\uffaf\ufffd\uffa5\uffcf\uffe5\uffe2\ufff9\uffc3\uffc4")
    private char[] saltBuffer;
    @FieldLabel("\uffaf\ufffd\uffa5\uffcf\uffe5\uffe2\uffe0\uffcd\uffc5\ufff5\uffe9\uffef\ufff0\uffd7\uffd2")
    private char[] ivBuffer;
    /**
     * The Boolean fields (enabled, visible, locked, ready) are nullable, so null is distinct from
     * false.
     */
    @FieldLabel("\uffa7\uffed\uff8a\uffc5\ufff6\ufffd\uffc8\uffc8")
    private Boolean enabled;
    @FieldLabel("\uffaa\ufffb\uffa7\uffc9\uffe1\uffff\uffdb\uffcd\uffc3\ufffb\uffe8")
    private Boolean visible;
    @FieldLabel("\uffbd\uffea\uffa7\uffde\uffe0\uffe5")
    private char[] codeBuffer;
    @FieldLabel("\uffb8\ufffb\uffb4\uffc3\ufff3\uffff\uffc8\uffc8")
    private Boolean locked;
    @FieldLabel("\uffa5\uffe7\uffa5")
    private String label;
    @FieldLabel("\uffad\uffec\uffa3\uffcb\uffe1\ufff3\uffc9")
    private char[] descBuffer;
    @FieldLabel("\uffa6\uffff\uffb5\ufff9\ufff0\uffe2\ufffd\uffcd\uffc4\uffed\ufffb\ufff4\uffeb\uffdd")
    private Boolean ready;
    @FieldLabel("\uffa2\uffff\uffb5\uffde\uffc5\ufff7\uffde\uffdf\uffc0\ufff1\ufffe\uffff\uffda\uffd1\uffd4\uffd5\ufffe\uffe9")
    private char[] extraBuffer;
    /**
     * Integer rather than int, so an unset count is null, not 0.
     */
    @FieldLabel("\uffa8\uffff\uffaf\uffc6\uffd6\ufff9\uffd8\uffc2\uffc3")
    private Integer count;
    @FieldLabel("\uffa2\ufff1\uffa5\uffc1\uffc1\ufff9")
    private char[] iconBuffer;
    @FieldLabel("\uffa2\uffff\uffb5\uffde\uffd4\ufff5\uffd9\uffc5\uffc1\ufff7\ufff8\uffe2")
    private char[] pathBuffer;
    /**
     * Carries the same label string as CipherParams.algorithm, but here it holds a BlobRecord.
     */
    @FieldLabel("\uffad\ufff1\uffb3\uffc4\uffe1\uffe4\uffd4")
    private BlobRecord blob;
    @FieldLabel("\uffaf\ufffd\uffa5\uffcf\uffe5\uffe2\uffe0\uffcd\uffc5\ufff5\uffe9\uffef\ufff0\uffd7\uffd2\uffe9\ufffc\uffef\ufffe\uffd7\uffc0\ufffe\uffe3\ufffd")
    private char[] payloadBuffer;
}
