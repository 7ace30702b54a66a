/*
 * Holds one labeled private string, which getText returns, or null if the field was never
 * assigned.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class TextHolder
{
    
    @FieldLabel("\uffaf\ufffd\uffb2\uffc3\ufffa\ufff8")
    private String text;
    
    public final String getText()
    {
        return text;
    }
}
