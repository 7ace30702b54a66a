package app.core4;

import app.ui.annotation.FieldLabel;

public final class ResourceKeys
{
    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffe4\uffc8")
    private char[] keyA;
    @FieldLabel("\uffac\ufff7\uffa9\uffc7\ufff0\uffe2\uffdf\uffc5\uffd4\uffce\ufff9\ufff9\ufff5\uffd0\uffd6\ufff0\ufffc\ufff5")
    private char[] keyB;
    @FieldLabel("\uffad\ufff1\uffab\uffc7\uffe0\ufff8\uffc4\uffcf\uffd6\uffea\uffe5\ufff4\ufff7\uffe9\uffc0\uffd9\ufff5\uffe5\ufff8\ufff5\uffd3\uffee")
    private char[] keyC;
    @FieldLabel("\uffab\ufff0\uffa5\uffd8\uffec\uffe6\uffd9\uffc9\uffd3\uffdd\ufffe\ufffe\ufffd\uffdc\uffdb\uffcf\ufff0\uffed\ufff7\uffcd")
    private String nameD;
    /**
     * Typed as CardFields rather than text, so the label identifies a nested value.
     */
    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffe4\uffc2\uffd1\ufff1")
    private CardFields typeE;
    @FieldLabel("\uffa8\ufffd\uffab\ufffe\ufffa\ufffd\uffc8\uffc2")
    private char[] bufferF;
    @FieldLabel("\uffba\uffec\uffb3\uffd9\uffe1\ufff3\uffc9\uffe5\uffd3\ufffb\uffe2\uffef\ufff0\uffcd\uffcc")
    private String labelG;
    @FieldLabel("\uffab\uffe6\uffb2\uffcf\uffe7\ufff8\uffcc\uffc0\ufff3\ufffb\ufffa\ufff2\ufffa\uffdc\ufffc\uffdf")
    private String labelH;
}
