package app.core4;

/**
 * Has no fields or behaviour; EmptyHolderDFactory only constructs one.
 */
public final class EmptyHolderD
{
    public EmptyHolderD()
    {
    }
}
