package eu.pelravex.vas.context;

/**
 * A holder of a place context
 */
public interface PlaceContext
{
    /**
     * May be null; LocatedContext keeps a null place when none is given.
     */
    Long getPlaceContext();
}
