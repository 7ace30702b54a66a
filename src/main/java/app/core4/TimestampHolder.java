package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * Holds one primitive long, which is 0 until it is set.
 */
public final class TimestampHolder
{
    @FieldLabel("\uffbb\uffed\uffa3\uffd8\uffdc\ufff2")
    private long timestamp;
    
    public TimestampHolder()
    {
    }
}
