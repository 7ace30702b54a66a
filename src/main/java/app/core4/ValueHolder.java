package app.core4;

/**
 * Exposes one String through getValue.
 */
public interface ValueHolder
{
    String getValue();
}
