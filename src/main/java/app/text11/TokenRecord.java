/*
 * Groups an int index, an EncodedProfile and two strings in private fields. Each field is tagged
 * with a FieldLabel annotation holding an escaped string, and no accessors are declared.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class TokenRecord
{
    
    @FieldLabel("\uffad\uffff\uffb4\uffce\uffdc\ufff2")
    private int index;
    
    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffe4\uffc2\uffd1\ufff1")
    private EncodedProfile state;
    
    @FieldLabel("\uffbb\uffed\uffa3\uffd8\uffd9\ufff7\uffc3\uffcb\uffc2\uffff\uffeb\ufffe")
    private String label;
    
    @FieldLabel("\uffbb\uffed\uffa3\uffd8\uffd6\ufff9\uffd8\uffc2\uffc3\uffec\ufff5")
    private String description;
}
