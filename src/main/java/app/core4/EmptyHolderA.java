package app.core4;

/**
 * Has no fields or behaviour.
 */
public final class EmptyHolderA
{
    public EmptyHolderA()
    {
    }
}
