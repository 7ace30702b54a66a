package markers;

/**
 * Final and without members, so it can neither be extended nor hold state.
 */
public final class EmptyMarkerA {
    //marker class with no functional methods
}
