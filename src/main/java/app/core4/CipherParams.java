package app.core4;

import app.ui.annotation.FieldLabel;

public final class CipherParams
{
    @FieldLabel("\uffa7\ufffa")
    private int count;
    @FieldLabel("\uffb4\ufff7\uffb6\uffe9\ufffa\ufff2\uffc8")
    private char[] keyBuffer;
    @FieldLabel("\uffa2\uffff\uffb5\uffde\uffdb\ufff7\uffc0\uffc9")
    private char[] ivBuffer;
    @FieldLabel("\uffaf\ufffa\uffa2\uffc3\uffe1\uffff\uffc2\uffc2\uffd6\ufff2\uffca\ufff2\ufffc\uffd5\uffd1")
    private char[] saltBuffer;
    @FieldLabel("\uffad\ufff1\uffb3\uffc4\uffe1\uffe4\uffd4")
    private ClientProfile algorithm;
    @FieldLabel("\uffad\ufff7\uffb2\uffd3")
    private char[] tagBuffer;
    @FieldLabel("\uffb8\uffff\uffb2\uffe4\ufffa")
    private char[] nonceBuffer;
    @FieldLabel("\uffad\ufff1\uffab\uffda\ufff4\ufff8\uffd4\uffe2\uffd6\ufff3\uffe9")
    private char[] headerBuffer;
    @FieldLabel("\uffa7\uffed\uff95\uffc2\ufffc\uffe6\uffdd\uffc5\uffd9\ufff9")
    private Boolean enabled;
    @FieldLabel("\uffa0\uffeb\uffab\uffc8\ufff0\uffe4")
    private char[] labelBuffer;
    @FieldLabel("\uffa8\ufff7\uffb4\uffd9\uffe1\uffd8\uffcc\uffc1\uffd2")
    private char[] infoBuffer;
    @FieldLabel("\uffa7\uffed\uff84\uffc3\ufff9\ufffa\uffc4\uffc2\uffd0")
    private Boolean flagEnabled;
    @FieldLabel("\uffbe\uffec\uffa9\uffdc\ufffc\ufff8\uffce\uffc9")
    private char[] aadBuffer;
    @FieldLabel("\uffbd\uffea\uffb4\uffcf\ufff0\uffe2")
    private char[] macBuffer;
    @FieldLabel("\uffaa\ufff7\uffb5\uffde\uffe7\uffff\uffce\uffd8")
    private char[] paddingBuffer;
    @FieldLabel("\uffaf\uffee\uffa7\uffd8\uffe1\ufffb\uffc8\uffc2\uffc3")
    private char[] outputBuffer;
}
