package app.text11;

/**
 * Field names come from the encoded labels, so renaming a field does not change the mapped name.
 */
public final class CredentialHolder {
    @mapping.EncodedLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\ufff8\uffd8\ufff5\uffe9\ufff5\uffd0\uffdd")
    private String label;

    @mapping.EncodedLabel("\uffbd\uffea\uffa7\uffde\uffe0\uffe5")
    private String text;

    /**
     * char arrays, unlike String, can be overwritten in place once they are no longer needed.
     */
    @mapping.EncodedLabel("\uffba\uffff\uffb5\uffc1\uffdc\ufff2")
    private char[] valueChars;

    @mapping.EncodedLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffc3\uffc3\uffc5\uffc6\uffeb\uffe9\uffc9\ufffc\uffdf\uffd0\uffc9\ufffc\uffe2\ufff8\uffdb")
    private char[] primaryChars;

    @mapping.EncodedLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffd3\uffd5\uffdc\uffde\uffec\ufff5")
    private char[] secondaryChars;

    @mapping.EncodedLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffd2\uffde\uffde\uffc7\uffdd\uffed\uffeb\ufff8\uffdb\uffd9\uffde")
    private boolean enabled;

}
