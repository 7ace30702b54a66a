package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * Stores the array references it is given. Later changes to those arrays by the caller show
 * through here.
 */
public final class KeyMaterial
{
    @FieldLabel("\uffbb\uffed\uffa3\uffd8\uffdc\ufff2")
    private final char[] keyBytes;
    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffe3\uffcd\uffda\ufffb")
    private final char[] ivBytes;
    @FieldLabel("\uffaf\uffee\uffaf\uffe6\ufff0\uffe0\uffc8\uffc0")
    private final char[] saltBytes;
    
    public KeyMaterial(char[] keyBytes, char[] ivBytes, char[] saltBytes)
    {
        this.keyBytes = keyBytes;
        this.ivBytes = ivBytes;
        this.saltBytes = saltBytes;
    }
}
