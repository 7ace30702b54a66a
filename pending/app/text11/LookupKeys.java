package app.text11;

import app.core4.EncodedLabel;

public final class LookupKeys {
    /**
     * Each field is serialized under its label, not its Java name.
     */
    @EncodedLabel("\uffaf\ufffd\uffa5\uffc5\uffe0\ufff8\uffd9\uffe2\uffc2\ufff3\uffee\ufffe\uffeb")
    private String lookupKeyOne;
    @EncodedLabel("\uffaa\uffe7\uffa8\uffcb\ufff8\uffff\uffce\uffe9\uffcf\uffee\uffe5\uffe9\uffe0\ufffd\uffd4\uffcf\ufffc")
    private String lookupKeyTwo;
    @EncodedLabel("\uffaa\uffe7\uffa8\uffcb\ufff8\uffff\uffce\uffef\uffe1\uffdd")
    private String lookupKeyThree;
}
