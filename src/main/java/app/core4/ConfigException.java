package app.core4;

/**
 * Checked exception that keeps both a message and the underlying Exception as its cause.
 */
public final class ConfigException extends Exception
{
    public ConfigException(String message, Exception cause)
    {
        super(message, cause);
    }
}
