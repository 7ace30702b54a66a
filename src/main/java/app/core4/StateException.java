package app.core4;

/**
 * Checked exception with a message only.
 */
public final class StateException extends Exception
{
    public StateException(String message)
    {
        super(message);
    }
}
