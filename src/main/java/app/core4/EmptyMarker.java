package app.core4;

/**
 * Has no fields or behaviour. Each instance carries only its type.
 */
public final class EmptyMarker
{
    public EmptyMarker()
    {
    }
}
